/*
 * Robolectric checks of the launcher screen. The card list must show every recipe exactly once
 * despite the ad rows, and the two menu items must start the search and bookmark screens. The
 * other tests also use launch() to start the app.
 */
package com.apps.resepmasakanoffline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.resepmasakanoffline.activities.BookmarkActivity;
import com.apps.resepmasakanoffline.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest instead of naming MainActivity, so the tests
        // follow whichever activity the package declares for launch.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, so its list and menu exist
        // before it is returned.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Also the README's start command: prints the started app's card titles, null where an ad stands. */
    @Test
    public void launcherListsEveryRecipeOnce() throws Exception {
        RecyclerView list = launch().findViewById(R.id.recycler_list);
        System.out.println(Screens.titles(list, R.id.resepTitleSmall));
        // shown() also asserts that positions 4, 8 and so on hold AdView rows. Sorting removes the
        // asset's order from the comparison.
        assertEquals(Arrays.asList("Ikan Bakar", "Klepon", "Kue Lapis", "Opor Ayam", "Pepes Ikan", "Rendang Daging",
                "Sate Kambing", "Sayur Asem", "Sayur Lodeh", "Soto Ayam"), Screens.shown(list, R.id.resepTitleSmall, 4));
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
