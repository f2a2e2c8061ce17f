/*
 * Gson fills the one address from its JSON key. The getter returns it as received, or null when
 * the key is absent.
 */
package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One linked wallet of GET /v2/wallets.
 */
public class Wallet {

    @SerializedName("walletAddress")
    @Expose
    private String walletAddress;

    public String getWalletAddress() {
        return walletAddress;
    }

}
