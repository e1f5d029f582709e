/*
 * Binds recipe items into compact cards and places an ad banner at every position that is a
 * positive multiple of 4. The flow matches ResepBigAdapter: getItemViewType picks the row type,
 * onCreateViewHolder builds an AdView or inflates resep_small_card, and onBindViewHolder fills
 * only content rows. Tapping a card opens DetailResepActivity with the recipe's fields as extras.
 * The bookmark button merges the item into the same "Bookmarks"/"bookmarkList" JSON store that
 * ResepBigAdapter writes, so bookmarks from both lists end up in one shared list.
 */
package com.apps.resepmasakanoffline.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.resepmasakanoffline.R;
import com.apps.resepmasakanoffline.activities.BookmarkActivity;
import com.apps.resepmasakanoffline.activities.DetailResepActivity;
import com.apps.resepmasakanoffline.models.ResepItem;
import com.apps.resepmasakanoffline.rest.LoadData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResepSmallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids shared between getItemViewType and onCreateViewHolder.
     */
    private static final int AD_TYPE = 0;
    private static final int CONTENT_TYPE = 1;

    private List<ResepItem> resepList;
    /**
     * Replaced by the decoded stored list on every bookmark click.
     */
    private List<ResepItem> resepBookmarks;

    private Context mContext;
    private Drawable drawable;
    private InputStream inputstream;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView resepTitle, resepCategory, resepViewsCount;
        public ImageView resepImage;
        public RelativeLayout smallListRL;

        public ImageButton resepBookmarkSmall;


        public MyViewHolder(View view) {
            super(view);
            resepTitle = view.findViewById(R.id.resepTitleSmall);
            resepCategory = view.findViewById(R.id.resepCategorySmall);
            resepImage = view.findViewById(R.id.resepImageSmall);

            resepBookmarkSmall = view.findViewById(R.id.resepBookmarkSmall);
            smallListRL = view.findViewById(R.id.smallListRL);
        }
    }


    public ResepSmallAdapter(Context mContext, List<ResepItem> resepList) {
        this.mContext = mContext;
        this.resepList = resepList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // The AdView is built in code and starts loading immediately; a recycled ad holder is not
        // reloaded.
        if( viewType == AD_TYPE ) {
            view = new AdView(mContext);
            final AdView adView = (AdView) view;
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    System.out.println("on onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    System.out.println("on onAdFailedToLoad");
                }

                @Override
                public void onAdOpened() {
                    System.out.println("on onAdOpened");
                }

                @Override
                public void onAdClicked() {
                    System.out.println("on onAdClicked");
                }

                @Override
                public void onAdLeftApplication() {
                    System.out.println("on onAdLeftApplication");
                }

                @Override
                public void onAdClosed() {
                    System.out.println("on onAdClosed");
                }
            });
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.resep_small_card, parent, false);
        }


        // The AdView is wrapped in MyViewHolder as well, and its view lookups find nothing.
        // Content fields therefore exist only on card rows, and binding skips ad rows.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if( getItemViewType(position) != AD_TYPE ) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // The adapter position is used directly as the list index, so the recipe at index 4 is
            // covered by the ad there.
            final ResepItem resepItem = resepList.get(position);

            myViewHolder.resepTitle.setText(resepItem.getTitle());
            myViewHolder.resepCategory.setText(resepItem.getCategory().getCategoryName());

            // The bookmark button is hidden only when mContext is a BookmarkActivity.
            if( mContext instanceof BookmarkActivity ) {
                myViewHolder.resepBookmarkSmall.setVisibility(View.GONE);
            }

            new LoadData().loadImage(mContext, myViewHolder.resepImage, resepItem.getImage());

            myViewHolder.smallListRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DetailResepActivity.class);
                    intent.putExtra("resepId", resepItem.getId());
                    intent.putExtra("resepTitle", resepItem.getTitle());
                    // resepCategory carries the category object's toString text, while
                    // categoryName carries its name.
                    intent.putExtra("resepCategory", resepItem.getCategory().toString());
                    intent.putExtra("description", resepItem.getDescription());
                    intent.putExtra("image", resepItem.getImage());
                    intent.putExtra("categoryName", resepItem.getCategory().getCategoryName());
                    intent.putExtra("url", resepItem.getUrl());
                    // No FLAG_ACTIVITY_NEW_TASK is added here. Starting from a non-Activity
                    // context needs that flag, so this path expects mContext to be an Activity.
                    mContext.startActivity(intent);
                }
            });

            myViewHolder.resepBookmarkSmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences pref = mContext.getSharedPreferences("Bookmarks", Context.MODE_PRIVATE);
                    // An empty default means nothing has been stored yet, so a new list is
                    // started.
                    String resepBookmarksString = pref.getString("bookmarkList", "");

                    Gson gson      = new Gson();
                    Type TYPE_LIST = new TypeToken<List<ResepItem>>() {}.getType();
                    int alreadyBookmarked = 0;

                    if(!resepBookmarksString.equalsIgnoreCase("") && !resepBookmarksString.equalsIgnoreCase(null)) {
                        resepBookmarks  = gson.fromJson(resepBookmarksString, TYPE_LIST);

                        for (ResepItem bookmark : resepBookmarks) {
                            // Only ids are compared; an existing entry is left unchanged and
                            // nothing is written.
                            if( bookmark.getId() == resepItem.getId() ) {
                                alreadyBookmarked = 1;
                            }
                        }

                    }else{
                        resepBookmarks   = new ArrayList<>();
                    }

                    if( alreadyBookmarked == 0 ) {

                        resepBookmarks.add(resepItem);
                        String bookmarkStrVal = gson.toJson(resepBookmarks);

                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("bookmarkList", bookmarkStrVal);
                        // The whole list is written back at once and synchronously, replacing the
                        // previous JSON string.
                        editor.commit();

                    }

                    // The toast appears whether or not the item was newly added.
                    Toast.makeText(mContext, "Menambahkan Ke Bookmark", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the slots that render as ads.
        return resepList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 4, 8 and 12 are ads, and 0 is excluded. So rows 0 to 3 are recipes, then three
        // recipes appear between each pair of ads.
        if (position > 0 && position % 4 == 0) {
            return AD_TYPE;
        }
        return CONTENT_TYPE;
    }
}
