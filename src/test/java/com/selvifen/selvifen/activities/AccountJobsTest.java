/*
 * Drives the account screens under Robolectric from the launcher against ApiServer: sign-up,
 * sign-in, password reset and change, log-out, settings, subscription and wallets, then rules for
 * non-JSON errors and late answers. Each test starts with AppDriver.fresh() and ends with
 * endIntercept(), which waits for in-flight requests and gives BDApiClient back its own Retrofit.
 * The helpers chain screens with follow(), so each step waits for the activity the previous click
 * started. intercept() swaps BDApiClient's Retrofit by reflection, so an OkHttp interceptor can
 * fake an answer or act when a request goes out.
 */
package com.selvifen.selvifen.activities;

import static com.selvifen.selvifen.AppDriver.follow;
import static com.selvifen.selvifen.AppDriver.layOut;
import static com.selvifen.selvifen.AppDriver.waitForToast;
import static com.selvifen.selvifen.AppDriver.waitUntil;
import static com.selvifen.selvifen.activities.StartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvifen.selvifen.AppDriver;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.fragments.ChooseSubscriptionFragment;
import com.selvifen.selvifen.fragments.CollectionsFragment;
import com.selvifen.selvifen.fragments.ConnectWalletFragment;
import com.selvifen.selvifen.fragments.ForgotPasswordFragment;
import com.selvifen.selvifen.fragments.HomeFragment;
import com.selvifen.selvifen.fragments.PairFragment;
import com.selvifen.selvifen.fragments.SignInFragment;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.viewModels.LoginViewModel;
import com.selvifen.stubs.ApiServer;

