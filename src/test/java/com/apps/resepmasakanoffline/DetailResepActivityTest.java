/*
 * Robolectric checks that cards open DetailResepActivity with the right extras. A small launcher
 * card's intent is used to build the detail screen and read its views. For a big card on the
 * search screen, only the intent's extras are compared.
 */
package com.apps.resepmasakanoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.resepmasakanoffline.activities.DetailResepActivity;
import com.apps.resepmasakanoffline.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailResepActivityTest {

    @Test
    public void smallCardOpensItsRecipe() throws Exception {
        Activity main = MainActivityTest.launch();
        // Position 2 lies before the first ad position, 4, so it binds a recipe card: the asset's
        // third item.
        Screens.row(main.findViewById(R.id.recycler_list), 2).findViewById(R.id.smallListRL).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailResepActivity.class.getName(), intent.getComponent().getClassName());
        // resepId is checked only on the intent; DetailResepActivity never reads it.
        assertEquals(3, intent.getIntExtra("resepId", 0));
        assertEquals("Soto Ayam", intent.getStringExtra("resepTitle"));

        // Building the activity with the captured intent runs onCreate on exactly the extras the
        // card sent.
        DetailResepActivity detail = Robolectric.buildActivity(DetailResepActivity.class, intent).setup().get();
        assertEquals("Soto Ayam", ((TextView) detail.findViewById(R.id.detailTitle)).getText().toString());
        assertEquals("Masakan Ayam", ((TextView) detail.findViewById(R.id.detailCategory)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.detailDescription)).getText().toString().startsWith("Kuah kuning"));
        assertEquals("https://id.wikipedia.org/wiki/Soto_ayam", ((TextView) detail.findViewById(R.id.detailUrl)).getText().toString());
        // A non-null drawable shows that the image asset named in the extras was found and
        // decoded.
        assertNotNull(((ImageView) detail.findViewById(R.id.detailImage)).getDrawable());

        detail.onSupportNavigateUp();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void bigCardOpensItsRecipe() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Pressing search with nothing typed fills the big list with every recipe.
        search.findViewById(R.id.search_resep_button).performClick();
        Screens.row(search.findViewById(R.id.recycler_big), 1).findViewById(R.id.bigListRL).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailResepActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Sate Kambing", intent.getStringExtra("resepTitle"));
        assertEquals("Masakan Daging", intent.getStringExtra("categoryName"));
        // This extra is the asset path that LoadData opens.
        assertEquals("images/sate_kambing.png", intent.getStringExtra("image"));
    }
}
