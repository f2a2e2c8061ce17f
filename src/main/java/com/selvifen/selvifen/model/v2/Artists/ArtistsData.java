package com.selvifen.selvifen.model.v2.Artists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of GET /v2/artists. artists stays null when the key is absent; total is an Integer, so
 * a missing value reads as null instead of 0.
 */
public class ArtistsData {

    @SerializedName("artists")
    @Expose
    private List<Artist> artists = null;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<Artist> getArtists() {
        return artists;
    }

    public Integer getTotal() {
        return total;
    }

}
