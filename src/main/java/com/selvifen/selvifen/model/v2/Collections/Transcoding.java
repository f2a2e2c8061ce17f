/*
 * Holds one phase's state as a whole-number percentage and a free-form status string, laid out
 * like Probing and Uploading.
 */
package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transcoding {

    /**
     * Left null when the key is absent; no check keeps it between 0 and 100.
     */
    @SerializedName("percentComplete")
    @Expose
    private Integer percentComplete;
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getPercentComplete() {
        return percentComplete;
    }

    public String getStatus() {
        return status;
    }

    public void setPercentComplete(Integer percentComplete) {
        this.percentComplete = percentComplete;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
