package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One home-screen category with its collections; collections stays null when the key is absent.
 */
public class Category {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("collections")
    @Expose
    private List<Collection> collections = null;

    public String getName() {
        return name;
    }

    public List<Collection> getCollections() {
        return collections;
    }

}
