/*
 * Payload that ChromeCastMessage carries under data, mapped to and from JSON by Gson: an auth
 * object, an API URL, artwork and playlist ids, mute and high-quality flags, and an interval.
 */
package com.selvifen.selvifen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChromeCastData {

    @SerializedName("auth")
    @Expose
    private ChromeCastAuth auth;
    @SerializedName("apiUrl")
    @Expose
    private String apiUrl;
    @SerializedName("artworkId")
    @Expose
    private String artworkId;
    @SerializedName("playlistId")
    @Expose
    private String playlistId;
    /**
     * mute and highQuality are boxed Boolean, so they are null when the key is absent. isMute and
     * isHighQuality return them as they are, and unboxing a null into a boolean throws
     * NullPointerException.
     */
    @SerializedName("mute")
    @Expose
    private Boolean mute;
    /**
     * A primitive long, so an absent key leaves 0 rather than null.
     */
    @SerializedName("interval")
    @Expose
    private long interval;

    @SerializedName("highQuality")
    @Expose
    private Boolean highQuality;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getArtworkId() {
        return artworkId;
    }

    public ChromeCastAuth getAuth() {
        return auth;
    }

    public long getInterval() {
        return interval;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public Boolean isHighQuality() {
        return highQuality;
    }

    public Boolean isMute() {
        return mute;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setArtworkId(String artworkId) {
        this.artworkId = artworkId;
    }

    public void setAuth(ChromeCastAuth auth) {
        this.auth = auth;
    }

    public void setHighQuality(Boolean highQuality) {
        this.highQuality = highQuality;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setMute(Boolean mute) {
        this.mute = mute;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }
}
