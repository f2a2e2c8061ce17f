/*
 * Wraps a JSON response that lists Collection objects together with two integer counters, all
 * bound by Gson through @SerializedName and @Expose.
 */
package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCollections {

    /**
     * Starts as null and stays null when the JSON lacks the key, so callers must check before
     * iterating.
     */
    @SerializedName("collections")
    @Expose
    private List<Collection> collections = null;
    @SerializedName("nextOffset")
    @Expose
    private Integer nextOffset;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<Collection> getCollections() {
        return collections;
    }

    public Integer getNextOffset() {
        return nextOffset;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCollections(List<Collection> collections) {
        this.collections = collections;
    }

    public void setNextOffset(Integer nextOffset) {
        this.nextOffset = nextOffset;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
