package com.selvifen.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.activities.SplashActivity;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.LoginBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.repositories.ArtistsRepository;
import com.selvifen.selvifen.repositories.ArtworkOperationRepository;
import com.selvifen.selvifen.repositories.CollectionOperationsRepository;
import com.selvifen.selvifen.repositories.CollectionsRepository;
import com.selvifen.selvifen.repositories.DevicesRepository;
import com.selvifen.selvifen.repositories.SearchRepository;
import com.selvifen.selvifen.repositories.WalletRepository;
import com.selvifen.stubs.ApiServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as its launcher does, against the API stand-in, and follows it from screen to
 * screen. Robolectric keeps static state between tests in one JVM, so fresh() drops the app's
 * cached session and repositories.
 */
public final class AppDriver {
    public static final String EMAIL = "mara@example.com";
    public static final String PASSWORD = "Canvas2024";

    private AppDriver() {
    }

    /** The stand-in running with its seed data, and no session or cached data in the app. */
    public static void fresh() {
        settle();
        ApiServer.start();
        ApiServer.reset();
        Oauth.setOauth(null);
        for (Class<?> repository : new Class<?>[]{ArtistsRepository.class, ArtworkOperationRepository.class,
                CollectionOperationsRepository.class, CollectionsRepository.class, DevicesRepository.class,
                SearchRepository.class, WalletRepository.class}) {
            for (Field field : repository.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && !field.getType().isPrimitive()) {
                    try {
                        field.setAccessible(true);
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /** Stores a session for the seeded user the way sign-in does. */
    public static Account signIn() throws Exception {
        LoginBody body = new LoginBody();
        body.setEmail(EMAIL);
        body.setPassword(PASSWORD);
        Oauth oauth = BDApiClient.getClient().getOauthToken(body).execute().body();
        Oauth.setOauth(oauth);
        Account account = BDApiClient.getClient().getUserData(oauth.getAuthenticationToken()).execute().body();
        AppSharedRef prefs = AppSharedRef.getInstance(RuntimeEnvironment.getApplication());
        prefs.set("UserInfo", new Gson().toJson(account));
        prefs.set("access_token", oauth.getAccessToken());
        prefs.set("token_type", oauth.getTokenType());
        prefs.set("refresh_token", oauth.getRefreshToken());
        prefs.set("userId", account.getUser().getId());
        return account;
    }

    /** Idles the main looper until the condition holds; network answers arrive meanwhile. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the latest toast shows this text. */
    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays the view out on a 1080 x 1920 screen, as a device does before drawing it. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Waits until no request of the app is in flight and every answer has been handled, so that
     * no late answer of an earlier test reaches the next one after fresh() has reset the app.
     */
    public static void settle() {
        retrofit2.Retrofit retrofit;
        try {
            Field field = BDApiClient.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            retrofit = (retrofit2.Retrofit) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (retrofit == null) return;
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits for the next activity that the app starts, and returns its intent. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the next activity that the app starts, checks its class, and creates it. */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Signs the seeded user in, starts the app at its launcher and returns the main screen it opens. */
    public static MainActivity signedInMain() throws Exception {
        signIn();
        launch();
        return follow(MainActivity.class);
    }

    /** Starts the app at its launcher. */
    public static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }
}
