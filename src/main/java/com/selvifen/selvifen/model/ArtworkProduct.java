/*
 * Gson-mapped record tying an artwork id to a product id, an Apple product id and a price, all
 * held as strings; it has no Parcelable support.
 */
package com.selvifen.selvifen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArtworkProduct {
    @SerializedName("artworkId")
    @Expose
    private String artworkId;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("appleProductId")
    @Expose
    private String appleProductId;
    /**
     * The price is held as text, so a caller needing a number has to parse it.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getAppleProductId() {
        return appleProductId;
    }

    public String getArtworkId() {
        return artworkId;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public void setAppleProductId(String appleProductId) {
        this.appleProductId = appleProductId;
    }

    public void setArtworkId(String artworkId) {
        this.artworkId = artworkId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
