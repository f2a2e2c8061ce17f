/*
 * Stand-in for Google Play services' Cast framework and a Cast device: the SessionManager of the
 * stand-in CastContext. State is in CastStandIn.
 */
package com.selvifen.stubs.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SessionManager.class)
public class ShadowSessionManager {

    @Implementation
    protected CastSession getCurrentCastSession() {
        return CastStandIn.state().session;
    }

    /** A listener added twice is called once. */
    @Implementation
    protected <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener,
                                                               Class<T> sessionClass) {
        if (listener == null || sessionClass == null) {
            throw new NullPointerException("SessionManagerListener and its class can't be null.");
        }
        CastStandIn.state().sessionListeners.putIfAbsent(listener, sessionClass);
    }

    @Implementation
    protected <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener,
                                                                  Class<T> sessionClass) {
        CastStandIn.state().sessionListeners.remove(listener);
    }
}
