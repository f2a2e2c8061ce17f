package com.selvifen.selvifen.activities;

import static com.selvifen.selvifen.activities.ArtworkAndDisplaysJobsTest.FEATURED;
import static com.selvifen.selvifen.activities.ArtworkAndDisplaysJobsTest.SIGNAL_BLOOM;
import static com.selvifen.selvifen.activities.ArtworkAndDisplaysJobsTest.displaysTab;
import static com.selvifen.selvifen.activities.ArtworkAndDisplaysJobsTest.openFeatured;
import static com.selvifen.selvifen.activities.ArtworkAndDisplaysJobsTest.openSignalBloom;
import static com.selvifen.selvifen.activities.ArtworkAndDisplaysJobsTest.row;
import static com.selvifen.selvifen.activities.ArtworkAndDisplaysJobsTest.signedIn;
import static com.selvifen.selvifen.activities.ArtworkAndDisplaysJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvifen.selvifen.AppDriver;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.ThemeableMediaRouteActionProvider;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.stubs.cast.CastStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CastJobsTest {
    /**
     * The channel the play message must go on; castTheOpenArtwork compares the first sent
     * message's namespace with it.
     */
    static final String NAMESPACE = "urn:x-cast:com.selvifen.canvas.chromecast";

    @Before
    public void setUp() {
        // connectToACastDevice opens by expecting a disabled route button, so no device may be
        // offered yet when a test begins.
        AppDriver.fresh();
    }

    static void idle() {
        // Runs every task already queued on the main looper. Without it, assertions made right
        // after offerDevice or connect would see views not yet updated.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The artwork screen's banner of the connected device. */
    static View banner(ArtworkActivity artwork) {
        return artwork.findViewById(R.id.castDeviceContainer);
    }

    /** The artwork screen of Signal Bloom, connected to a Cast device offered after it opened. */
    static ArtworkActivity connectedArtwork() throws Exception {
        // The device is offered only after the screen is up, so the screen must pick it up while
        // running rather than find it at creation. Each step is idled before the next.
        ArtworkActivity artwork = openSignalBloom(signedIn());
        CastStandIn.offerDevice("Den TV");
        idle();
        CastStandIn.connect();
        idle();
        return artwork;
    }

    @Test
    public void connectToACastDevice() throws Exception {
        ArtworkActivity artwork = openSignalBloom(signedIn());
        MediaRouteButton button = artwork.findViewById(R.id.media_route_button);
        // Before any device is offered, the route button is disabled and the banner is GONE.
        assertFalse(button.isEnabled());
        assertEquals(View.GONE, banner(artwork).getVisibility());

        CastStandIn.offerDevice("Den TV");
        idle();
        // The offer alone enables the button; the banner appears only after connect.
        assertTrue(button.isEnabled());
        CastStandIn.connect();
        idle();
        assertEquals(View.VISIBLE, banner(artwork).getVisibility());
        assertEquals("Den TV", text(artwork.findViewById(R.id.castDeviceName)));
    }

    @Test
    public void castTheOpenArtwork() throws Exception {
        ArtworkActivity artwork = connectedArtwork();
        // One click on a connected screen's banner sends exactly one message.
        banner(artwork).performClick();

        assertEquals(1, CastStandIn.sentMessages().size());
        assertEquals(NAMESPACE, CastStandIn.sentMessages().get(0).namespace);
        // The payload is a JSON object with a command and a data object carrying artwork id,
        // playlist id, interval and an auth object.
        JsonObject message = JsonParser.parseString(CastStandIn.sentMessages().get(0).message).getAsJsonObject();
        assertEquals("play", message.get("command").getAsString());
        JsonObject data = message.getAsJsonObject("data");
        assertEquals(SIGNAL_BLOOM, data.get("artworkId").getAsString());
        assertEquals(FEATURED, data.get("playlistId").getAsString());
        assertEquals(120000, data.get("interval").getAsLong());
        JsonObject auth = data.getAsJsonObject("auth");
        // The token must be the one Oauth holds for the signed-in session, with a fixed token type
        // and a fixed user id.
        assertEquals(Oauth.getOauth(artwork).getAccessToken(), auth.get("token").getAsString());
        assertEquals("Bearer", auth.get("tokenType").getAsString());
        assertEquals("ff6a8055-fa8f-42fc-b831-5658eb9b33f0", auth.get("userId").getAsString());
    }

    @Test
    public void theDisplaysTabOffersTheCastMenuItemAndShowsTheConnectedDevice() throws Exception {
        MainActivity main = displaysTab(signedIn());
        // Lets queued work finish before the toolbar menu is looked up.
        idle();
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar_devices)).getMenu()
                .findItem(R.id.media_route_menu_item);
        ThemeableMediaRouteActionProvider provider =
                (ThemeableMediaRouteActionProvider) MenuItemCompat.getActionProvider(item);
        // The cast menu item stays hidden while no route is offered and turns visible once one is.
        assertFalse(item.isVisible());

        CastStandIn.offerDevice("Den TV");
        idle();
        assertTrue(item.isVisible());
        assertNotNull(provider.getMediaRouteButton());
        // The hint on the cast button: MainActivity listens for the Cast state while resumed
        assertNotNull(ReflectionHelpers.getField(main, "mIntroductoryOverlay"));

        CastStandIn.connect();
        idle();
        // Connecting shows the same banner views on the main screen as on the artwork screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.castDeviceContainer).getVisibility());
        assertEquals("Den TV", text(main.findViewById(R.id.castDeviceName)));
    }

    @Test
    public void aSessionStartedElsewhereShowsOnTheArtworkScreenUntilItEnds() throws Exception {
        MainActivity main = signedIn();
        CastStandIn.offerDevice("Den TV");
        idle();
        CastStandIn.connect();
        idle();
        // The session is connected before this screen exists, so the screen must read the current
        // session when it starts instead of waiting for a connect event.
        ArtworkActivity artwork = openSignalBloom(main);
        assertEquals(View.VISIBLE, banner(artwork).getVisibility());
        assertEquals("Den TV", text(artwork.findViewById(R.id.castDeviceName)));
        banner(artwork).performClick();
        assertEquals(1, CastStandIn.sentMessages().size());

        // Ends the session from outside the screen by unselecting the route with a disconnected
        // reason. The banner must hide once the callback has been idled.
        MediaRouter.getInstance(RuntimeEnvironment.getApplication()).unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED);
        idle();
        assertEquals(View.GONE, banner(artwork).getVisibility());
    }

    // ---- a closed artwork screen ----

    @Test
    public void aClosedArtworkScreenNoLongerFollowsTheSession() throws Exception {
        row(openFeatured(signedIn()), 1).performClick();
        // Builds the artwork screen from the intent that the row click started, so its lifecycle
        // can be driven by hand.
        ActivityController<ArtworkActivity> screen =
                Robolectric.buildActivity(ArtworkActivity.class, AppDriver.nextStarted()).setup();
        // The screen is paused, stopped and destroyed before any device appears, so a later
        // connect must leave its banner GONE.
        screen.pause().stop().destroy();

        CastStandIn.offerDevice("Den TV");
        idle();
        CastStandIn.connect();
        idle();
        assertEquals(View.GONE, banner(screen.get()).getVisibility());
    }
}
