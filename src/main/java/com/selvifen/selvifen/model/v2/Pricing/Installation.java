/*
 * Wraps the INSTALLATION entry of the pricing reply; its single inHome object is null if that key
 * is missing.
 */
package com.selvifen.selvifen.model.v2.Pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Installation {

    @SerializedName("inHome")
    @Expose
    private InHome inHome;

    public InHome getInHome() {
        return inHome;
    }

    public void setInHome(InHome inHome) {
        this.inHome = inHome;
    }

}
