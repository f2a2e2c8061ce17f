package com.selvifen.selvifen.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Media of a v1 Artwork. No caller reads its contents yet; it parcels as an empty object.
 */
public class Media implements Parcelable {

    protected Media(Parcel in) {
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
