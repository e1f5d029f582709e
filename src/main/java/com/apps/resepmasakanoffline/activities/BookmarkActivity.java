/*
 * Lists the bookmarked recipes. It reads the stored JSON array once in onCreate and turns each
 * ResepItem into a ResepBookmark whose asset image LoadData has already decoded. That fixed list
 * goes to ResepBookmarkAdapter. Nothing reloads it later, so bookmarks added elsewhere show up
 * only when this screen is created again.
 */
package com.apps.resepmasakanoffline.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.resepmasakanoffline.R;
import com.apps.resepmasakanoffline.adapters.ResepBookmarkAdapter;
import com.apps.resepmasakanoffline.models.ResepBookmark;
import com.apps.resepmasakanoffline.models.ResepItem;
import com.apps.resepmasakanoffline.rest.LoadData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The recipes that the cards' bookmark buttons stored under "bookmarkList" in the "Bookmarks"
 * preferences.
 */
public class BookmarkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The empty-string default means nothing has been stored yet. In that case the parse below
        // is skipped and the adapter gets an empty list.
        String resepBookmarksString = getSharedPreferences("Bookmarks", MODE_PRIVATE).getString("bookmarkList", "");
        List<ResepBookmark> resepBookmarks = new ArrayList<>();

        if (!resepBookmarksString.equals("")) {
            // The TypeToken keeps the element type at run time, so Gson builds ResepItem objects
            // rather than generic maps.
            List<ResepItem> resepItems = new Gson().fromJson(resepBookmarksString, new TypeToken<List<ResepItem>>() {}.getType());
            for (ResepItem resepItem : resepItems) {
                // ResepBookmarkAdapter has no loading step, so the image is read here.
                resepBookmarks.add(new ResepBookmark(resepItem.getTitle(), resepItem.getCategory().getCategoryName(), new LoadData().loadDrawable(this, resepItem.getImage())));
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ResepBookmarkAdapter(this, resepBookmarks));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like Back.
        super.onBackPressed();
        return true;
    }
}
