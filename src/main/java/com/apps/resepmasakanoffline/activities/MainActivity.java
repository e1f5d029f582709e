/*
 * Builds the launcher list from the bundled "resep" asset. LoadData reads the asset as text, Gson
 * maps it onto ResepList, and the items, padded for the adapter's ad rows, go to
 * ResepSmallAdapter. The options menu only starts SearchActivity or BookmarkActivity.
 */
package com.apps.resepmasakanoffline.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.resepmasakanoffline.R;
import com.apps.resepmasakanoffline.adapters.ResepSmallAdapter;
import com.apps.resepmasakanoffline.models.ResepItem;
import com.apps.resepmasakanoffline.models.ResepList;
import com.apps.resepmasakanoffline.rest.LoadData;
import com.google.gson.Gson;

import java.util.List;

/**
 * Launcher: every recipe of the bundled "resep" asset in ResepSmallAdapter cards, with the search
 * and bookmark screens in the options menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        List<ResepItem> resepList = new Gson().fromJson(new LoadData().FromAssets(this, "resep"), ResepList.class).getItems();

        // Items at ad positions (4, 8, 12… in ResepSmallAdapter) are repeated at the end so they
        // still get shown.
        for (int j = 4; j < resepList.size(); j += 4) {
            // The loop bound reads the growing size, so a copy can itself land on a multiple of 4
            // and be copied again. With 10 recipes: j=4 appends item 4 (size 11), j=8 appends item
            // 8 (size 12), and j=12 stops. Items 4 and 8 then reappear at 10 and 11, and every
            // recipe is shown once.
            resepList.add(resepList.get(j));
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity itself is the context: ResepSmallAdapter starts the detail screen from it.
        recyclerView.setAdapter(new ResepSmallAdapter(this, resepList));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_open_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_open_bookmark) {
            startActivity(new Intent(this, BookmarkActivity.class));
            return true;
        }
        // Any other item, such as the home button, falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
