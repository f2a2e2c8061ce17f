/*
 * Wraps the FREE entry of the pricing reply, which holds only a monthly object; that object stays
 * null if the JSON has no monthly key.
 */
package com.selvifen.selvifen.model.v2.Pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Free {

    @SerializedName("monthly")
    @Expose
    private Monthly monthly;

    public Monthly getMonthly() {
        return monthly;
    }

    public void setMonthly(Monthly monthly) {
        this.monthly = monthly;
    }

}
