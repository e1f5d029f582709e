/*
 * Binds recipe items into full-width cards and places an ad banner at every position that is a
 * positive multiple of 3. getItemViewType picks the row type, and onCreateViewHolder builds either
 * an AdView or an inflated resep_big_card. onBindViewHolder fills only content rows, so the list
 * item at an ad position is never drawn in that slot. Tapping a card opens DetailResepActivity
 * with the recipe's fields as extras. The bookmark button adds the item to a JSON list kept in the
 * "Bookmarks" preferences under "bookmarkList", skipping ids already present.
 */
package com.apps.resepmasakanoffline.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResepBigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids: getItemViewType returns them, and RecyclerView passes them back as viewType
     * to onCreateViewHolder.
     */
    private static final int AD_TYPE = 0;
    private static final int CONTENT_TYPE = 1;


    private List<ResepItem> resepList;
    /**
     * Replaced by the freshly decoded stored list on every bookmark click.
     */
    private List<ResepItem> resepBookmarks;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView resepTitle, resepCategory;
        public ImageView resepImage;
        public ImageButton resepBookmarkBig;
        public RelativeLayout bigListRL;

        public MyViewHolder(View view) {
            super(view);

            resepTitle   = view.findViewById(R.id.resepTitleBig);
            resepCategory = view.findViewById(R.id.resepCategoryBig);
            resepImage = view.findViewById(R.id.resepImageBig);

            resepBookmarkBig  = view.findViewById(R.id.resepBookmarkBig);
            bigListRL   = view.findViewById(R.id.bigListRL);

        }
    }


    public ResepBigAdapter(Context mContext, List<ResepItem> resepList) {
        this.mContext = mContext;
        this.resepList = resepList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // Ad rows get an AdView created in code with no layout file. It starts loading as soon as
        // the holder is created, and a recycled ad holder is not reloaded on bind.
        if( viewType == AD_TYPE ) {
            view = new AdView(mContext);
            final AdView adView = (AdView) view;
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Each ad event is only logged to standard output.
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
                    .inflate(R.layout.resep_big_card, parent, false);
        }


        // Ad rows are wrapped in MyViewHolder too. Its findViewById lookups find nothing inside an
        // AdView, so those fields are null, which is why binding skips ad rows.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if( getItemViewType(position) != AD_TYPE ) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // Content rows read the list at the same adapter position. Ad slots therefore use up
            // list indices rather than shifting the recipes after them.
            final ResepItem resepItem = resepList.get(position);
            myViewHolder.resepTitle.setText(resepItem.getTitle());
            myViewHolder.resepCategory.setText(resepItem.getCategory().getCategoryName());
            // The button is hidden only when the adapter was built with a BookmarkActivity as its
            // context. With the application context passed from SearchActivity, it stays visible.
            if( mContext instanceof BookmarkActivity ) {
                myViewHolder.resepBookmarkBig.setVisibility(View.GONE);
            }

            new LoadData().loadImage(mContext, myViewHolder.resepImage, resepItem.getImage());

            myViewHolder.bigListRL.setOnClickListener(new View.OnClickListener() {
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
                    // Starting an activity from a non-Activity context, such as the application
                    // context, requires this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });

            myViewHolder.resepBookmarkBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences pref = mContext.getSharedPreferences("Bookmarks", Context.MODE_PRIVATE);
                    // The empty default means no bookmarks have been saved yet, so the else branch
                    // starts a new list.
                    String resepBookmarksString = pref.getString("bookmarkList", "");

                    Gson gson      = new Gson();
                    Type TYPE_LIST = new TypeToken<List<ResepItem>>() {}.getType();
                    int alreadyBookmarked = 0;

                    if(!resepBookmarksString.equalsIgnoreCase("") && !resepBookmarksString.equalsIgnoreCase(null)) {
                        resepBookmarks  = gson.fromJson(resepBookmarksString, TYPE_LIST);

                        for (ResepItem bookmark : resepBookmarks) {
                            // Duplicates are detected by id only, and the loop scans every entry
                            // even after a match.
                            if( bookmark.getId() == resepItem.getId() ) {
                                alreadyBookmarked = 1;
                            }
                        }

                    }else{
                        resepBookmarks   = new ArrayList<>();
                    }

                    if( alreadyBookmarked == 0 ) {

                        // The whole list, with the new item appended last, is serialised back into
                        // one JSON string.
                        resepBookmarks.add(resepItem);
                        String bookmarkStrVal = gson.toJson(resepBookmarks);

                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("bookmarkList", bookmarkStrVal);
                        // commit writes synchronously, so the stored list is already updated when
                        // the toast appears.
                        editor.commit();

                    }

                    // The toast appears whether or not the item was already bookmarked.
                    Toast.makeText(mContext, "Menambahkan Ke Bookmark", Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // The count is the list size, with ad slots included.
        return resepList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 3, 6 and 9 are ads. Position 0 is excluded even though 0 % 3 is 0, so rows 0
        // to 2 are recipes, then two recipes appear between each pair of ads.
        if (position > 0 && position % 3 == 0) {
            return AD_TYPE;
        }
        return CONTENT_TYPE;
    }
}
