package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /v2/collections/{collectionId}: one collection with its artworks.
 */
public class CollectionsModel {

    @SerializedName("collection")
    @Expose
    private Collection collection;

    public Collection getCollection() {
        return collection;
    }

}
