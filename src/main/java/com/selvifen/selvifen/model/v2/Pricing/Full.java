/*
 * Holds the FULL entry of the pricing reply, read from the keys annual and monthly into the
 * separate classes FullAnnual and FullMonthly; either stays null when its key is absent.
 */
package com.selvifen.selvifen.model.v2.Pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Full {

    @SerializedName("annual")
    @Expose
    private FullAnnual annual;
    @SerializedName("monthly")
    @Expose
    private FullMonthly monthly;

    public FullAnnual getAnnual() {
        return annual;
    }

    public FullMonthly getMonthly() {
        return monthly;
    }

    public void setAnnual(FullAnnual annual) {
        this.annual = annual;
    }

    public void setMonthly(FullMonthly monthly) {
        this.monthly = monthly;
    }

}
