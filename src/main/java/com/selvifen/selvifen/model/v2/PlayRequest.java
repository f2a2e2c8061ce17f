package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON body of POST /users/{id}/devices/play: what to play (an artwork, a collection or both) and
 * on which devices. Unset fields stay null and Gson leaves them out.
 */
public class PlayRequest {

    @SerializedName("deviceIds")
    @Expose
    private List<String> deviceIds = null;
    @SerializedName("artworkId")
    @Expose
    private String artworkId;
    @SerializedName("playlistId")
    @Expose
    private String playlistId;

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setArtworkId(String artworkId) {
        this.artworkId = artworkId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

}
