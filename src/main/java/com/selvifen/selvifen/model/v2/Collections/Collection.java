package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvifen.selvifen.model.v2.Artists.Artist;
import com.selvifen.selvifen.model.v2.Media;

import java.util.List;

/**
 * A collection of the v2 endpoints, also the body of createCollection, where only name and
 * description are set: unset fields stay null and Gson leaves them out. artwork is null when the
 * key is absent; creator is the artist or user who made the collection.
 */
public class Collection {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("media")
    @Expose
    private Media media;
    @SerializedName("artwork")
    @Expose
    private List<Artwork> artwork = null;
    @SerializedName("creator")
    @Expose
    private Artist creator;
    /**
     * Integer, so a missing value reads as null instead of 0.
     */
    @SerializedName("followerCount")
    @Expose
    private Integer followerCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Media getMedia() {
        return media;
    }

    public List<Artwork> getArtwork() {
        return artwork;
    }

    public Artist getCreator() {
        return creator;
    }

    public Integer getFollowerCount() {
        return followerCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
