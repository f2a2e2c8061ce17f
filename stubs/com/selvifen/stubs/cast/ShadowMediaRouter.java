/*
 * Stand-in for Google Play services' Cast framework and a Cast device: keeps androidx MediaRouter,
 * where the stand-in's device is a route, to the current Application. Its process-wide router
 * would otherwise outlive a Robolectric test and reach the framework router of a finished one.
 */
package com.selvifen.stubs.cast;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(MediaRouter.class)
public class ShadowMediaRouter {

    @Implementation
    protected static MediaRouter getInstance(Context context) {
        Object global = ReflectionHelpers.getStaticField(MediaRouter.class, "sGlobal");
        if (global != null && ReflectionHelpers.getField(global, "mApplicationContext")
                != RuntimeEnvironment.getApplication()) {
            ReflectionHelpers.setStaticField(MediaRouter.class, "sGlobal", null);
        }
        return reflector(MediaRouterReflector.class).getInstance(context);
    }

    @ForType(MediaRouter.class)
    interface MediaRouterReflector {
        @Static
        @Direct
        MediaRouter getInstance(Context context);
    }
}
