/*
 * Gives the Cast framework its options, built from the cast_id string resource, and adds no
 * session providers of its own.
 */
package com.selvifen.selvifen;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

/**
 * Named in the manifest's OPTIONS_PROVIDER_CLASS_NAME meta-data; gives the Cast framework the
 * receiver application id.
 */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // Only the receiver application id is set; every other Cast option keeps the builder's
        // default.
        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.cast_id))
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
