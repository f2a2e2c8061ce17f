package com.selvifen.selvifen.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvifen.selvifen.model.v2.Oauth;

/**
 * The app's key-value store: one SharedPreferences file, "selvifen", shared with HomeFragment's
 * refreshFlag. Each getInstance call wraps the application context's preferences, so no instance
 * outlives its Application. Writes use apply(): readers see them at once, the disk copy follows.
 */
public class AppSharedRef {
    private static final String PREFS_NAME = "selvifen";
    private final SharedPreferences prefs;

    private AppSharedRef(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppSharedRef getInstance(Context context) {
        return new AppSharedRef(context.getApplicationContext());
    }

    public void set(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void set(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns "" rather than null for a missing key, since callers split or append the result
     * without a check.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    /**
     * Log out: removes every key, the stored tokens included, and drops the Oauth held in memory.
     */
    public void clearData() {
        prefs.edit().clear().apply();
        Oauth.setOauth(null);
    }
}
