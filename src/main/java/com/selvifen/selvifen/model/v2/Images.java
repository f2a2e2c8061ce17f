package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image addresses of a collection (thumbnail) or an artist (avatar); each is a raw string and null
 * when its key is absent.
 */
public class Images {

    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("avatar")
    @Expose
    private String avatar;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAvatar() {
        return avatar;
    }

}
