package com.selvifen.selvifen.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "_embedded" part of a v1 Artwork. No caller reads its contents yet; it parcels as an empty
 * object.
 */
public class Embedded implements Parcelable {

    protected Embedded(Parcel in) {
    }

    public static final Creator<Embedded> CREATOR = new Creator<Embedded>() {
        @Override
        public Embedded createFromParcel(Parcel in) {
            return new Embedded(in);
        }

        @Override
        public Embedded[] newArray(int size) {
            return new Embedded[size];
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
