/*
 * Stand-in for Google Play services' Cast framework and a Cast device, which can't be had under
 * Robolectric. Holds the state of the shadows beside this file and is the entry point for tests.
 */
package com.selvifen.stubs.cast;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One Cast device that a test offers and connects. {@link #offerDevice} publishes it as a media
 * route in the Cast category of the app's receiver id, so the cast button and menu item show;
 * {@link #connect} selects that route, which starts a session like picking the device in the
 * cast dialog does. What the app sends over the session is kept in {@link #sentMessages}.
 * State belongs to the current Application, since Robolectric never resets custom shadows.
 */
public final class CastStandIn {

    private static State state;

    private CastStandIn() {
    }

    /**
     * Makes a device with this friendly name reachable. As in the Cast framework, the Cast state
     * follows the router: it changes once the route has reached MediaRouter (idle the main looper).
     */
    public static CastDevice offerDevice(String friendlyName) {
        State s = state();
        s.device = castDevice(UUID.nameUUIDFromBytes(friendlyName.getBytes(StandardCharsets.UTF_8))
                .toString(), friendlyName);
        if (s.provider == null) {
            s.provider = new Provider(s.app);
            MediaRouter.getInstance(s.app).addProvider(s.provider);
        }
        s.provider.publish(s.device, categoryForCast());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state().session == null) {
                setCastState(CastState.NOT_CONNECTED);
            }
        });
        return s.device;
    }

    /**
     * Connects the offered device by selecting its route. Its routes reach MediaRouter through
     * the main looper, so idle it between offerDevice and connect.
     */
    public static void connect() {
        State s = state();
        if (s.device == null) {
            throw new IllegalStateException("No Cast device offered");
        }
        for (MediaRouter.RouteInfo route : MediaRouter.getInstance(s.app).getRoutes()) {
            if (route.getProvider().getProviderInstance() == s.provider) {
                route.select();
                return;
            }
        }
        throw new IllegalStateException("The Cast device's route is not published yet: idle the main looper");
    }

    /** Every message sent over a session, oldest first. */
    public static List<SentMessage> sentMessages() {
        return Collections.unmodifiableList(state().sent);
    }

    /** A message the app sent to the device. */
    public static final class SentMessage {
        public final String namespace;
        public final String message;

        SentMessage(String namespace, String message) {
            this.namespace = namespace;
            this.message = message;
        }
    }

    // ---- used by the shadows ----

    static final class State {
        final Application app;
        CastContext castContext;
        SessionManager sessionManager;
        CastOptions options;
        int castState = CastState.NO_DEVICES_AVAILABLE;
        final List<CastStateListener> castStateListeners = new ArrayList<>();
        final Map<SessionManagerListener<?>, Class<?>> sessionListeners = new LinkedHashMap<>();
        CastDevice device;
        Provider provider;
        StandInCastSession session;
        int sessionCount;
        final List<SentMessage> sent = new ArrayList<>();

        State(Application app) {
            this.app = app;
        }
    }

    static State state() {
        Application app = RuntimeEnvironment.getApplication();
        if (state == null || state.app != app) {
            state = new State(app);
        }
        return state;
    }

    /** Creates the shared context once, reading the options as the real one does. */
    static CastContext castContext() {
        State s = state();
        if (s.castContext == null) {
            s.options = readOptions(s.app);
            s.sessionManager = Shadow.newInstanceOf(SessionManager.class);
            s.castContext = Shadow.newInstanceOf(CastContext.class);
        }
        return s.castContext;
    }

    /** The app's own OptionsProvider, named by the manifest's meta-data. */
    private static CastOptions readOptions(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String name = info.metaData == null ? null
                    : info.metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
            if (name == null) {
                throw new IllegalStateException("No " + CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY
                        + " meta-data in the manifest");
            }
            OptionsProvider provider = (OptionsProvider) Class.forName(name)
                    .getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    static CastOptions options() {
        castContext();
        return state().options;
    }

    static SessionManager sessionManager() {
        castContext();
        return state().sessionManager;
    }

    static String categoryForCast() {
        return CastMediaControlIntent.categoryForCast(options().getReceiverApplicationId());
    }

    static void setCastState(int castState) {
        State s = state();
        if (s.castState == castState) {
            return;
        }
        s.castState = castState;
        for (CastStateListener listener : new ArrayList<>(s.castStateListeners)) {
            listener.onCastStateChanged(castState);
        }
    }

    /** Calls `call` on each session listener registered for the session's type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void notifySession(Session session, SessionCall call) {
        for (Map.Entry<SessionManagerListener<?>, Class<?>> entry
                : new ArrayList<>(state().sessionListeners.entrySet())) {
            if (entry.getValue().isInstance(session)) {
                call.on((SessionManagerListener) entry.getKey(), session);
            }
        }
    }

    private interface SessionCall {
        void on(SessionManagerListener<Session> listener, Session session);
    }

    private static void startSession(CastDevice device) {
        State s = state();
        String sessionId = "stand-in-session-" + (++s.sessionCount);
        StandInCastSession session = new StandInCastSession(s.app, categoryForCast(), sessionId,
                options(), device);
        setCastState(CastState.CONNECTING);
        notifySession(session, (l, x) -> l.onSessionStarting(x));
        s.session = session;
        session.connected = true;
        notifySession(session, (l, x) -> l.onSessionStarted(x, sessionId));
        setCastState(CastState.CONNECTED);
    }

    private static void endSession() {
        State s = state();
        StandInCastSession session = s.session;
        if (session == null) {
            return;
        }
        notifySession(session, (l, x) -> l.onSessionEnding(x));
        s.session = null;
        session.connected = false;
        notifySession(session, (l, x) -> l.onSessionEnded(x, 0));
        setCastState(CastState.NOT_CONNECTED);
    }

    /** CastDevice has no public constructor: it is read from its parcel form. */
    private static CastDevice castDevice(String deviceId, String friendlyName) {
        Parcel parcel = Parcel.obtain();
        try {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 2, deviceId, false);
            SafeParcelWriter.writeString(parcel, 4, friendlyName, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
            parcel.setDataPosition(0);
            return CastDevice.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The session with the device; sends keep their namespace and message. */
    static final class StandInCastSession extends CastSession {
        private final CastDevice device;
        private final RemoteMediaClient remoteMediaClient;
        boolean connected;

        StandInCastSession(Context context, String category, String sessionId, CastOptions options,
                           CastDevice device) {
            super(context, category, sessionId, options, null, null);
            this.device = device;
            this.remoteMediaClient = Shadow.newInstanceOf(RemoteMediaClient.class);
        }

        @Override
        public CastDevice getCastDevice() {
            return device;
        }

        /** Like the real one, there is no media client once the session is over. */
        @Override
        public RemoteMediaClient getRemoteMediaClient() {
            return connected ? remoteMediaClient : null;
        }

        @Override
        public PendingResult<Status> sendMessage(String namespace, String message) {
            state().sent.add(new SentMessage(namespace, message));
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public boolean isConnected() {
            return connected;
        }
    }

    /** Publishes the offered device as one route in the Cast category. */
    static final class Provider extends MediaRouteProvider {
        Provider(Context context) {
            super(context);
        }

        void publish(CastDevice device, String category) {
            IntentFilter filter = new IntentFilter();
            filter.addCategory(category);
            Bundle extras = new Bundle();
            device.putInBundle(extras);
            MediaRouteDescriptor route = new MediaRouteDescriptor.Builder(device.getDeviceId(),
                    device.getFriendlyName())
                    .addControlFilter(filter)
                    .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                    .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                    .setExtras(extras)
                    .build();
            setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route).build());
        }

        @Override
        public RouteController onCreateRouteController(String routeId) {
            return new RouteController() {
                @Override
                public void onSelect() {
                    startSession(state().device);
                }

                @Override
                public void onUnselect(int reason) {
                    endSession();
                }
            };
        }
    }
}
