package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Media of a collection or an artist. images is null when the key is absent.
 */
public class Media {

    @SerializedName("images")
    @Expose
    private Images images;

    public Images getImages() {
        return images;
    }

}
