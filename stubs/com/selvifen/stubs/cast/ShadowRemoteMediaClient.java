/*
 * Stand-in for Google Play services' Cast framework and a Cast device: naming RemoteMediaClient
 * here lets Robolectric make one for the stand-in session (the app only checks it is there).
 */
package com.selvifen.stubs.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.robolectric.annotation.Implements;

@Implements(RemoteMediaClient.class)
public class ShadowRemoteMediaClient {
}
