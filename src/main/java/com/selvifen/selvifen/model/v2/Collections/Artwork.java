package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvifen.selvifen.model.v2.Artists.Artist;

import java.util.List;

/**
 * An artwork of the v2 endpoints, also handed between screens as Gson JSON. Nested objects and
 * lists are null when their keys are absent.
 */
public class Artwork {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("artist")
    @Expose
    private Artist artist;
    @SerializedName("products")
    @Expose
    private List<Product> products = null;
    /**
     * Null when the key is absent; unboxing it in a condition then throws NullPointerException.
     */
    @SerializedName("purchasable")
    @Expose
    private Boolean purchasable;
    @SerializedName("tokenMetadata")
    @Expose
    private TokenMetadata tokenMetadata;
    @SerializedName("qrTrackableUrl")
    @Expose
    private String qrTrackableUrl;
    @SerializedName("media")
    @Expose
    private ArtworkMedia media;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Artist getArtist() {
        return artist;
    }

    public List<Product> getProducts() {
        return products;
    }

    public Boolean getPurchasable() {
        return purchasable;
    }

    public TokenMetadata getTokenMetadata() {
        return tokenMetadata;
    }

    public String getQrTrackableUrl() {
        return qrTrackableUrl;
    }

    public ArtworkMedia getMedia() {
        return media;
    }

}
