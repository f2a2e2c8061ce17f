/*
 * Wraps one ArtistImage under the JSON key images, giving the chain ArtistMedia, ArtistImage,
 * ArtistAvatar, each parcelled inside the one above.
 */
package com.selvifen.selvifen.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArtistMedia implements Parcelable {
    @SerializedName("images")
    @Expose
    private ArtistImage images;

    protected ArtistMedia(Parcel in) {
        // The ArtistImage class loader is needed so readParcelable can find ArtistImage.CREATOR; a
        // null written by writeParcelable reads back as null.
        images = in.readParcelable(ArtistImage.class.getClassLoader());
    }

    public static final Creator<ArtistMedia> CREATOR = new Creator<ArtistMedia>() {
        @Override
        public ArtistMedia createFromParcel(Parcel in) {
            return new ArtistMedia(in);
        }

        @Override
        public ArtistMedia[] newArray(int size) {
            return new ArtistMedia[size];
        }
    };

    public ArtistImage getImages() {
        return images;
    }

    public void setImages(ArtistImage images) {
        this.images = images;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(images, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
