/*
 * Robolectric checks of the bookmark flow. The first test bookmarks cards from the launcher's
 * small list and from the search screen's big list, checks the JSON stored in the "Bookmarks"
 * preferences, then opens the bookmark screen through the launcher's menu and reads its rows. The
 * second test opens the screen with nothing stored.
 */
package com.apps.resepmasakanoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.resepmasakanoffline.activities.BookmarkActivity;
import com.apps.resepmasakanoffline.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

    @Test
    public void bookmarkedRecipesAreStoredOnceAndListed() throws Exception {
        Activity main = MainActivityTest.launch();
        RecyclerView small = main.findViewById(R.id.recycler_list);
        Screens.row(small, 0).findViewById(R.id.resepBookmarkSmall).performClick();
        Screens.row(small, 0).findViewById(R.id.resepBookmarkSmall).performClick();
        // The toast text is still expected after clicking the same card a second time. The count
        // below expects all four clicks together to leave only two entries.
        assertEquals("Menambahkan Ke Bookmark", ShadowToast.getTextOfLatestToast());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.search_resep_button).performClick();
        RecyclerView big = search.findViewById(R.id.recycler_big);
        Screens.row(big, 0).findViewById(R.id.resepBookmarkBig).performClick();
        Screens.row(big, 2).findViewById(R.id.resepBookmarkBig).performClick();

        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("Bookmarks", Context.MODE_PRIVATE).getString("bookmarkList", "");
        // Counts stored items by the "id" key. n occurrences split the JSON into n+1 pieces
        // because text follows the last one, so two bookmarks give 3 pieces, minus 1 is 2.
        assertEquals(2, stored.split("\"id\"").length - 1);

        shadowOf(main).clickMenuItem(R.id.action_open_bookmark);
        // Builds the screen from the intent that the menu click started, so it opens exactly as
        // the launcher would open it.
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = bookmarks.findViewById(R.id.recycler_list);
        // Rows are expected in stored order, since BookmarkActivity keeps the JSON array's order.
        assertEquals(Arrays.asList("Rendang Daging", "Soto Ayam"), Screens.titles(list, R.id.bookmarkTitle));
        View second = Screens.row(list, 1);
        assertEquals("Masakan Ayam", ((TextView) second.findViewById(R.id.bookmarkCategory)).getText().toString());
        assertNotNull(((ImageView) second.findViewById(R.id.bookmarkImage)).getDrawable());

        bookmarks.onSupportNavigateUp();
        // onSupportNavigateUp goes through onBackPressed, which finishes the activity.
        assertTrue(bookmarks.isFinishing());
    }

    @Test
    public void nothingStoredListsNone() {
        // Each Robolectric test starts with empty preferences, so the empty default applies and no
        // JSON is parsed.
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) bookmarks.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
    }
}
