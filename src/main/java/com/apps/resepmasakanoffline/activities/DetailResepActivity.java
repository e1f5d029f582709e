/*
 * Fills the detail layout from the launching intent's string extras (title, category, description
 * and url). It also loads the image whose asset name arrives in the "image" extra. No field keeps
 * any of this; each value is read once in onCreate.
 */
package com.apps.resepmasakanoffline.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.apps.resepmasakanoffline.R;
import com.apps.resepmasakanoffline.rest.LoadData;

/**
 * One recipe, from the extras that ResepBigAdapter and ResepSmallAdapter put.
 */
public class DetailResepActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_resep);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Only these five extras are read here; the "resepId" extra that the cards also send is
        // never used on this screen.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.detailTitle)).setText(intent.getStringExtra("resepTitle"));
        ((TextView) findViewById(R.id.detailCategory)).setText(intent.getStringExtra("categoryName"));
        ((TextView) findViewById(R.id.detailDescription)).setText(intent.getStringExtra("description"));
        ((TextView) findViewById(R.id.detailUrl)).setText(intent.getStringExtra("url"));
        // The generic findViewById result is inferred as ImageView from loadImage's parameter. The
        // image is decoded synchronously on the main thread.
        new LoadData().loadImage(this, findViewById(R.id.detailImage), intent.getStringExtra("image"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like Back.
        super.onBackPressed();
        return true;
    }
}
