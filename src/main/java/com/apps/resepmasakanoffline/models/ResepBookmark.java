/*
 * An immutable holder that BookmarkActivity builds for each stored recipe. Its title, category
 * name and decoded image are set once in the constructor and only read back through the getters.
 */
package com.apps.resepmasakanoffline.models;

import android.graphics.drawable.Drawable;

/**
 * A bookmarked recipe as ResepBookmarkAdapter shows it, with its image already loaded.
 */
public class ResepBookmark {

    private String resepTitle;
    private String resepCategory;
    /**
     * Null when the asset image could not be read.
     */
    private Drawable resepImage;

    public ResepBookmark(String resepTitle, String resepCategory, Drawable resepImage) {
        this.resepTitle = resepTitle;
        this.resepCategory = resepCategory;
        this.resepImage = resepImage;
    }

    public String getResepTitle() {
        return resepTitle;
    }

    public String getResepCategory() {
        return resepCategory;
    }

    public Drawable getResepImage() {
        return resepImage;
    }
}
