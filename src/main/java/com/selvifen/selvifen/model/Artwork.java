/*
 * Describes one artwork mapped from JSON by Gson: eleven strings, a tag list, and nested Media,
 * Embedded, ArtworkProduct and Subscriptions objects. Android components can pass it between them
 * as a Parcelable. The Parcel constructor and writeToParcel must list fields in the same order,
 * because a Parcel carries values by position only. ArtworkProduct does not implement Parcelable
 * and is in neither method, so an Artwork rebuilt from a parcel has artworkProduct null.
 */
package com.selvifen.selvifen.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Artwork implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("orientation")
    @Expose
    private String orientation;
    @SerializedName("artistId")
    @Expose
    private String artistId;
    @SerializedName("previewUrl")
    @Expose
    private String previewUrl;
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;
    @SerializedName("priceTier")
    @Expose
    private String priceTier;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("tags")
    @Expose
    private List<String> tags = null;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("media")
    @Expose
    private Media media;
    /**
     * Read from the JSON key _embedded, so the Java name drops the underscore.
     */
    @SerializedName("_embedded")
    @Expose
    private Embedded embedded;
    @SerializedName("artworkProduct")
    @Expose
    private ArtworkProduct artworkProduct;

    @SerializedName("subscription")
    @Expose
    private Subscriptions subscription;

    /**
     * Reads exactly what writeToParcel writes: eight strings, the tag list, createdAt and
     * updatedAt, then media, embedded and subscription as nested parcelables. Each nested read is
     * passed its own class loader so its CREATOR can be found.
     */
    protected Artwork(Parcel in) {
        id = in.readString();
        name = in.readString();
        orientation = in.readString();
        artistId = in.readString();
        previewUrl = in.readString();
        thumbnailUrl = in.readString();
        priceTier = in.readString();
        description = in.readString();
        tags = in.createStringArrayList();
        createdAt = in.readString();
        updatedAt = in.readString();
        media = in.readParcelable(Media.class.getClassLoader());
        embedded = in.readParcelable(Embedded.class.getClassLoader());
        subscription = in.readParcelable(Subscriptions.class.getClassLoader());
    }

    public String getArtistId() {
        return artistId;
    }

    public ArtworkProduct getArtworkProduct() {
        return artworkProduct;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public Embedded getEmbedded() {
        return embedded;
    }

    public String getId() {
        return id;
    }

    public Media getMedia() {
        return media;
    }

    public String getName() {
        return name;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getPriceTier() {
        return priceTier;
    }

    public Subscriptions getSubscription() {
        return subscription;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public void setArtworkProduct(ArtworkProduct artworkProduct) {
        this.artworkProduct = artworkProduct;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmbedded(Embedded embedded) {
        this.embedded = embedded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPriceTier(String priceTier) {
        this.priceTier = priceTier;
    }

    public void setSubscription(Subscriptions subscription) {
        this.subscription = subscription;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "Artwork{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", orientation='" + orientation + '\'' +
                ", artistId='" + artistId + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", priceTier='" + priceTier + '\'' +
                ", description='" + description + '\'' +
                ", tags=" + tags +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", media=" + media +
                ", embedded=" + embedded +
                '}';
    }

    /**
     * Writing order is the contract with the Parcel constructor; adding a field to one method but
     * not the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(orientation);
        dest.writeString(artistId);
        dest.writeString(previewUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(priceTier);
        dest.writeString(description);
        dest.writeStringList(tags);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeParcelable(media, flags);
        dest.writeParcelable(embedded, flags);
        dest.writeParcelable(subscription, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this static CREATOR to rebuild an Artwork; newArray only allocates null slots.
     */
    public static final Creator<Artwork> CREATOR = new Creator<Artwork>() {
        @Override
        public Artwork createFromParcel(Parcel in) {
            return new Artwork(in);
        }

        @Override
        public Artwork[] newArray(int size) {
            return new Artwork[size];
        }
    };
}
