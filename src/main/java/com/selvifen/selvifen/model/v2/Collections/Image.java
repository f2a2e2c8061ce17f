package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Still images of an artwork; medium holds one address per orientation and is null when absent.
 */
public class Image {

    @SerializedName("medium")
    @Expose
    private Ultra medium;

    public Ultra getMedium() {
        return medium;
    }

}
