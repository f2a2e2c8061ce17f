/*
 * Holds four string values, one per layout key, that Gson reads from a JSON object.
 */
package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ultra {

    @SerializedName("landscape")
    @Expose
    private String landscape;
    @SerializedName("native")
    @Expose
    private String _native;
    @SerializedName("portrait")
    @Expose
    private String portrait;
    @SerializedName("square")
    @Expose
    private String square;

    public String getLandscape() {
        return landscape;
    }

    public String getNative() {
        return _native;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSquare() {
        return square;
    }

    public void setLandscape(String landscape) {
        this.landscape = landscape;
    }

    public void setNative(String _native) {
        this._native = _native;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSquare(String square) {
        this.square = square;
    }

}
