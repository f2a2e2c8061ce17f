/*
 * Holds two string entries under the dash and hls keys plus a nested Full object, as Gson reads
 * them from JSON.
 */
package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {

    @SerializedName("dash")
    @Expose
    private String dash;
    /**
     * Null when the JSON has no full key, so check before reading from it.
     */
    @SerializedName("full")
    @Expose
    private Full full;
    @SerializedName("hls")
    @Expose
    private String hls;

    public String getDash() {
        return dash;
    }

    public Full getFull() {
        return full;
    }

    public String getHls() {
        return hls;
    }

    public void setDash(String dash) {
        this.dash = dash;
    }

    public void setFull(Full full) {
        this.full = full;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

}
