/*
 * Ties together the state of one source file: a status string, an Events object, the media
 * properties in Metadata and the job progress in TranscodeMetadata, which in turn reaches the
 * per-phase entries through PhaseProgress.
 */
package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SourceFile {

    @SerializedName("events")
    @Expose
    private Events events;
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;
    /**
     * A plain String, so status values are not checked against a fixed set; each nested object may
     * be null when its key is missing.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("transcodeMetadata")
    @Expose
    private TranscodeMetadata transcodeMetadata;

    public Events getEvents() {
        return events;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getStatus() {
        return status;
    }

    public TranscodeMetadata getTranscodeMetadata() {
        return transcodeMetadata;
    }

    public void setEvents(Events events) {
        this.events = events;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTranscodeMetadata(TranscodeMetadata transcodeMetadata) {
        this.transcodeMetadata = transcodeMetadata;
    }

}
