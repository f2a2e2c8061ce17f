/*
 * Holds a single string read from the JSON key mp4; a missing key leaves it null.
 */
package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class _4k {

    @SerializedName("mp4")
    @Expose
    private String mp4;

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

}
