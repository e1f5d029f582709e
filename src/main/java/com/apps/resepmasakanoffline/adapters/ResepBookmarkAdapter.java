/*
 * Shows saved bookmark entries as resep_bookmark_card rows, one row per list element, with a
 * single view type. onCreateViewHolder inflates the card and keeps its title, category and image
 * views in MyViewHolder. onBindViewHolder copies the entry at the same position into those views.
 * There are no ad slots or click handlers, and the constructor keeps the caller's list reference
 * rather than copying it.
 */
package com.apps.resepmasakanoffline.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.resepmasakanoffline.R;
import com.apps.resepmasakanoffline.models.ResepBookmark;

import java.util.List;

public class ResepBookmarkAdapter extends RecyclerView.Adapter<ResepBookmarkAdapter.MyViewHolder> {

    private List<ResepBookmark> resepBookmarkList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView bookmarkTitle, bookmarkCategory;
        public ImageView bookmarkImage;

        public MyViewHolder(View view) {
            super(view);
            bookmarkTitle = view.findViewById(R.id.bookmarkTitle);
            bookmarkCategory = view.findViewById(R.id.bookmarkCategory);
            bookmarkImage = view.findViewById(R.id.bookmarkImage);
        }
    }


    public ResepBookmarkAdapter(Context mContext, List<ResepBookmark> resepBookmarkList) {
        this.mContext = mContext;
        this.resepBookmarkList = resepBookmarkList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resep_bookmark_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ResepBookmark resepBookmark = resepBookmarkList.get(position);
        holder.bookmarkTitle.setText(resepBookmark.getResepTitle());
        holder.bookmarkCategory.setText(resepBookmark.getResepCategory());
        // The image is a Drawable taken straight from the model, with nothing loaded through
        // LoadData.
        holder.bookmarkImage.setImageDrawable(resepBookmark.getResepImage());
    }

    @Override
    public int getItemCount() {
        // Unlike the recipe adapters, no ad positions are mixed in, so each row index equals the
        // list index.
        return resepBookmarkList.size();
    }
}
