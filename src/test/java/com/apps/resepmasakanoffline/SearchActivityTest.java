/*
 * Robolectric checks of the search screen. search() works the spinner, search field and button as
 * a user would, then reads the big list with Screens.shown, expecting an ad row at every third
 * position. The expected results show that text matching ignores case, that category 0 with no
 * text returns every recipe, and that text and category filters combine.
 */
package com.apps.resepmasakanoffline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.resepmasakanoffline.activities.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Lets queued startup work finish before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recycler_big);
    }

    /** Types the query, picks the category's position in R.array.resep_category, presses search. */
    private List<String> search(String query, int category) {
        ((Spinner) activity.findViewById(R.id.search_category_sp)).setSelection(category);
        // Runs queued main-thread work so the new selection is handled before the query is typed.
        shadowOf(Looper.getMainLooper()).idle();
        // false sets the text without submitting it; the button click runs the search.
        Screens.find(activity.getWindow().getDecorView(), SearchView.class).setQuery(query, false);
        activity.findViewById(R.id.search_resep_button).performClick();
        return Screens.shown(list, R.id.resepTitleBig, 3);
    }

    @Test
    public void textAloneShowsEachMatchOnceAroundAds() {
        assertEquals(Arrays.asList("Kue Lapis", "Opor Ayam", "Rendang Daging", "Sayur Lodeh"), search("SANTAN", 0));
    }

    @Test
    public void categoryFiltersAloneAndWithText() {
        assertEquals(Arrays.asList("Opor Ayam", "Soto Ayam"), search("", 2));
        assertEquals(Arrays.asList("Opor Ayam"), search("santan", 2));
    }

    @Test
    public void emptyQueryShowsEveryRecipe() {
        assertEquals(10, search("", 0).size());
    }

    @Test
    public void arrowScrollsBackToTop() {
        search("", 0);
        list.scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.arrow_up_searchresep).performClick();
        // Advances the looper clock five seconds so a scroll that runs over time can finish before
        // the first visible row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }
}
