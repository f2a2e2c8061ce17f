package com.selvifen.selvifen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Credentials sent to the cast receiver inside ChromeCastData: the raw access token, its type and
 * the user id.
 */
public class ChromeCastAuth {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("tokenType")
    @Expose
    private String tokenType;
    @SerializedName("userId")
    @Expose
    private String userId;

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
