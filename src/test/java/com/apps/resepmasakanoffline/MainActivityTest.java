package com.apps.resepmasakanoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.resepmasakanoffline.activities.BookmarkActivity;
import com.apps.resepmasakanoffline.activities.SearchActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Also the README's start command: prints what the started app lists. */
    @Test
    public void launcherListsEveryRecipeOnce() throws Exception {
        RecyclerView list = launch().findViewById(R.id.recycler_list);
        List<String> titles = Screens.titles(list, R.id.resepTitleSmall);
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < titles.size(); position++) {
            System.out.println(position + ": " + (titles.get(position) == null ? "(ad)" : titles.get(position)));
            if (position > 0 && position % 4 == 0) {
                assertNull(titles.get(position));
                assertEquals(AdView.class, Screens.row(list, position).getClass());
            } else {
                shown.add(titles.get(position));
            }
        }
        Collections.sort(shown);
        assertEquals(Arrays.asList("Ikan Bakar", "Klepon", "Kue Lapis", "Opor Ayam", "Pepes Ikan", "Rendang Daging",
                "Sate Kambing", "Sayur Asem", "Sayur Lodeh", "Soto Ayam"), shown);
    }

    @Test
    public void menuOpensSearchAndBookmarks() throws Exception {
        Activity main = launch();
        shadowOf(main).clickMenuItem(R.id.action_open_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_open_bookmark);
        assertEquals(BookmarkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
