/*
 * Stand-in for Google Play services' Cast framework and a Cast device: the real overlay's pulse
 * animation never lets Robolectric's main looper go idle, so build() gives one that draws nothing.
 */
package com.selvifen.stubs.cast;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IntroductoryOverlay.Builder.class)
public class ShadowIntroductoryOverlayBuilder {

    @Implementation
    protected IntroductoryOverlay build() {
        return new IntroductoryOverlay() {
            @Override
            public void show() {
            }

            @Override
            public void remove() {
            }
        };
    }
}
