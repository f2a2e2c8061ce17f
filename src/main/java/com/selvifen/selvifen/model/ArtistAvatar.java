/*
 * Holds three strings keyed low, medium and high, which Gson fills from JSON through the
 * SerializedName keys, and which Android components pass between them as a Parcelable. The Parcel
 * constructor reads the strings in the same order writeToParcel writes them (low, medium, high). A
 * Parcel carries no field names, so a new field has to go at the same position in both.
 */
package com.selvifen.selvifen.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArtistAvatar implements Parcelable {
    @SerializedName("low")
    @Expose
    private String low;
    @SerializedName("medium")
    @Expose
    private String medium;
    @SerializedName("high")
    @Expose
    private String high;

    protected ArtistAvatar(Parcel in) {
        low = in.readString();
        medium = in.readString();
        high = in.readString();
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    @Override
    public String toString() {
        return "ArtistAvatar{" +
                "low='" + low + '\'' +
                ", medium='" + medium + '\'' +
                ", high='" + high + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(low);
        dest.writeString(medium);
        dest.writeString(high);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this static CREATOR to rebuild instances; newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<ArtistAvatar> CREATOR = new Creator<ArtistAvatar>() {
        @Override
        public ArtistAvatar createFromParcel(Parcel in) {
            return new ArtistAvatar(in);
        }

        @Override
        public ArtistAvatar[] newArray(int size) {
            return new ArtistAvatar[size];
        }
    };
}
