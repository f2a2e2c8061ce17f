/*
 * Checks where Oauth.getOauth takes its tokens from: the tokens stored in AppSharedRef when no
 * Oauth is held, and a token reply passed to setOauth when one is. The @Before step writes the
 * stored tokens and the @After step clears the held Oauth, so no test sees another test's token.
 * It also checks that toString shows neither token.
 */
package com.selvifen.selvifen.model.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.google.gson.Gson;
import com.selvifen.selvifen.common.AppSharedRef;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OauthTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void storeTokens() {
        AppSharedRef prefs = AppSharedRef.getInstance(context);
        // The authentication token is built as token_type, a space and access_token, giving
        // "Bearer stored-token" in the first test.
        prefs.set("access_token", "stored-token");
        prefs.set("token_type", "Bearer");
        prefs.set("refresh_token", "stored-refresh");
    }

    @After
    public void dropHeldOauth() {
        // Clearing the held Oauth after each test keeps a token set here from reaching later tests
        // in the same process.
        Oauth.setOauth(null);
    }

    @Test
    public void withNothingHeldTheStoredTokensAreUsed() {
        Oauth.setOauth(null);

        Oauth oauth = Oauth.getOauth(context);

        assertEquals("Bearer stored-token", oauth.getAuthenticationToken());
        assertEquals("stored-refresh", oauth.getRefreshToken());
    }

    @Test
    public void theTokenReplyGivenToSetOauthWinsOverTheStoredTokens() {
        Oauth.setOauth(new Gson().fromJson(
                "{\"access_token\":\"new-token\",\"token_type\":\"Bearer\",\"refresh_token\":\"new-refresh\"}", Oauth.class));

        Oauth oauth = Oauth.getOauth(context);

        assertEquals("Bearer new-token", oauth.getAuthenticationToken());
        // toString of an Oauth holding tokens must contain neither the access token nor the
        // refresh token.
        assertFalse(oauth.toString().contains("new-token"));
        assertFalse(oauth.toString().contains("new-refresh"));
    }
}
