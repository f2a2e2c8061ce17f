package com.selvifen.selvifen;

import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * This handles return of page visibilities.
 */
public class ArtworkHandler {

    private final ImageView thumbnail;
    private final LinearLayout spinnerContainer;

    public ArtworkHandler(ImageView thumbnail, LinearLayout spinnerContainer) {
        this.thumbnail = thumbnail;
        this.spinnerContainer = spinnerContainer;
    }

    /**
     * Plays a ~1 second fade out animation of the thumbnail and LinearLayout spinnerContainer.
     */
    @JavascriptInterface
    public void hide() {
        // Page script calls this through the WebView bridge, on the bridge's own thread, so the
        // views are animated from the UI thread. Fading alpha to 0 over 1000 ms leaves both views
        // laid out, just invisible.
        thumbnail.post(() -> {
            thumbnail.animate().alpha(0f).setDuration(1000);
            spinnerContainer.animate().alpha(0f).setDuration(1000);
        });
    }

}
