package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of POST /v2/oauth/token/refresh. The key is snake_case, as in Oauth.
 */
public class RefreshToken {

    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    public RefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

}
