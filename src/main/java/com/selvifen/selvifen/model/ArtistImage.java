/*
 * Wraps one ArtistAvatar under the JSON key avatar and carries it through a Parcel by nesting the
 * avatar's own parcel form.
 */
package com.selvifen.selvifen.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArtistImage implements Parcelable {
    @SerializedName("avatar")
    @Expose
    private ArtistAvatar avatar;

    protected ArtistImage(Parcel in) {
        // The ArtistAvatar class loader lets readParcelable find its CREATOR; a null written by
        // writeParcelable reads back as null.
        avatar = in.readParcelable(ArtistAvatar.class.getClassLoader());
    }

    public static final Creator<ArtistImage> CREATOR = new Creator<ArtistImage>() {
        @Override
        public ArtistImage createFromParcel(Parcel in) {
            return new ArtistImage(in);
        }

        @Override
        public ArtistImage[] newArray(int size) {
            return new ArtistImage[size];
        }
    };

    public ArtistAvatar getAvatar() {
        return avatar;
    }

    public void setAvatar(ArtistAvatar avatar) {
        this.avatar = avatar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags on, so the nested avatar is written under the same flags.
        dest.writeParcelable(avatar, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
