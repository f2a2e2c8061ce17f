/*
 * Gson fills the three result lists of one search reply from their JSON keys. Each getter hands
 * back the list object itself, not a copy, so a caller's change to it shows in the model. Callers
 * check each list for null before reading it.
 */
package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvifen.selvifen.model.v2.Artists.Artist;
import com.selvifen.selvifen.model.v2.Collections.Artwork;
import com.selvifen.selvifen.model.v2.Collections.Collection;

import java.util.List;

/**
 * Reply of GET /v2/search/all. Each list is null when its key is absent.
 */
public class SearchResponse {

    @SerializedName("artists")
    @Expose
    private List<Artist> artists = null;
    @SerializedName("artwork")
    @Expose
    private List<Artwork> artwork = null;
    @SerializedName("collections")
    @Expose
    private List<Collection> collections = null;

    public List<Artist> getArtists() {
        return artists;
    }

    public List<Artwork> getArtwork() {
        return artwork;
    }

    public List<Collection> getCollections() {
        return collections;
    }

}