import java.lang.reflect.Field;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each from the launcher against the API stand-in, then their rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before each test, so no session, cached repository data or server change from an
     * earlier test is seen.
     */
    @Before
    public void setUp() {
        AppDriver.fresh();
    }

    /**
     * This is the same preferences store the app reads and writes. The tests read an unset or
     * cleared key such as access_token back as "".
     */
    static AppSharedRef prefs() {
        return AppSharedRef.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Sets the field's text directly, without focus or key events.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener at once. Any work it posts or any network answer needs a
     * later waitUntil, follow or settle.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }


    /** First run: slides, get started, then the sign-up form filled in and sent. */
    static LoginActivity signUpFromLauncher(String email, String password, String repeat) {
        // isFirstTime is not set here, so the launcher opens the slides first. signInScreen sets
        // it to false to skip them.
        AppDriver.launch();
        follow(OverviewActivity.class).findViewById(R.id.get_started).performClick();
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.signup_email, email);
        type(login, R.id.signup_password, password);
        type(login, R.id.signup_repeat_password, repeat);
        // Sends the form. The caller waits for the screen that follows.
        click(login, R.id.signup_next);
        return login;
    }

    /** A later run without a session: the sign-in screen. */
    static LoginActivity signInScreen() {
        // Marks the slides as seen, so the launcher, finding no session, opens LoginActivity
        // directly.
        prefs().set("isFirstTime", false);
        AppDriver.launch();
        return follow(LoginActivity.class);
    }

    static void signInWith(LoginActivity login, String email, String password) {
        type(login, R.id.login_email, email);
        type(login, R.id.login_password, password);
        click(login, R.id.signin_btn);
    }

    /**
     * signedInMain stores a session before launching, so Splash opens MainActivity instead of
     * sign-in.
     */
    static SettingsActivity settingsOfSignedInUser() throws Exception {
        MainActivity main = AppDriver.signedInMain();
        click(main, R.id.settings);
        return follow(SettingsActivity.class);
    }

    static ChangePasswordActivity changePasswordScreen() throws Exception {
        click(settingsOfSignedInUser(), R.id.change_pwd);
        return follow(ChangePasswordActivity.class);
    }

    /**
     * Sign-up must store the new account both as UserInfo JSON and as userId. The last check ties
     * that id to what the server returns from /v2/account for the new email.
     */
    @Test
    public void signUpStoresTheNewAccountAndOpensTheWalletStep() {
        LoginActivity login = signUpFromLauncher("ines@example.com", "Easel2025", "Easel2025");
        waitUntil(() -> shown(login, R.id.login_container) instanceof ConnectWalletFragment);
        Account account = new Gson().fromJson(prefs().getString("UserInfo"), Account.class);
        assertEquals("ines@example.com", account.getUser().getEmail());
        assertEquals(account.getUser().getId(), prefs().getString("userId"));
        assertTrue(ApiServer.get("ines@example.com", "/v2/account").contains(account.getUser().getId()));
    }

    @Test
    public void walletStepSkipGoesToPairing() {
        LoginActivity login = signUpFromLauncher("ines@example.com", "Easel2025", "Easel2025");
        waitUntil(() -> shown(login, R.id.login_container) instanceof ConnectWalletFragment);
        click(login, R.id.wallet_skip);
        waitUntil(() -> shown(login, R.id.login_container) instanceof PairFragment);
    }

    @Test
    public void joinFreeEndsSignUpOnTheMainScreenWithTheNewAccount() {
        LoginActivity login = signUpFromLauncher("ines@example.com", "Easel2025", "Easel2025");
        waitUntil(() -> shown(login, R.id.login_container) instanceof ConnectWalletFragment);
        click(login, R.id.wallet_skip);
        waitUntil(() -> shown(login, R.id.login_container) instanceof PairFragment);
        click(login, R.id.pair_skip);
        waitUntil(() -> shown(login, R.id.login_container) instanceof ChooseSubscriptionFragment);
        click(login, R.id.join_free);
        // Checked straight after the click with no wait, so join_free finishes the screen
        // synchronously, before Splash is even created.
        assertTrue(login.isFinishing());
        follow(SplashActivity.class);
        MainActivity main = follow(MainActivity.class);
        assertTrue(shown(main, R.id.mainFrameLayout) instanceof HomeFragment);
        click(main, R.id.settings);
        SettingsActivity settings = follow(SettingsActivity.class);
        // The settings screen shows the email of the account made by sign-up, not that of the
        // seeded user.
        assertEquals("ines@example.com", ((TextView) settings.findViewById(R.id.user_email)).getText().toString());
    }

    @Test
    public void signInGoesThroughSplashToTheMainScreen() {
        LoginActivity login = signInScreen();
        signInWith(login, AppDriver.EMAIL, AppDriver.PASSWORD);
        follow(SplashActivity.class);
        follow(MainActivity.class);
        // The sign-in screen finishes itself once it has started Splash.
        assertTrue(login.isFinishing());
        assertTrue(prefs().getString("UserInfo").contains(AppDriver.EMAIL));
    }

    @Test
    public void signInChecksEmptyFieldsAndShowsTheServersMessage() {
        LoginActivity login = signInScreen();
        signInWith(login, "", "");
        // Field errors are looked for as shown text anywhere in the window, because a Snackbar's
        // message is a TextView in the decor view and not a toast.
        waitUntil(() -> showsText(login.getWindow().getDecorView(), "Enter email"));
        signInWith(login, AppDriver.EMAIL, "");
        waitUntil(() -> showsText(login.getWindow().getDecorView(), "Enter password"));
        // A wrong password reaches the server. Its message is shown as a toast, no token is stored
        // and no screen is started.
        signInWith(login, AppDriver.EMAIL, "Canvas2023");
        waitForToast("Incorrect email or password");
        assertEquals("", prefs().getString("access_token"));
        assertNull(shadowOfApp().getNextStartedActivity());
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        LoginActivity login = signInScreen();
        click(login, R.id.forgot_password);
        waitUntil(() -> shown(login, R.id.login_container) instanceof ForgotPasswordFragment);
        type(login, R.id.forgot_pwd_email, AppDriver.EMAIL);
        click(login, R.id.forgot_pwd_next);
        // The toast text comes from the server's answer to POST /forgot. On success the email
        // field is cleared.
        waitForToast("Password reset instructions were sent to " + AppDriver.EMAIL);
        assertEquals("", ((EditText) login.findViewById(R.id.forgot_pwd_email)).getText().toString());
    }

    @Test
    public void forgotPasswordEmptyAndUnknownEmail() {
        LoginActivity login = signInScreen();
        click(login, R.id.forgot_password);
        waitUntil(() -> shown(login, R.id.login_container) instanceof ForgotPasswordFragment);
        click(login, R.id.forgot_pwd_next);
        // The empty-email check makes no request, so the toast is already there right after the
        // click, without a wait.
        assertEquals("Please enter email", ShadowToast.getTextOfLatestToast());
        type(login, R.id.forgot_pwd_email, "nobody@example.com");
        click(login, R.id.forgot_pwd_next);
        waitForToast("No account found for this email");
        // After a failed reset the typed email stays in the field, unlike after a success.
        assertEquals("nobody@example.com", ((EditText) login.findViewById(R.id.forgot_pwd_email)).getText().toString());
    }

    @Test
    public void changedPasswordLogsOutAndOnlyTheNewOneSignsIn() throws Exception {
        ChangePasswordActivity change = changePasswordScreen();
        type(change, R.id.current_password, AppDriver.PASSWORD);
        type(change, R.id.new_password, "Palette#2025");
        type(change, R.id.repeat_new_password, "Palette#2025");
        click(change, R.id.change_password);
        // A changed password ends the session. The app opens sign-in and clears the stored access
        // token.
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(shown(login, R.id.login_container) instanceof SignInFragment);
        assertEquals("", prefs().getString("access_token"));

        // The old password is now refused by the server. Only the new one reaches the main screen.
        signInWith(login, AppDriver.EMAIL, AppDriver.PASSWORD);
        waitForToast("Incorrect email or password");
        signInWith(login, AppDriver.EMAIL, "Palette#2025");
        follow(SplashActivity.class);
        follow(MainActivity.class);
    }

    @Test
    public void changePasswordFieldRulesAndMismatch() throws Exception {
        ChangePasswordActivity change = changePasswordScreen();
        type(change, R.id.current_password, AppDriver.PASSWORD);
        type(change, R.id.new_password, "Palette#2025");
        click(change, R.id.change_password);
        // The repeat field is still empty, so the fill check fails before any password rule runs.
        assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast());
        // Each case pairs a new password with a repeat that never matches it. The first two cases
        // still get their own rule message, which shows that the rules on the new password run
        // before the match check.
        String[][] cases = {
                {"Palette2025", "Password must contain at least one upper case, one lower case, and a number."},
                {"Pa#1", "Password is too short"},
                {"Palette#2025", "New Password and Repeat New Password should match."},
        };
        for (String[] c : cases) {
            type(change, R.id.new_password, c[0]);
            type(change, R.id.repeat_new_password, "Palette#2026");
            click(change, R.id.change_password);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // A condition that always holds idles the main looper once. Work posted by the clicks then
        // runs before the check that nothing was started.
        waitUntil(() -> true);
        assertNull(shadowOfApp().getNextStartedActivity());
        // No failed check touched the session: the token from sign-in is still stored.
        assertTrue(prefs().getString("access_token").length() > 0);
    }

    @Test
    public void logOutOpensSignInAndTheNextStartSkipsTheSlides() throws Exception {
        SettingsActivity settings = settingsOfSignedInUser();
        click(settings, R.id.lod_out);
        // Log-out finishes the settings screen itself instead of leaving it on the back stack.
        assertTrue(settings.isFinishing());
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(shown(login, R.id.login_container) instanceof SignInFragment);
        // Both the token and the cached account are cleared, so Splash finds no session on the
        // next start.
        assertEquals("", prefs().getString("access_token"));
        assertEquals("", prefs().getString("UserInfo"));

        // No step of this test marks the slides as seen. So the log-out itself leaves the app
        // starting at sign-in instead of at the slides.
        AppDriver.launch();
        LoginActivity next = follow(LoginActivity.class);
        assertTrue(shown(next, R.id.login_container) instanceof SignInFragment);
    }

    @Test
    public void switchOpensTheAppOnMyCollections() throws Exception {
        SettingsActivity settings = settingsOfSignedInUser();
        // The switch is stored as a setting and read on the next start, so the back press is what
        // ends this screen.
        click(settings, R.id.open_app_in_collection);
        click(settings, R.id.app_settings_back);
        assertTrue(settings.isFinishing());

        AppDriver.launch();
        MainActivity main = follow(MainActivity.class);
        assertTrue(shown(main, R.id.mainFrameLayout) instanceof CollectionsFragment);
        // The selected tab of the bottom bar is the one with a colour filter. Home has none, so
        // only one tab is marked.
        assertNotNull(((ImageView) main.findViewById(R.id.bottom_navigation_collections)).getColorFilter());
        assertNull(((ImageView) main.findViewById(R.id.bottom_navigation_home)).getColorFilter());
    }

    @Test
    public void manageSubscriptionShowsThePlanAndOpensTheSession() throws Exception {
        click(settingsOfSignedInUser(), R.id.manage_subscription);
        ManageSubscriptionActivity manage = follow(ManageSubscriptionActivity.class);
        // The seeded user's plan labels, and which subscription card is offered to a user on that
        // plan.
        assertEquals("Member", ((TextView) manage.findViewById(R.id.current_plan)).getText().toString());
        assertEquals("Free", ((TextView) manage.findViewById(R.id.next_bill_date)).getText().toString());
        assertEquals(View.GONE, manage.findViewById(R.id.free_card).getVisibility());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.patron_card).getVisibility());

        click(manage, R.id.patron_subscribe);
        Intent view = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The session address comes from GET /v2/billing/manage, which ApiServer builds on the
        // selvifen.api.url base, so the browser intent carries it unchanged.
        assertTrue(view.getDataString().startsWith(System.getProperty("selvifen.api.url") + "/billing/sessions/"));
    }

    @Test
    public void failedStripeSessionRequestShowsTheError() throws Exception {
        click(settingsOfSignedInUser(), R.id.manage_subscription);
        ManageSubscriptionActivity manage = follow(ManageSubscriptionActivity.class);
        // a refused session: the server answers 401
        prefs().set("access_token", "expired");
        // Drops the held session. Without this, getOauth would keep returning the valid signed-in
        // instance and never send the stored expired token.
        Oauth.setOauth(null);
        click(manage, R.id.collector_subscribe);
        waitForToast("Error getting Stripe Session");
        // Clears the first toast, so the second wait cannot pass on the same text.
        ShadowToast.reset();
        // no connection
        ApiServer.stop();
        try {
            click(manage, R.id.patron_subscribe);
            waitForToast("Error getting Stripe Session");
        } finally {
            ApiServer.start();
        }
        // Neither failure opens a browser or any other screen.
        assertNull(shadowOfApp().getNextStartedActivity());
    }

    @Test
    public void walletsAreListedShortened() throws Exception {
        click(settingsOfSignedInUser(), R.id.manage_wallets);
        ManageWalletsActivity wallets = follow(ManageWalletsActivity.class);
        RecyclerView rv = wallets.findViewById(R.id.wallets_recycler_view);
        // The wallet list is filled only after the network answer, so its adapter is empty until
        // then.
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Without a layout pass the RecyclerView has bound no rows, and
        // findViewHolderForAdapterPosition would return null.
        layOut(rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        TextView address = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wallet_address);
        // The address is shown shortened, with its start and end joined by "...", not in full.
        assertEquals("0x576a...87828", address.getText().toString());
        assertEquals(View.VISIBLE, wallets.findViewById(R.id.wallet_container).getVisibility());
        assertEquals(View.GONE, wallets.findViewById(R.id.connect_wallet).getVisibility());
    }

    @Test
    public void userWithoutWalletsSeesConnectWallet() {
        LoginActivity login = signInScreen();
        // Signs in as the second seeded user, who has no linked wallet.
        signInWith(login, "theo@example.com", "Curator2024");
        follow(SplashActivity.class);
        MainActivity main = follow(MainActivity.class);
        click(main, R.id.settings);
        click(follow(SettingsActivity.class), R.id.manage_wallets);
        ManageWalletsActivity wallets = follow(ManageWalletsActivity.class);
        waitUntil(() -> wallets.findViewById(R.id.connect_wallet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, wallets.findViewById(R.id.wallet_container).getVisibility());
        // With an empty wallet list, both the list and the loader are hidden, and only the connect
        // button remains.
        assertEquals(View.GONE, wallets.findViewById(R.id.wallet_loader).getVisibility());
    }

    static ShadowApplication shadowOfApp() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Whether a shown TextView under root has exactly this text (a Snackbar's message, for one). */
    static boolean showsText(View root, String text) {
        // isShown rules out views that are hidden or sit under a hidden parent. An old Snackbar or
        // a hidden label with the same text does not count.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first search that stops at the first match.
                if (showsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    // Answers that are not JSON, answers after the screen was left, and the caller told to Splash

    /** Until the test ends, the app's requests go through this interceptor to the stand-in. */
    public static void intercept(Interceptor interceptor) throws ReflectiveOperationException {
        // Same base URL and Gson converter as the app, with only the interceptor added. Each call
        // replaces the previous swap, so only the latest interceptor is active.
        setClient(new Retrofit.Builder().baseUrl(System.getProperty("selvifen.api.url"))
                .client(new OkHttpClient.Builder().addInterceptor(interceptor).build())
                .addConverterFactory(GsonConverterFactory.create()).build());
    }

    /** Puts retrofit in BDApiClient's place; with null, the app builds its own again. */
    static void setClient(Retrofit retrofit) throws ReflectiveOperationException {
        Field client = BDApiClient.class.getDeclaredField("retrofit");
        Field service = BDApiClient.class.getDeclaredField("bdApiService");
        client.setAccessible(true);
        service.setAccessible(true);
        client.set(null, retrofit);
        // The cached service was made from the previous Retrofit. It is cleared so that requests
        // do not keep going through it.
        service.set(null, null);
    }

    /** Ends an intercept(): called after each test of a class that uses it. */
    public static void endIntercept() throws ReflectiveOperationException {
        // Waits out requests still passing through the interceptor before it is removed, so their
        // answers are handled within this test.
        AppDriver.settle();
        setClient(null);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Runs after every test of this class, including those that never intercepted. With
        // nothing swapped, setting null is harmless.
        endIntercept();
    }

    /** Answers requests to path with code and a body that is not JSON (a proxy's page, or nothing). */
    public static Interceptor answering(String path, int code, String body) {
        // Only the exact encoded path is answered here. Every other request goes on to ApiServer.
        // The body is sent as text/html, so reading it as JSON fails, and it is empty in one case.
        return chain -> !chain.request().url().encodedPath().equals(path) ? chain.proceed(chain.request())
                : new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("Error").body(ResponseBody.create(body, MediaType.get("text/html"))).build();
    }

    /** Runs action on the main thread once a request to path is sent, before its answer is handled. */
    static Interceptor whenSent(String path, Runnable action) {
        return chain -> {
            // The action is posted rather than run, because this runs on an OkHttp thread. It is
            // queued ahead of the answer's callback on the main looper, so it runs first when the
            // looper idles.
            if (chain.request().url().encodedPath().equals(path)) new Handler(Looper.getMainLooper()).post(action);
            return chain.proceed(chain.request());
        };
    }

    /** The user leaves the screen: the fragment shown in the container goes. */
    static void leave(FragmentActivity activity, int containerId) {
        // commitNow removes the fragment at once. It expects a fragment to be shown in the
        // container.
        activity.getSupportFragmentManager().beginTransaction().remove(shown(activity, containerId)).commitNow();
    }

    static void select(LoginActivity login, int action) {
        // Picks a screen through LoginViewModel by its action string instead of tapping through
        // the flow, then waits until a fragment is shown.
        new ViewModelProvider(login).get(LoginViewModel.class).selectAction(login.getString(action));
        waitUntil(() -> shown(login, R.id.login_container) != null);
    }

    @Test
    public void joinFreeNamesItsScreenToSplash() {
        LoginActivity login = signInScreen();
        select(login, R.string.choose_subscription);
        click(login, R.id.join_free);
        // Splash gets the name of the screen that sent the user there.
        assertEquals("ChooseSubscriptionFragment", AppDriver.nextStarted().getStringExtra("caller"));
    }

    @Test
    public void errorAnswersThatAreNotJsonShowNothingAndCloseTheDialog() throws Exception {
        LoginActivity login = signInScreen();
        String[] bodies = {"<html><body>502 Bad Gateway</body></html>", ""};
        for (String body : bodies) {
            // A new interceptor for each body. The 502 is answered before the request reaches
            // ApiServer.
            intercept(answering("/v2/oauth/token", 502, body));
            signInWith(login, AppDriver.EMAIL, AppDriver.PASSWORD);
            AppDriver.settle();
            // The progress dialog closes and the button works again, even though the error body
            // could not be read.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(login.findViewById(R.id.signin_btn).isClickable());
        }
        select(login, R.string.forgot_password);
        type(login, R.id.forgot_pwd_email, AppDriver.EMAIL);
        for (String body : bodies) {
            intercept(answering("/forgot", 502, body));
            click(login, R.id.forgot_pwd_next);
            AppDriver.settle();
        }
        // A non-JSON error shows no toast and starts no screen, for either request.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOfApp().getNextStartedActivity());
    }

    @Test
    public void answersAfterTheScreenWasLeftAreDropped() throws Exception {
        LoginActivity login = signInScreen();
        // Leaves sign-in when the account request goes out, after the token was already granted.
        // The account answer then arrives with no screen to take it.
        intercept(whenSent("/v2/account", () -> leave(login, R.id.login_container)));
        signInWith(login, AppDriver.EMAIL, AppDriver.PASSWORD);
        AppDriver.settle();
        // The late account answer starts neither Splash nor any other screen.
        assertNull(shadowOfApp().getNextStartedActivity());

        // a password reset answered, then one that gets no answer
        intercept(whenSent("/forgot", () -> leave(login, R.id.login_container)));
        // First the reset request gets its answer after the screen was left. Then it gets none at
        // all, because the server is stopped.
        for (boolean serverUp : new boolean[]{true, false}) {
            select(login, R.string.forgot_password);
            type(login, R.id.forgot_pwd_email, AppDriver.EMAIL);
            if (!serverUp) ApiServer.stop();
            try {
                click(login, R.id.forgot_pwd_next);
                AppDriver.settle();
            } finally {
                ApiServer.start();
            }
            // The late answer or failure does not put a fragment back into the container.
            assertNull(shown(login, R.id.login_container));
        }
        // No toast is shown for an answer or a failure that arrives after the screen was left.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
