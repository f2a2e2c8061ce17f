/*
 * Checks two behaviours of AppSharedRef. A missing key reads as an empty string, and clearData
 * empties the stored keys and drops the Oauth held in memory.
 */
package com.selvifen.selvifen.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.google.gson.Gson;
import com.selvifen.selvifen.model.v2.Oauth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSharedRefTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void dropHeldOauth() {
        // Drops any Oauth a test set, so it is not still held in later tests.
        Oauth.setOauth(null);
    }

    @Test
    public void missingKeyReadsAsEmptyString() {
        assertEquals("", AppSharedRef.getInstance(context).getString(Utils.selectedDeviceList));
    }

    @Test
    public void clearDataRemovesEveryKeyAndTheHeldOauth() {
        AppSharedRef prefs = AppSharedRef.getInstance(context);
        prefs.set("UserInfo", "{\"user\":{\"id\":\"u1\"}}");
        prefs.set("access_token", "stored-token");
        prefs.set("token_type", "Bearer");
        prefs.set("OPEN_APP_IN_COLLECTION", true);
        // A held Oauth with a token of its own, to show that clearData drops it too.
        Oauth.setOauth(new Gson().fromJson("{\"access_token\":\"held-token\",\"token_type\":\"Bearer\"}", Oauth.class));

        prefs.clearData();

        assertEquals("", prefs.getString("UserInfo"));
        assertFalse(prefs.getBoolean("OPEN_APP_IN_COLLECTION", false));
        // After clearData, getOauth finds no token and yields one whose access token is empty.
        assertEquals("", Oauth.getOauth(context).getAccessToken());
    }
}
