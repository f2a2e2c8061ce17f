package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /v2/billing/manage: the address of the billing page to open in a browser.
 */
public class StripeSession {

    @SerializedName("sessionUrl")
    @Expose
    private String sessionUrl;

    public String getSessionUrl() {
        return sessionUrl;
    }

}
