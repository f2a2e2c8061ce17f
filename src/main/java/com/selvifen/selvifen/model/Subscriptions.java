package com.selvifen.selvifen.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's plan, the "subscription" of the v2 account and of a v1 Artwork. subscriptionType is the
 * raw plan name (e.g. "FULL", "FREE", "NFT_ONLY", compared ignoring case) and null when absent.
 */
public class Subscriptions implements Parcelable {
    @SerializedName("subscriptionType")
    @Expose
    private String subscriptionType;

    protected Subscriptions(Parcel in) {
        subscriptionType = in.readString();
    }

    public static final Creator<Subscriptions> CREATOR = new Creator<Subscriptions>() {
        @Override
        public Subscriptions createFromParcel(Parcel in) {
            return new Subscriptions(in);
        }

        @Override
        public Subscriptions[] newArray(int size) {
            return new Subscriptions[size];
        }
    };

    public String getSubscriptionType() {
        return subscriptionType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriptionType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
