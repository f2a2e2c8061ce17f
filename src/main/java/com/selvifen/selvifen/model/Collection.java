/*
 * Gson-mapped collection record with a name, an id, a privacy flag, a collection flag, a list of
 * File objects, an artist id and CollectionMedia, plus a toString that lists all seven fields.
 */
package com.selvifen.selvifen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Collection {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * The JSON key private is a Java keyword, so the field is _private and the accessors are
     * getPrivate and setPrivate.
     */
    @SerializedName("private")
    @Expose
    private Boolean _private;
    @SerializedName("collection")
    @Expose
    private Boolean collection;

    /**
     * Gson matches keys by exact case, so only the key Files fills this list, which is otherwise
     * left null. File is resolved in this package, since java.io is not imported.
     */
    @SerializedName("Files")
    @Expose
    private List<File> files = null;

    @SerializedName("artistId")
    @Expose
    private String artistId;

    @SerializedName("media")
    @Expose
    private CollectionMedia media;


    public String getArtistId() {
        return artistId;
    }

    public Boolean getCollection() {
        return collection;
    }

    public List<File> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public CollectionMedia getMedia() {
        return media;
    }

    public String getName() {
        return name;
    }

    public Boolean getPrivate() {
        return _private;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public void setCollection(Boolean collection) {
        this.collection = collection;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedia(CollectionMedia media) {
        this.media = media;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivate(Boolean _private) {
        this._private = _private;
    }

    @Override
    public String toString() {
        return "Collection{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", _private=" + _private +
                ", collection=" + collection +
                ", files=" + files +
                ", artistId='" + artistId + '\'' +
                ", media=" + media +
                '}';
    }
}
