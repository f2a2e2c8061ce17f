package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET /v2/categories. categories is null when the key is absent; total is an Integer, so
 * a missing value reads as null instead of 0.
 */
public class CollectionCategory {

    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<Category> getCategories() {
        return categories;
    }

    public Integer getTotal() {
        return total;
    }

}
