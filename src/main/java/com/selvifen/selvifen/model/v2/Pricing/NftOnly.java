/*
 * Holds the NFT_ONLY entry of the pricing reply, read from the keys annual and monthly. annual
 * uses the plain Annual class while monthly uses NftOnlyMonthly, and either stays null when
 * absent.
 */
package com.selvifen.selvifen.model.v2.Pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NftOnly {

    @SerializedName("annual")
    @Expose
    private Annual annual;
    @SerializedName("monthly")
    @Expose
    private NftOnlyMonthly monthly;

    public Annual getAnnual() {
        return annual;
    }

    public NftOnlyMonthly getMonthly() {
        return monthly;
    }

    public void setAnnual(Annual annual) {
        this.annual = annual;
    }

    public void setMonthly(NftOnlyMonthly monthly) {
        this.monthly = monthly;
    }

}
