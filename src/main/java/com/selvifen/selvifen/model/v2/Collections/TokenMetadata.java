/*
 * Carries a price and two counts read from JSON through Gson, with no logic of its own.
 */
package com.selvifen.selvifen.model.v2.Collections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenMetadata {

    /**
     * Price is a String, not a number, so it is returned exactly as sent and any arithmetic on it
     * needs parsing first.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("purchased")
    @Expose
    private Integer purchased;
    @SerializedName("total")
    @Expose
    private Integer total;

    public String getPrice() {
        return price;
    }

    public Integer getPurchased() {
        return purchased;
    }

    public Integer getTotal() {
        return total;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchased(Integer purchased) {
        this.purchased = purchased;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
