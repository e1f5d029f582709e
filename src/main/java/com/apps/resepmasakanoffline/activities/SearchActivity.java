/*
 * Filters recipes parsed from the bundled "resep" JSON asset by a search text and a spinner
 * category, then shows the matches in a one-column RecyclerView through ResepBigAdapter. The
 * SearchView built in onCreateOptionsMenu writes the text into searchValue, and the spinner's
 * onItemSelected writes categoryName. Both fields use the literal "default" to mean no filter.
 * Neither listener refreshes the list by itself: only the search button and a submitted query call
 * getData. Each getData call re-reads the asset, rebuilds the filtered list and installs a fresh
 * adapter.
 */
package com.apps.resepmasakanoffline.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.resepmasakanoffline.R;
import com.apps.resepmasakanoffline.adapters.ResepBigAdapter;
import com.apps.resepmasakanoffline.models.ResepList;
import com.apps.resepmasakanoffline.rest.LoadData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity  extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private RecyclerView recyclerView;
    private ResepBigAdapter resepBigAdapter;

    Context mContext;

    private Button searchButton;
    private Spinner searchCategorySP;
    private FloatingActionButton arrowUpSearchResep;

    /**
     * The sentinel "default" means no filter. getData tests for it with ==, which matches this
     * literal wherever this class assigns it.
     */
    private String searchValue = "default";
    private String categoryName = "default";

    private List<Object> resepListTemp = new ArrayList<>();
    private List<Object> resepList = new ArrayList<>();

    /**
     * Starts at -1 so that the first getData call makes it 0. It only decides whether the divider
     * gets added.
     */
    private int page = -1;
    private int size = 10;
    private boolean resetData = false;

    private SearchView searchView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.recycler_big);

        searchCategorySP = findViewById(R.id.search_category_sp);
        searchButton = findViewById(R.id.search_resep_button);
        arrowUpSearchResep = findViewById(R.id.arrow_up_searchresep);



        // The adapter gets the application context, not this activity. So ResepBigAdapter's
        // BookmarkActivity check is false here and the bookmark button stays visible, and its card
        // clicks depend on the FLAG_ACTIVITY_NEW_TASK it adds.
        mContext = getApplicationContext();

        // The spinner entries come from R.array.resep_category. onItemSelected maps position 0 to
        // the "default" sentinel.
        ArrayAdapter<CharSequence> categoryAdapter = ArrayAdapter.createFromResource(this, R.array.resep_category, android.R.layout.simple_spinner_item);
        categoryAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        searchCategorySP.setAdapter(categoryAdapter);
        searchCategorySP.setOnItemSelectedListener(this);
        searchCategorySP.setVisibility(View.VISIBLE);


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!searchView.getQuery().toString().equalsIgnoreCase(null) && !searchView.getQuery().toString().equalsIgnoreCase("") ) {
                    searchValue = searchView.getQuery().toString();
                    resetData   = true;
                }else{
                    // An empty query clears the text filter, so the button then lists every recipe
                    // of the chosen category.
                    searchValue = "default";
                }

                // Runs even with an empty query, so the button also applies a category changed
                // since the last search.
                getData();
            }
        });


        arrowUpSearchResep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }


    /**
     * Each call parses the whole asset again, so the result depends only on the current
     * searchValue and categoryName. The new list replaces the shown one rather than extending it.
     */
    public void getData() {
        page++;

        Gson gson = new Gson();
        String resepJson = new LoadData().FromAssets(mContext, "resep");
        ResepList resepLists = gson.fromJson(resepJson, ResepList.class);

        // This local raw list, not the field of the same name, is what the adapter receives.
        List resepListTemp = new ArrayList<>();

        for( int i = 0; i < resepLists.getItems().size(); i++ ) {

            // An item is kept when there is no search text or its title or description contains
            // it, and there is no category or its category name contains the selected one.
            if( categoryName == "default" ) {
                // Matching ignores case because both sides are lower-cased. When searchValue is
                // "default", every item passes this part of the test.
                if(searchValue == "default" || resepLists.getItems().get(i).getTitle().toLowerCase().contains(searchValue.toLowerCase()) || resepLists.getItems().get(i).getDescription().toLowerCase().contains(searchValue.toLowerCase())) {
                    resepListTemp.add(resepLists.getItems().get(i));
                }
            }else{
                if((searchValue == "default" || resepLists.getItems().get(i).getTitle().toLowerCase().contains(searchValue.toLowerCase()) || resepLists.getItems().get(i).getDescription().toLowerCase().contains(searchValue.toLowerCase())) && resepLists.getItems().get(i).getCategory().getCategoryName().toLowerCase().contains(categoryName.toLowerCase())) {
                    resepListTemp.add(resepLists.getItems().get(i));
                }
            }

        }

        // Items at ad positions are repeated at the end so they still get shown
        for(int j = 0; j < resepListTemp.size(); j++ ) {
            // The size is read again on every pass, so appended copies are visited too. With
            // A,B,C,D, at j=3 a copy of D is appended, giving A,B,C,D,D. The adapter then shows an
            // ad at position 3 and D at position 4.
            if( j > 0 ) {
                if (j % 3 == 0) {
                    resepListTemp.add(resepListTemp.get(j));
                }
            }
        }

        resepBigAdapter       = new ResepBigAdapter(mContext, resepListTemp);
        // A span count of 1 lays the cards out in a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(resepBigAdapter);

        DividerItemDecoration itemDecor = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(getResources().getDrawable(R.drawable.divider));

        // The RecyclerView keeps earlier decorations, so adding one on every call would stack
        // dividers. Only the first call (page 0) adds it.
        if (page == 0) {
            recyclerView.addItemDecoration(itemDecor);
        }

        resepBigAdapter.notifyDataSetChanged();
        recyclerView.setFocusable(true);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like the back button.
        super.onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.searchview_action_bar, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // The maximum width lets the SearchView fill the action bar. setIconified(false) opens it
        // already expanded, with focus, so typing can start at once.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                if( s != null ) {
                    if( s.toString() != "" ) {
                        searchValue = s;
                    }else{
                        searchValue = "default";
                    }
                }else{
                    searchValue = "default";
                }
                getData();
                // Returning false lets the SearchView carry out its default submit action after
                // the list has been refreshed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing only records the text; the list changes only on submit or a button press.
                if( s != null ) {
                    if( s.toString() != "" ) {
                        searchValue = s;
                    }else{
                        searchValue = "default";
                    }
                }else{
                    searchValue = "default";
                }
                return true;
            }
        });

        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        resetData    = true;
        // The new category takes effect at the next getData call. Position 0 becomes "default",
        // which means no category filter. Any other entry's text is matched with contains against
        // each recipe's category name.
        categoryName = adapterView.getSelectedItemPosition() == 0 ? "default" : adapterView.getSelectedItem().toString();

    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
