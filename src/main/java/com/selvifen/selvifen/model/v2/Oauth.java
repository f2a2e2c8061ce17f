package com.selvifen.selvifen.model.v2;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvifen.selvifen.common.AppSharedRef;

/**
 * Reply of POST /v2/oauth/token (and of its refresh), and the session's tokens. The signed-in
 * instance is held in memory by setOauth; when none is held, getOauth rebuilds one from the
 * tokens stored under "access_token", "token_type" and "refresh_token", which are "" when nothing
 * is stored.
 */
public class Oauth {

    private static Oauth oauth;

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    /**
     * Null drops the held instance, so the next getOauth reads the stored tokens.
     */
    public static void setOauth(Oauth oauth) {
        Oauth.oauth = oauth;
    }

    /**
     * Never null: the instance given to setOauth, else one built from the stored tokens.
     */
    public static Oauth getOauth(Context context) {
        if (oauth != null) {
            return oauth;
        }
        AppSharedRef appSharedRef = AppSharedRef.getInstance(context);
        Oauth stored = new Oauth();
        stored.accessToken = appSharedRef.getString("access_token");
        stored.tokenType = appSharedRef.getString("token_type");
        stored.refreshToken = appSharedRef.getString("refresh_token");
        return stored;
    }

    /**
     * The whole Authorization header value, e.g. "Bearer abc".
     */
    public String getAuthenticationToken() {
        return tokenType + " " + accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Logged by the sign-in screens, so the tokens themselves are left out.
     */
    @Override
    public String toString() {
        return "Oauth{" +
                "tokenType='" + tokenType + '\'' +
                ", accessToken set=" + (accessToken != null && !accessToken.isEmpty()) +
                ", refreshToken set=" + (refreshToken != null && !refreshToken.isEmpty()) +
                '}';
    }
}
