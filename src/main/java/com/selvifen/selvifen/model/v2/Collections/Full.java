package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Full-length video files; high is null when its key is absent.
 */
public class Full {

    @SerializedName("high")
    @Expose
    private _4k high;

    public _4k getHigh() {
        return high;
    }

}
