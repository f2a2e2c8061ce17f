/*
 * Groups three phase entries, each a type with the same percentComplete and status pair, read from
 * one JSON object.
 */
package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhaseProgress {

    @SerializedName("PROBING")
    @Expose
    private Probing probing;
    @SerializedName("TRANSCODING")
    @Expose
    private Transcoding transcoding;
    @SerializedName("UPLOADING")
    @Expose
    private Uploading uploading;

    public Probing getProbing() {
        return probing;
    }

    public Transcoding getTranscoding() {
        return transcoding;
    }

    public Uploading getUploading() {
        return uploading;
    }

    public void setProbing(Probing probing) {
        this.probing = probing;
    }

    public void setTranscoding(Transcoding transcoding) {
        this.transcoding = transcoding;
    }

    public void setUploading(Uploading uploading) {
        this.uploading = uploading;
    }

}
