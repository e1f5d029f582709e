/*
 * Gson's root object for the asset; items stays null when the key is absent.
 */
package com.apps.resepmasakanoffline.models;

import java.util.List;

/**
 * The whole "resep" asset: {"items": [...]}.
 */
public class ResepList {

    private List<ResepItem> items;

    public List<ResepItem> getItems() {
        return items;
    }
}
