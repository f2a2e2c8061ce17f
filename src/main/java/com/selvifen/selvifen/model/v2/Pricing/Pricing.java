/*
 * Top-level object that Gson builds from the reply of BDApiService.getSubscriptionPricing. The
 * upper-case JSON keys FREE, FULL, INSTALLATION and NFT_ONLY are mapped onto camel-case fields by
 * the @SerializedName values, so renaming a Java field is harmless but changing an annotation
 * string breaks decoding. Any plan key the reply omits makes its getter return null.
 */
package com.selvifen.selvifen.model.v2.Pricing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pricing {

    @SerializedName("FREE")
    @Expose
    private Free free;
    @SerializedName("FULL")
    @Expose
    private Full full;
    @SerializedName("INSTALLATION")
    @Expose
    private Installation installation;
    @SerializedName("NFT_ONLY")
    @Expose
    private NftOnly nftOnly;

    public Free getFree() {
        return free;
    }

    public Full getFull() {
        return full;
    }

    public Installation getInstallation() {
        return installation;
    }

    public NftOnly getNftOnly() {
        return nftOnly;
    }

    public void setFree(Free free) {
        this.free = free;
    }

    public void setFull(Full full) {
        this.full = full;
    }

    public void setInstallation(Installation installation) {
        this.installation = installation;
    }

    public void setNftOnly(NftOnly nftOnly) {
        this.nftOnly = nftOnly;
    }

}
