/*
 * Stand-in for Google Play services' Cast framework and a Cast device: the shared CastContext,
 * which under Robolectric otherwise throws for want of the Cast module. State is in CastStandIn.
 */
package com.selvifen.stubs.cast;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CastContext.class)
public class ShadowCastContext {

    @Implementation
    protected static CastContext getSharedInstance(Context context) {
        return CastStandIn.castContext();
    }

    /** Null until the context form has created it, as in the real one. */
    @Implementation
    protected static CastContext getSharedInstance() {
        return CastStandIn.state().castContext;
    }

    @Implementation
    protected SessionManager getSessionManager() {
        return CastStandIn.sessionManager();
    }

    @Implementation
    protected CastOptions getCastOptions() {
        return CastStandIn.options();
    }

    @Implementation
    protected MediaRouteSelector getMergedSelector() {
        return new MediaRouteSelector.Builder()
                .addControlCategory(CastStandIn.categoryForCast())
                .build();
    }

    @Implementation
    protected void addCastStateListener(CastStateListener listener) {
        if (listener == null) {
            throw new NullPointerException("CastStateListener can't be null.");
        }
        CastStandIn.state().castStateListeners.add(listener);
    }

    @Implementation
    protected void removeCastStateListener(CastStateListener listener) {
        CastStandIn.state().castStateListeners.remove(listener);
    }
}
