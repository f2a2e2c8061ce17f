/*
 * Holds three strings keyed low, medium and high with the same JSON keys and parcel layout as
 * ArtistAvatar, but as a separate type. The Parcel constructor reads in the order writeToParcel
 * writes (low, medium, high), so both must change together when a field is added.
 */
package com.selvifen.selvifen.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Avatar implements Parcelable {
    @SerializedName("low")
    @Expose
    private String low;
    @SerializedName("medium")
    @Expose
    private String medium;
    @SerializedName("high")
    @Expose
    private String high;

    protected Avatar(Parcel in) {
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
        return "Avatar{" +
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
     * Parcel looks up this static CREATOR to rebuild an Avatar; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel in) {
            return new Avatar(in);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };
}
