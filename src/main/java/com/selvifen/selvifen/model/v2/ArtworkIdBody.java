package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body naming one artwork, sent to add it to a collection or to the favourites.
 */
public class ArtworkIdBody {

    @SerializedName("artworkId")
    @Expose
    private String artworkId;

    public ArtworkIdBody(String artworkId) {
        this.artworkId = artworkId;
    }

}
