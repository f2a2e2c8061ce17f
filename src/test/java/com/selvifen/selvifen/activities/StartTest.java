/*
 * Follows the app's launch routes. A first run goes through the slides to sign-up; later runs go
 * to sign-in or home, depending on the stored session. It also covers the connection error screen
 * and its retry, the bottom tabs and settings. follow is given the activity each step is expected
 * to start. shown is also used by other test classes to read the fragment in a container.
 */
package com.selvifen.selvifen.activities;

import static com.selvifen.selvifen.AppDriver.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selvifen.selvifen.AppDriver;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.fragments.ArtistsFragment;
import com.selvifen.selvifen.fragments.CollectionsFragment;
import com.selvifen.selvifen.fragments.DisplaysFragment;
import com.selvifen.selvifen.fragments.HomeFragment;
import com.selvifen.selvifen.fragments.SignInFragment;
import com.selvifen.selvifen.fragments.SignUpFragment;
import com.selvifen.stubs.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppDriver.fresh();
    }

    static Fragment shown(FragmentActivity activity, int containerId) {
        // Returns null when the container holds no fragment, which SignUpRulesTest relies on after
        // leaving the screen.
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    @Test
    public void firstRunShowsTheSlidesThenSignUp() {
        AppDriver.launch();
        OverviewActivity overview = follow(OverviewActivity.class);
        assertEquals(3, ((androidx.viewpager2.widget.ViewPager2) overview.findViewById(R.id.overview_view_pager))
                .getAdapter().getItemCount());

        overview.findViewById(R.id.get_started).performClick();
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(shown(login, R.id.login_container) instanceof SignUpFragment);
    }

    @Test
    public void laterRunWithoutSessionOpensSignIn() {
        // Marks the first run as done, so launch skips the slides.
        AppSharedRef.getInstance(RuntimeEnvironment.getApplication()).set("isFirstTime", false);
        AppDriver.launch();
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(shown(login, R.id.login_container) instanceof SignInFragment);
    }

    @Test
    public void storedSessionOpensHome() throws Exception {
        MainActivity main = AppDriver.signedInMain();
        assertTrue(shown(main, R.id.mainFrameLayout) instanceof HomeFragment);
    }

    @Test
    public void refusedSessionOpensSignIn() throws Exception {
        AppDriver.signIn();
        // The stored token is replaced by one the stub server is expected to refuse, and the held
        // Oauth is cleared, so launch must use the stored one.
        AppSharedRef.getInstance(RuntimeEnvironment.getApplication()).set("access_token", "expired");
        com.selvifen.selvifen.model.v2.Oauth.setOauth(null);
        AppDriver.launch();
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(shown(login, R.id.login_container) instanceof SignInFragment);
    }

    @Test
    public void noConnectionShowsTheErrorAndRetryGoesBackThroughSplash() throws Exception {
        AppDriver.signIn();
        // The stub server is stopped before launch, so the start-up request fails.
        ApiServer.stop();
        try {
            AppDriver.launch();
            ConnectionErrorActivity error = follow(ConnectionErrorActivity.class);
            // Restarted before retry, so the second pass through splash reaches the main screen.
            ApiServer.start();
            error.findViewById(R.id.retry).performClick();
            follow(SplashActivity.class);
            follow(MainActivity.class);
        } finally {
            // Restarted in finally as well, so a failed assertion does not leave the server down
            // for later tests.
            ApiServer.start();
        }
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        MainActivity main = AppDriver.signedInMain();
        int[] tabs = {R.id.bottom_navigation_collections, R.id.bottom_navigation_artists,
                R.id.bottom_navigation_displays, R.id.bottom_navigation_home};
        Class<?>[] fragments = {CollectionsFragment.class, ArtistsFragment.class, DisplaysFragment.class,
                HomeFragment.class};
        // Home is the starting tab, so it is clicked last, to check that returning to it shows its
        // fragment again.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppDriver.waitUntil(() -> true);
            assertEquals(fragments[i], shown(main, R.id.mainFrameLayout).getClass());
        }
    }

    @Test
    public void settingsOpenFromHome() throws Exception {
        MainActivity main = AppDriver.signedInMain();
        main.findViewById(R.id.settings).performClick();
        follow(SettingsActivity.class);
    }

    // The slides after a rotation

    @Test
    public void aRotatedSlideShowsTheSamePage() {
        ActivityController<OverviewActivity> overview = Robolectric.buildActivity(OverviewActivity.class).setup();
        ((androidx.viewpager2.widget.ViewPager2) overview.get().findViewById(R.id.overview_view_pager))
                .setCurrentItem(1, false);
        AppDriver.waitUntil(() -> true);
        overview.recreate();
        AppDriver.waitUntil(() -> true);
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so "f1" is the
        // restored second page, which must still show the second title.
        Fragment page = overview.get().getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(overview.get().getString(R.string.overview_title_2),
                ((TextView) page.requireView().findViewById(R.id.overview_title)).getText().toString());
    }
}
