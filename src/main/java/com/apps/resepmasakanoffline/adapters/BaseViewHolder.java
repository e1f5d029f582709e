/*
 * Abstract ViewHolder that, on each onBind, stores the bound position for getCurrentPosition and
 * then calls the subclass's clear hook, so stale content is reset before rebinding.
 */
package com.apps.resepmasakanoffline.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder{
    private int mCurrentPosition;
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(int position){
        mCurrentPosition = position;
        clear();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    protected abstract void clear();
}
