/*
 * Gson fills the name from a recipe's "category" object.
 */
package com.apps.resepmasakanoffline.models;

public class ResepCategory {

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
