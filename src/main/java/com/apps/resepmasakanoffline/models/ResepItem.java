/*
 * Gson sets these private fields by reflection from matching JSON keys, with no setters. Keys
 * missing from the JSON leave null, or 0 for id.
 */
package com.apps.resepmasakanoffline.models;

/**
 * One recipe of the bundled "resep" asset, as Gson reads it. Bookmarks store it as JSON too.
 */
public class ResepItem {

    private int id;
    private String title;
    private String description;
    private ResepCategory category;
    private String image;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ResepCategory getCategory() {
        return category;
    }

    /** File name of the recipe's image in the assets. */
    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
