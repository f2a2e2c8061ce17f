/*
 * Checks the sign-up form's local validation in its order, and how the form reacts when the server
 * refuses or the account fetch goes wrong. Helpers shared with AccountJobsTest type into the
 * fields and press next, and intercept lets a test answer or hook a request path. tearDown ends
 * interception after every test. Each refused case must leave the SignUpFragment on screen.
 */
package com.selvifen.selvifen.activities;

import static com.selvifen.selvifen.AppDriver.waitForToast;
import static com.selvifen.selvifen.AppDriver.waitUntil;
import static com.selvifen.selvifen.activities.AccountJobsTest.answering;
import static com.selvifen.selvifen.activities.AccountJobsTest.click;
import static com.selvifen.selvifen.activities.AccountJobsTest.intercept;
import static com.selvifen.selvifen.activities.AccountJobsTest.leave;
import static com.selvifen.selvifen.activities.AccountJobsTest.prefs;
import static com.selvifen.selvifen.activities.AccountJobsTest.signUpFromLauncher;
import static com.selvifen.selvifen.activities.AccountJobsTest.type;
import static com.selvifen.selvifen.activities.AccountJobsTest.whenSent;
import static com.selvifen.selvifen.activities.StartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selvifen.selvifen.AppDriver;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.fragments.SignUpFragment;
import com.selvifen.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sign-up form's checks, in their order, and the server's refusal of a taken email. */
@RunWith(RobolectricTestRunner.class)
public class SignUpRulesTest {

    @Before
    public void setUp() {
        AppDriver.fresh();
    }

    @Test
    public void eachCheckStopsTheSignUpWithItsMessage() {
        // An empty email is refused first, even with valid matching passwords.
        LoginActivity login = signUpFromLauncher("", "Easel2025", "Easel2025");
        assertEquals("Please enter email address", ShadowToast.getTextOfLatestToast());
        // Each row breaks one rule while every rule checked before it passes, so the toast shows
        // which rule comes next: email format, missing password, character classes (lower only,
        // upper only, no digit), length, then the repeat.
        String[][] cases = {
                // email, password, repeat, message
                {"ines@example", "Easel2025", "Easel2025", "enter a valid email address"},
                {"ines@example.com", "", "", "Password is missing"},
                {"ines@example.com", "easel2025", "easel2025", "Password must contain at least one upper case, one lower case, and a number"},
                {"ines@example.com", "EASEL2025", "EASEL2025", "Password must contain at least one upper case, one lower case, and a number"},
                {"ines@example.com", "EaselArt", "EaselArt", "Password must contain at least one upper case, one lower case, and a number"},
                {"ines@example.com", "Ease202", "Ease202", "Password is too short"},
                {"ines@example.com", "Easel2025", "Easel2026", "Password and Repeat Password should match."},
        };
        // Ease202 has all three classes but only seven characters. It gets the length message, so
        // length is checked after the class rule.
        for (String[] c : cases) {
            type(login, R.id.signup_email, c[0]);
            type(login, R.id.signup_password, c[1]);
            type(login, R.id.signup_repeat_password, c[2]);
            click(login, R.id.signup_next);
            // The email/password label tells which row failed.
            assertEquals(c[0] + "/" + c[1], c[3], ShadowToast.getTextOfLatestToast());
        }
        // Lets queued work run before checking that the form is still shown.
        waitUntil(() -> true);
        assertTrue(shown(login, R.id.login_container) instanceof SignUpFragment);
        // The account the server reports for this email does not contain it, so no case led to an
        // account being created.
        assertFalse(ApiServer.get("ines@example.com", "/v2/account").contains("ines@example.com"));
    }

    @Test
    public void takenEmailFailsAndTheFormStays() {
        // Uses the email of the driver's existing account, which the server refuses with a FAILED
        // toast.
        LoginActivity login = signUpFromLauncher(AppDriver.EMAIL, "Easel2025", "Easel2025");
        waitForToast("FAILED");
        assertEquals(View.VISIBLE, login.findViewById(R.id.signup_next).getVisibility());
        assertTrue(shown(login, R.id.login_container) instanceof SignUpFragment);
        // No token is stored; a missing key reads as an empty string.
        assertEquals("", prefs().getString("access_token"));
    }

    // The account fetched after signing up: refused, or answered after the screen was left

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Ends any interception a test installed so later tests reach the stub server unchanged.
        AccountJobsTest.endIntercept();
    }

    @Test
    public void refusedAccountClosesTheDialogAndTheFormCanBeSentAgain() throws Exception {
        // The account fetch that follows sign-up answers 500 with an empty body.
        intercept(answering("/v2/account", 500, ""));
        LoginActivity login = signUpFromLauncher("ines@example.com", "Easel2025", "Easel2025");
        AppDriver.settle();
        // The progress dialog must be closed and the next button visible again, so the form can be
        // sent again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.signup_next).getVisibility());
        assertTrue(shown(login, R.id.login_container) instanceof SignUpFragment);
    }

    @Test
    public void accountAnsweredAfterTheScreenWasLeftIsDropped() throws Exception {
        // A one-slot array lets the lambda reach the activity, which is only assigned once
        // signUpFromLauncher returns.
        LoginActivity[] login = new LoginActivity[1];
        // When the account request goes out, the test leaves the login container. The reply that
        // comes afterwards must not put a fragment back.
        intercept(whenSent("/v2/account", () -> leave(login[0], R.id.login_container)));
        login[0] = signUpFromLauncher("ines@example.com", "Easel2025", "Easel2025");
        AppDriver.settle();
        assertNull(shown(login[0], R.id.login_container));
    }
}
