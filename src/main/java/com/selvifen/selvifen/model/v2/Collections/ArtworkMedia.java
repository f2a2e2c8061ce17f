package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Media of an artwork: still images and video. Either is null when its key is absent.
 */
public class ArtworkMedia {

    @SerializedName("image")
    @Expose
    private Image image;
    @SerializedName("video")
    @Expose
    private Video video;

    public Image getImage() {
        return image;
    }

    public Video getVideo() {
        return video;
    }

}
