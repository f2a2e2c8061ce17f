/*
 * Reports the progress of a transcode job: the current phase name, an overall percentage, a retry
 * counter, and a PhaseProgress object that breaks progress down into its three phases.
 */
package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TranscodeMetadata {

    /**
     * Held as a String rather than tied to PhaseProgress; nothing here checks that it names one of
     * the PROBING, TRANSCODING or UPLOADING keys.
     */
    @SerializedName("currentPhase")
    @Expose
    private String currentPhase;
    /**
     * Stored separately from the per-phase percentages and not derived from them.
     */
    @SerializedName("jobPercentComplete")
    @Expose
    private Integer jobPercentComplete;
    @SerializedName("phaseProgress")
    @Expose
    private PhaseProgress phaseProgress;
    @SerializedName("retryCount")
    @Expose
    private Integer retryCount;

    public String getCurrentPhase() {
        return currentPhase;
    }

    public Integer getJobPercentComplete() {
        return jobPercentComplete;
    }

    public PhaseProgress getPhaseProgress() {
        return phaseProgress;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public void setCurrentPhase(String currentPhase) {
        this.currentPhase = currentPhase;
    }

    public void setJobPercentComplete(Integer jobPercentComplete) {
        this.jobPercentComplete = jobPercentComplete;
    }

    public void setPhaseProgress(PhaseProgress phaseProgress) {
        this.phaseProgress = phaseProgress;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

}
