/*
 * Gives the media route button a white remote-indicator icon by loading the drawable the
 * MediaRouter button style would use, tinting it, and setting it on the button. Both parent paths
 * that return a button, creating one and fetching the current one, pass it through this same tint
 * step before handing it back. A null button is returned unchanged.
 */
package com.selvifen.selvifen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

/**
 * This subclass of MediaRouteActionProvider sets the color of the remote
 * indicator drawable manually.
 */
public class ThemeableMediaRouteActionProvider extends MediaRouteActionProvider {

    public ThemeableMediaRouteActionProvider(final Context context) {
        super(context);
    }

    private void colorWorkaroundForCastIcon(final MediaRouteButton button) {
        if (button == null) {
            return;
        }

        // Resolve the remote indicator drawable from the media router button style and tint it white
        final Context castContext = new ContextThemeWrapper(getContext(), androidx.mediarouter.R.style.Theme_MediaRouter);
        TypedArray attributes = castContext.obtainStyledAttributes(null,
                androidx.mediarouter.R.styleable.MediaRouteButton, androidx.mediarouter.R.attr.mediaRouteButtonStyle, 0);
        Drawable drawable = attributes.getDrawable(androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable);
        // The drawable is read before recycling, since a recycled TypedArray must not be used
        // again.
        attributes.recycle();

        DrawableCompat.setTint(drawable, getContext().getResources().getColor(R.color.white));
        // Copies the button's current drawable state, such as enabled or pressed, so the new icon
        // shows the matching state at once.
        drawable.setState(button.getDrawableState());
        button.setRemoteIndicatorDrawable(drawable);
    }

    @Override
    public MediaRouteButton getMediaRouteButton() {
        MediaRouteButton button = super.getMediaRouteButton();
        colorWorkaroundForCastIcon(button);
        return button;
    }

    @Override
    public MediaRouteButton onCreateMediaRouteButton() {
        MediaRouteButton button = super.onCreateMediaRouteButton();
        colorWorkaroundForCastIcon(button);
        return button;
    }
}
