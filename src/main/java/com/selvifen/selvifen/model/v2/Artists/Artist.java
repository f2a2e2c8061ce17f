/*
 * A Gson-mapped artist record with read-only getters; nothing is computed or validated. media
 * holds the v2 Media object. The v1 model.Artist extends this class, so any field added here is
 * also parsed from v1 replies.
 */
package com.selvifen.selvifen.model.v2.Artists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvifen.selvifen.model.v2.Media;

/**
 * An artist of the v2 endpoints. Every value is a raw string and null when its key is absent;
 * the social fields hold user names, not links.
 */
public class Artist {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("bio")
    @Expose
    private String bio;
    /**
     * Id of the collection that holds the artist's artworks.
     */
    @SerializedName("playlistId")
    @Expose
    private String playlistId;
    @SerializedName("media")
    @Expose
    private Media media;
    /**
     * The six social fields have getters but no setters; Gson fills them by reflection from the
     * reply.
     */
    @SerializedName("instagramUsername")
    @Expose
    private String instagramUsername;
    @SerializedName("tiktokUsername")
    @Expose
    private String tiktokUsername;
    @SerializedName("twitterUsername")
    @Expose
    private String twitterUsername;
    @SerializedName("snapchatUsername")
    @Expose
    private String snapchatUsername;
    @SerializedName("vimeoUsername")
    @Expose
    private String vimeoUsername;
    @SerializedName("facebookUsername")
    @Expose
    private String facebookUsername;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getBio() {
        return bio;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public Media getMedia() {
        return media;
    }

    public String getInstagramUsername() {
        return instagramUsername;
    }

    public String getTiktokUsername() {
        return tiktokUsername;
    }

    public String getTwitterUsername() {
        return twitterUsername;
    }

    public String getSnapchatUsername() {
        return snapchatUsername;
    }

    public String getVimeoUsername() {
        return vimeoUsername;
    }

    public String getFacebookUsername() {
        return facebookUsername;
    }

}
