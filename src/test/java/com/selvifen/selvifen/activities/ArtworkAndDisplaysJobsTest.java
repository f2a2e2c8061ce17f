/*
 * End-to-end Robolectric tests of the artwork screen and the Displays tab, run against the
 * ApiServer test server. Each test signs in, moves through the app by clicking views and following
 * started activities, waits for asynchronous answers with waitUntil or AppDriver.settle, and then
 * checks both the screen and what the server recorded. Static helpers chain into navigation paths:
 * signedIn, then openFeatured, then openSignalBloom; or displaysTab, then openSettings or
 * scanNewDisplay. Other helpers read state: sheet, text, selected, lastPlay and serverDisplays.
 * Tests share the selected-device preference, the latest dialog and toast, and the server's stored
 * devices. Per test, setUp sets a system property that tearDown clears, and endIntercept removes
 * any installed network interceptor.
 */
package com.selvifen.selvifen.activities;

import static com.selvifen.selvifen.AppDriver.follow;
import static com.selvifen.selvifen.AppDriver.layOut;
import static com.selvifen.selvifen.AppDriver.waitForToast;
import static com.selvifen.selvifen.AppDriver.waitUntil;
import static com.selvifen.selvifen.activities.AccountJobsTest.intercept;
import static com.selvifen.selvifen.activities.AccountJobsTest.leave;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvifen.selvifen.AppDriver;
import com.selvifen.selvifen.ArtworkHandler;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.common.Utils;
import com.selvifen.selvifen.fragments.ChooseSubscriptionFragment;
import com.selvifen.selvifen.fragments.CollectionArtworksFragment;
import com.selvifen.selvifen.fragments.ConnectWalletFragment;
import com.selvifen.selvifen.fragments.DeviceDetailsFragment;
import com.selvifen.selvifen.fragments.PairFragment;
import com.selvifen.selvifen.model.v2.Devices.Device;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.stubs.ApiServer;
import com.selvifen.stubs.cast.CastStandIn;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric gives these JVM tests Android views, the main looper and shadows, so the tests can
 * click views and read toasts, dialogs and WebView loads.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtworkAndDisplaysJobsTest {
    /**
     * Id of the Featured collection; every play started from Featured sends it as playlistId.
     */
    static final String FEATURED = "05bd1e8a-2ad2-4ac8-ab36-aa2a7abd94aa";
    /**
     * Artwork id of Featured's second row, which openSignalBloom opens.
     */
    static final String SIGNAL_BLOOM = "7446be32-7f45-4a44-9f78-b50a43069a41";
    /**
     * Id of the first seeded display, named "Living room"; it is the first row of every display
     * list here.
     */
    static final String LIVING_ROOM = "fb1877a9-a80c-4e45-85b4-5562abeea41b";
    /**
     * Id of the second seeded display, named "Studio"; several tests remove it.
     */
    static final String STUDIO = "2d7c81ab-1666-4862-a6a1-38570d095289";

    @Before
    public void setUp() {
        // Runs before the spinner property is set, so whatever AppDriver.fresh starts is created
        // before the spinner behaviour changes.
        AppDriver.fresh();
        // As on a device, a spinner reports its selection when laid out, with the selected view;
        // Robolectric's legacy shadow reports it at once with no view
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // System properties are global to the JVM, so the property is cleared here to keep it from
        // reaching later test classes.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    static MainActivity signedIn() throws Exception {
        // Every test that needs a signed-in user starts here, on MainActivity.
        return AppDriver.signedInMain();
    }

    /** Waits for the list's rows and lays them out. */
    static RecyclerView rows(RecyclerView rv) {
        // The adapter can be null until the first answer binds, so both checks are needed. A list
        // that stays empty never meets this condition, which is why the placeholder test reads
        // visibility instead of calling rows.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Without a layout pass the RecyclerView has made no view holders, and row would find
        // none.
        layOut(rv);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // asking for an off-screen row throws a NullPointerException here.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home's "see all" of the featured collection: its page with the artwork rows. */
    static RecyclerView openFeatured(MainActivity main) {
        // The "see all" button belongs to the home layout, which is hidden until home has loaded;
        // clicking earlier would miss it.
        waitUntil(() -> main.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.see_all_featured).performClick();
        // The click swaps a fragment into mainFrameLayout, and the recycler view can only be found
        // once CollectionArtworksFragment is there.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout)
                instanceof CollectionArtworksFragment);
        return rows(main.findViewById(R.id.collection_artworks_recyclerview));
    }

    /** Opens Featured's second row, Signal Bloom (a video with a price). */
    static ArtworkActivity openSignalBloom(MainActivity main) {
        // Position 1 is the second row. follow returns the ArtworkActivity that the click started.
        row(openFeatured(main), 1).performClick();
        return follow(ArtworkActivity.class);
    }

    static View sheet(int id) {
        // Artwork details sit in a dialog, so this reads from whichever dialog was shown last.
        // Once a newer ArtworkActivity shows its own sheet, later calls read that newer one.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static String text(View view) {
        // A cast, so passing a view that is not a TextView throws a ClassCastException.
        return ((TextView) view).getText().toString();
    }

    static String selected() {
        // The chosen displays are kept as one string of ids, each followed by a comma: "id1,id2,"
        // for two and "" for none.
        return AppSharedRef.getInstance(RuntimeEnvironment.getApplication()).getString(Utils.selectedDeviceList);
    }

    static JsonObject lastPlay() {
        // Parses the body of the latest play request that ApiServer received, giving access to
        // artworkId, playlistId and deviceIds.
        return JsonParser.parseString(ApiServer.lastPlayRequest()).getAsJsonObject();
    }

    static String glideRequest(ArtworkActivity artwork, int id) {
        // Glide stores a view's request in that tag. String.valueOf turns it into the request's
        // text, which includes "model=" and the loaded source; a view with no request yields
        // "null".
        return String.valueOf(artwork.findViewById(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void viewAnArtwork() throws Exception {
        // One artwork is checked across four surfaces: the sheet's text fields, the images loaded
        // by Fresco and Glide, the WebView's player page and that page's own asset.
        ArtworkActivity artwork = openSignalBloom(signedIn());

        assertEquals("Signal Bloom", text(sheet(R.id.artwork_name_in_detail)));
        assertEquals("Kofi Mensah", text(sheet(R.id.artist_name_in_details)));
        assertEquals("$120.00", text(sheet(R.id.price)));
        assertEquals("Motion artist building slow generative loops from radio noise.", text(sheet(R.id.about_artist)));
        assertEquals("Generative loop, 6 minutes.", text(sheet(R.id.artwork_desc)));
        // The base URL comes from this property, so the expected image and video URLs follow
        // whichever server address the run was given.
        String api = System.getProperty("selvifen.api.url");
        // Fresco keeps the image in the view's controller, whose text holds the requested URL.
        assertTrue(((SimpleDraweeView) sheet(R.id.artist_profile_pic_in_detail)).getController().toString()
                .contains(api + "/media/artists/kofi.png"));
        // Glide keeps each view's request: the thumbnail's image and the loader GIF
        assertTrue(glideRequest(artwork, R.id.thumbnail).contains("model=" + api + "/media/artworks/bloom.jpg"));
        assertTrue(glideRequest(artwork, R.id.spinner).contains("model=" + R.drawable.selvifen_spinner_transparent));

        // A video artwork loads the bundled landscape player page, with the video URL passed in
        // its vid query parameter.
        WebView page = artwork.findViewById(R.id.video_view);
        assertEquals("file:///android_asset/www/landscapePlayer.html?vid=" + api + "/media/artworks/bloom.mp4",
                shadowOf(page).getLastLoadedUrl());
        // The player page calls back into the app through the object registered under this name.
        assertTrue(shadowOf(page).getJavascriptInterface("artworkHandler") instanceof ArtworkHandler);
        // Reads the bundled page to confirm it has a video element and calls
        // artworkHandler.hide(), linking the asset to the interface checked above.
        try (InputStream in = artwork.getAssets().open("www/landscapePlayer.html")) {
            String html = new String(in.readAllBytes());
            assertTrue(html.contains("<video") && html.contains("artworkHandler.hide()"));
        }
    }

    @Test
    public void playAnArtworkOnAChosenDisplay() throws Exception {
        ArtworkActivity artwork = openSignalBloom(signedIn());
        // open_devices lives in the sheet, while the display list it shows is part of the
        // activity's layout.
        sheet(R.id.open_devices).performClick();
        View list = artwork.findViewById(R.id.devices_list_container2);
        assertEquals(View.VISIBLE, list.getVisibility());

        RecyclerView displays = rows(artwork.findViewById(R.id.devicesListRecyclerView));
        // Two displays are seeded, in the order Living room, Studio.
        assertEquals(2, displays.getAdapter().getItemCount());
        // Tapping Studio leaves the selection at Studio alone, with the trailing comma of the
        // stored format.
        row(displays, 1).performClick();
        assertEquals(STUDIO + ",", selected());

        artwork.findViewById(R.id.play_artwork_on_device).performClick();
        // The list closes once the play call has been handled, so the recorded request is read
        // only after that.
        waitUntil(() -> list.getVisibility() == View.GONE);
        JsonObject play = lastPlay();
        assertEquals(SIGNAL_BLOOM, play.get("artworkId").getAsString());
        assertEquals(FEATURED, play.get("playlistId").getAsString());
        // deviceIds goes out as a JSON array built from the selection string, without the trailing
        // comma: "STUDIO," becomes ["STUDIO"].
        assertEquals("[\"" + STUDIO + "\"]", play.get("deviceIds").toString());
    }

    /** The Displays tab, once its list has answered. */
    static MainActivity displaysTab(MainActivity main) {
        // The devices loader exists only after the tab's view has been inflated, hence the null
        // check before reading its visibility. Its becoming GONE marks the list's answer as
        // handled.
        main.findViewById(R.id.bottom_navigation_displays).performClick();
        waitUntil(() -> main.findViewById(R.id.devices_loader) != null
                && main.findViewById(R.id.devices_loader).getVisibility() == View.GONE);
        return main;
    }

    @Test
    public void thePriceIsInDollarsOrEtherAndAStillArtworkLoadsNoPage() throws Exception {
        MainActivity main = signedIn();
        // Row 2, Quiet Platform, is a still image with no price, so the price view hides and the
        // WebView never loads a page.
        row(openFeatured(main), 2).performClick();
        ArtworkActivity still = follow(ArtworkActivity.class);
        assertEquals("Quiet Platform", text(sheet(R.id.artwork_name_in_detail)));
        assertEquals(View.GONE, sheet(R.id.price).getVisibility());
        assertNull(shadowOf((WebView) still.findViewById(R.id.video_view)).getLastLoadedUrl());

        // A token's price: its first two digits over ten, in ETH; a shorter one is not shown
        JsonObject token = JsonParser.parseString(ApiServer.get(AppDriver.EMAIL, "/v2/collections/" + FEATURED))
                .getAsJsonObject().getAsJsonObject("collection").getAsJsonArray("artwork").get(2).getAsJsonObject();
        // Each pair is a raw token price and the text expected in the sheet. Null means the price
        // view is hidden: "2500000" reads its first two digits, 25, as 2.5 ETH.
        for (String[] price : new String[][]{{"2500000", "2.5 ETH"}, {"25", null}}) {
            JsonObject metadata = new JsonObject();
            metadata.addProperty("price", price[0]);
            // add replaces the tokenMetadata from the previous pass, so each run sees only its own
            // price.
            token.add("tokenMetadata", metadata);
            // A new ArtworkActivity per price shows a new sheet, and sheet then reads that latest
            // dialog.
            Robolectric.buildActivity(ArtworkActivity.class, new Intent(main, ArtworkActivity.class)
                    .putExtra("artwork", token.toString()).putExtra("collection_id", FEATURED)).setup();
            if (price[1] != null) {
                assertEquals(price[1], text(sheet(R.id.price)));
            } else {
                assertEquals(View.GONE, sheet(R.id.price).getVisibility());
            }
        }
    }

    @Test
    public void playACollectionOrOneOfItsRowsFromTheCollectionPage() throws Exception {
        MainActivity main = signedIn();
        RecyclerView artworks = openFeatured(main);
        View list = main.findViewById(R.id.devices_list_container);
        // The collection page's action button opens the display list for the whole collection.
        main.findViewById(R.id.action_btn).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        // Row 0 is Living room; after this tap it is the only chosen display for both plays below.
        row(rows(main.findViewById(R.id.devicesListRecyclerView)), 0).performClick();
        main.findViewById(R.id.play_artwork_on_device).performClick();
        waitUntil(() -> list.getVisibility() == View.GONE);
        // A collection play sends this artwork id, which is neither Signal Bloom nor the row
        // played next.
        assertEquals("c658b1eb-c533-475c-95b5-4c68534ff4ae", lastPlay().get("artworkId").getAsString());
        assertEquals(FEATURED, lastPlay().get("playlistId").getAsString());
        assertEquals("[\"" + LIVING_ROOM + "\"]", lastPlay().get("deviceIds").toString());

        // A row's play button plays that artwork on the displays still chosen
        row(artworks, 2).findViewById(R.id.play_artwork).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        main.findViewById(R.id.play_artwork_on_device).performClick();
        waitUntil(() -> list.getVisibility() == View.GONE);
        assertEquals("fa622877-ce12-4dce-bc63-2ec6d162f388", lastPlay().get("artworkId").getAsString());
        assertEquals(FEATURED, lastPlay().get("playlistId").getAsString());
        assertEquals("[\"" + LIVING_ROOM + "\"]", lastPlay().get("deviceIds").toString());
    }

    @Test
    public void aLoneDisplayIsChosenByItselfAndATapTakesItBack() throws Exception {
        MainActivity main = signedIn();
        // Studio is removed on the server before the list is asked for, leaving one display.
        BDApiClient.getClient().deleteDevice(auth(), STUDIO).execute();
        // Chosen before it was removed: dropped from the choice when the list arrives
        AppSharedRef.getInstance(main).set(Utils.selectedDeviceList, STUDIO + ",");
        ArtworkActivity artwork = openSignalBloom(main);
        sheet(R.id.open_devices).performClick();
        RecyclerView displays = rows(artwork.findViewById(R.id.devicesListRecyclerView));
        // Studio is gone from the choice and the lone Living room has been chosen with no tap.
        assertEquals(LIVING_ROOM + ",", selected());
        row(displays, 0).performClick();
        // Tapping the chosen display un-chooses it, leaving the empty string.
        assertEquals("", selected());

        // Nothing chosen: the server refuses, and the list closes all the same
        View list = artwork.findViewById(R.id.devices_list_container2);
        artwork.findViewById(R.id.play_artwork_on_device).performClick();
        waitUntil(() -> list.getVisibility() == View.GONE);
        // No play request was recorded, so the refused play left nothing for lastPlay to read.
        assertNull(ApiServer.lastPlayRequest());
    }

    @Test
    public void listMyDisplays() throws Exception {
        MainActivity main = displaysTab(signedIn());
        RecyclerView displays = rows(main.findViewById(R.id.devicesListRecyclerView));
        // The Displays tab shows the same two seeded displays in server order, and the placeholder
        // stays hidden because rows exist.
        assertEquals(2, displays.getAdapter().getItemCount());
        assertEquals("Living room", text(row(displays, 0).findViewById(R.id.nameDeviceList)));
        assertEquals("Studio", text(row(displays, 1).findViewById(R.id.nameDeviceList)));
        assertEquals(View.GONE, main.findViewById(R.id.no_device_placeholder).getVisibility());
    }

    static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    static String toast() {
        // Returns the latest toast even if it is old, so a check made right after a click relies
        // on that click showing its toast at once.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The displays the stand-in holds for the signed-in user. */
    static JsonArray serverDisplays() {
        // A limit of 500 returns all devices in one answer; the paging tests hold at most 102.
        return JsonParser.parseString(ApiServer.get(AppDriver.EMAIL, "/v2/devices?limit=500"))
                .getAsJsonObject().getAsJsonArray("devices");
    }

    static JsonObject serverDisplay(String name) {
        for (JsonElement d : serverDisplays()) {
            // The first display with that exact name is returned; null when none matches, which
            // the removal checks rely on.
            if (d.getAsJsonObject().get("name").getAsString().equals(name)) return d.getAsJsonObject();
        }
        return null;
    }

    static String auth() {
        // The signed-in user's token, used to change server data directly through BDApiClient,
        // bypassing the screens.
        return Oauth.getOauth(RuntimeEnvironment.getApplication()).getAuthenticationToken();
    }

    /** The add button of the Displays tab, the scanner seeing a QR code, and the settings it leads to. */
    static DisplaySettings scanNewDisplay(MainActivity main, String uid) throws Exception {
        // Grants the camera first, so the scanner opens without a permission prompt.
        QRScannerTest.allowCamera();
        main.findViewById(R.id.add_new_device).performClick();
        QRScannerActivity scanner = follow(QRScannerActivity.class);
        // The Displays tab asks for the scan with request code 2; the sign-up pairing path uses 1.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        QRScannerTest.showQr(scanner, uid);
        // Robolectric does not send a finished activity's result back by itself, so the scanner's
        // result code and intent are handed to MainActivity here.
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
        return follow(DisplaySettings.class);
    }

    @Test
    public void addADisplayByScanningItsQr() throws Exception {
        MainActivity main = displaysTab(signedIn());
        // The scanned code becomes the new display's uid in the settings form.
        DisplaySettings settings = scanNewDisplay(main, "SLV-9X4R-2B7C");
        assertEquals("SLV-9X4R-2B7C", text(settings.findViewById(R.id.device_id_edit)));
        type(settings.findViewById(R.id.device_name_edit), "Hallway");
        type(settings.findViewById(R.id.time_interval), "30");
        settings.findViewById(R.id.device_settings_save).performClick();
        waitUntil(settings::isFinishing);
        assertEquals("Device added successfully", toast());
        JsonObject added = serverDisplay("Hallway");
        assertEquals("SLV-9X4R-2B7C", added.get("uid").getAsString());
        // An interval of 30 in the form's default unit is stored as 30000 ms, so that unit is
        // seconds.
        assertEquals(30000, added.get("interval").getAsLong());

        // Leaving and reopening the tab reloads the list, which now has three rows.
        main.findViewById(R.id.bottom_navigation_home).performClick();
        displaysTab(main);
        assertEquals(3, rows(main.findViewById(R.id.devicesListRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void addingADisplayChecksItsNameIntervalAndUid() throws Exception {
        MainActivity main = displaysTab(signedIn());
        DisplaySettings settings = scanNewDisplay(main, "SLV-7Q2K-4M9D");
        View save = settings.findViewById(R.id.device_settings_save);
        // Only the interval is set, so the name check fails first.
        type(settings.findViewById(R.id.time_interval), "5");
        save.performClick();
        assertEquals("Enter device name", toast());

        type(settings.findViewById(R.id.device_name_edit), "Porch");
        // A 0 is refused as it is typed: the watcher shows the toast and empties the field.
        type(settings.findViewById(R.id.time_interval), "0");
        assertEquals("Interval should be greater than 0", toast());
        assertEquals("", text(settings.findViewById(R.id.time_interval)));
        save.performClick();
        // The emptied field then fails the save check.
        assertEquals("Enter valid interval value", toast());
        // Still two displays, so neither rejected save reached the server.
        assertEquals(2, serverDisplays().size());

        // That code is already paired (Living room): the server refuses and the screen stays
        type(settings.findViewById(R.id.time_interval), "5");
        save.performClick();
        waitForToast("Error adding device");
        // The refused add keeps the form open so the user can correct it.
        assertFalse(settings.isFinishing());
        assertNull(serverDisplay("Porch"));
    }

    @Test
    public void pairADisplayDuringSignUp() throws Exception {
        // Sign-up walks through the overview, the login screen's sign-up form, the wallet step
        // (skipped) and the pair step, all within LoginActivity's container.
        AppDriver.launch();
        follow(OverviewActivity.class).findViewById(R.id.get_started).performClick();
        LoginActivity login = follow(LoginActivity.class);
        type(login.findViewById(R.id.signup_email), "ada@example.com");
        type(login.findViewById(R.id.signup_password), "Paired2024");
        type(login.findViewById(R.id.signup_repeat_password), "Paired2024");
        login.findViewById(R.id.signup_next).performClick();
        waitUntil(() -> StartTest.shown(login, R.id.login_container) instanceof ConnectWalletFragment);
        login.findViewById(R.id.wallet_skip).performClick();
        waitUntil(() -> StartTest.shown(login, R.id.login_container) instanceof PairFragment);

        QRScannerTest.allowCamera();
        login.findViewById(R.id.pair_tv).performClick();
        QRScannerActivity scanner = follow(QRScannerActivity.class);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // Pairing during sign-up asks for the scan with request code 1.
        assertEquals(1, request.requestCode);
        QRScannerTest.showQr(scanner, "SLV-5C1D-8E2F");
        shadowOf(login).receiveResult(request.intent, shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
        // The scan result moves the container to the device form, which the scanned uid fills.
        waitUntil(() -> StartTest.shown(login, R.id.login_container) instanceof DeviceDetailsFragment);

        assertEquals("SLV-5C1D-8E2F", text(login.findViewById(R.id.device_id_edit)));
        type(login.findViewById(R.id.device_name_edit), "Kitchen");
        type(login.findViewById(R.id.time_interval), "10");
        login.findViewById(R.id.device_settings_save).performClick();
        // A saved display moves sign-up on to the subscription choice.
        waitUntil(() -> StartTest.shown(login, R.id.login_container) instanceof ChooseSubscriptionFragment);
        assertEquals("Device added successfully", toast());
        // The newly signed-up user has only this display, so the first entry is the one just
        // added.
        JsonObject kitchen = JsonParser.parseString(ApiServer.get("ada@example.com", "/v2/devices"))
                .getAsJsonObject().getAsJsonArray("devices").get(0).getAsJsonObject();
        assertEquals("Kitchen", kitchen.get("name").getAsString());
        assertEquals("SLV-5C1D-8E2F", kitchen.get("uid").getAsString());
    }

    /** The settings button of the Displays tab's row. */
    static DisplaySettings openSettings(MainActivity main, int position) {
        // Each row has its own settings button, which opens DisplaySettings for that display.
        row(rows(main.findViewById(R.id.devicesListRecyclerView)), position)
                .findViewById(R.id.settingsDeviceList).performClick();
        return follow(DisplaySettings.class);
    }

    @Test
    public void changeADisplaysNameAndSettings() throws Exception {
        DisplaySettings settings = openSettings(displaysTab(signedIn()), 0);
        assertEquals("Living room", text(settings.findViewById(R.id.device_name_edit)));
        type(settings.findViewById(R.id.device_name_edit), "Lounge");
        ((CompoundButton) settings.findViewById(R.id.show_qr)).setChecked(true);
        settings.findViewById(R.id.device_settings_save).performClick();
        waitUntil(settings::isFinishing);
        assertEquals("Device Updated", toast());
        JsonObject lounge = serverDisplay("Lounge");
        // The renamed display keeps the Living room id, so saving updated it rather than adding
        // another.
        assertEquals(LIVING_ROOM, lounge.get("id").getAsString());
        assertTrue(lounge.get("qr").getAsBoolean());
    }

    @Test
    public void settingsShowTheIntervalInItsUnitAndSendItInMilliseconds() throws Exception {
        MainActivity main = displaysTab(signedIn());
        // Living room turns every 120000 ms: 2 minutes; 3 hours go back as 10800000 ms
        DisplaySettings settings = openSettings(main, 0);
        Spinner unit = settings.findViewById(R.id.interval_type);
        assertEquals("2", text(settings.findViewById(R.id.time_interval)));
        assertEquals("Minutes", unit.getSelectedItem());
        type(settings.findViewById(R.id.time_interval), "3");
        // Index 2 is hours: 3 × 3600000 = 10800000 ms.
        unit.setSelection(2);
        settings.findViewById(R.id.device_settings_save).performClick();
        waitUntil(settings::isFinishing);
        assertEquals(10800000, serverDisplay("Living room").get("interval").getAsLong());

        // Studio does not turn: the timer is hidden, and switching it on sends the new interval
        settings = openSettings(main, 1);
        // A display with no rotation keeps the interval controls hidden until rotation is switched
        // on.
        assertEquals(View.GONE, settings.findViewById(R.id.time_controls).getVisibility());
        ((CompoundButton) settings.findViewById(R.id.switch_art)).setChecked(true);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.time_controls).getVisibility());
        type(settings.findViewById(R.id.time_interval), "1");
        ((Spinner) settings.findViewById(R.id.interval_type)).setSelection(3);
        settings.findViewById(R.id.device_settings_save).performClick();
        waitUntil(settings::isFinishing);
        assertEquals(86400000, serverDisplay("Studio").get("interval").getAsLong());
    }

    @Test
    public void removeADisplay() throws Exception {
        DisplaySettings settings = openSettings(displaysTab(signedIn()), 1);
        // The delete button acts at once here, with no confirmation step clicked.
        settings.findViewById(R.id.device_settings_delete).performClick();
        waitUntil(settings::isFinishing);
        assertEquals("Device removed", toast());
        assertNull(serverDisplay("Studio"));
        // Only Living room remains.
        assertEquals(1, serverDisplays().size());
    }

    /** 100 displays besides the seeded ones, so the list takes a second page. */
    private void addHundredScreens() throws Exception {
        for (int i = 0; i < 100; i++) {
            // Each device has only a name and a uid; the server adds them to the two seeded ones,
            // for 102 in all.
            Device d = new Device();
            d.setName("Screen " + i);
            d.setUid("SLV-PAGE-" + i);
            // Goes straight to the API, so the Displays tab learns of them only when it next
            // loads.
            BDApiClient.getClient().createDevice(auth(), d).execute();
        }
    }

    @Test
    public void displaysPageOnScrollAndShowThePlaceholderWhenNone() throws Exception {
        MainActivity main = signedIn();
        addHundredScreens();
        displaysTab(main);
        RecyclerView displays = rows(main.findViewById(R.id.devicesListRecyclerView));
        // The first page holds 100 of the 102 displays.
        assertEquals(100, displays.getAdapter().getItemCount());
        NestedScrollView page = main.findViewById(R.id.device_list);
        layOut(page);
        // The furthest scroll is the content height minus the viewport height; reaching it asks
        // for the next page, which brings the remaining two.
        page.scrollTo(0, page.getChildAt(0).getMeasuredHeight() - page.getMeasuredHeight());
        waitUntil(() -> displays.getAdapter().getItemCount() == 102);

        for (JsonElement d : serverDisplays()) {
            // Deletes each display on the server by id, so the reloaded tab finds none.
            BDApiClient.getClient().deleteDevice(auth(), d.getAsJsonObject().get("id").getAsString()).execute();
        }
        main.findViewById(R.id.bottom_navigation_home).performClick();
        displaysTab(main);
        // With no displays, the placeholder and its text show and the list hides.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_device_placeholder).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_device_text).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.devicesListRecyclerView).getVisibility());
    }

    // ---- the artwork screen without its artwork or without my collections ----

    @Test
    public void theArtworkScreenOpenedWithoutAnArtworkShowsItsSheet() throws Exception {
        AppDriver.signIn();
        // Started without the artwork and collection extras, the screen still builds and shows its
        // details dialog.
        Robolectric.buildActivity(ArtworkActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void whileMyCollectionsCannotBeLoadedTheArtworkScreenOffersNone() throws Exception {
        AppDriver.signIn();
        // The artwork JSON is fetched while the server is still up, since nothing answers after it
        // stops.
        String artwork = JsonParser.parseString(ApiServer.get(AppDriver.EMAIL, "/v2/collections/" + FEATURED))
                .getAsJsonObject().getAsJsonObject("collection").getAsJsonArray("artwork").get(1).toString();
        // With the server down, the request for the user's collections cannot be answered.
        ApiServer.stop();
        Robolectric.buildActivity(ArtworkActivity.class,
                new Intent().putExtra("artwork", artwork).putExtra("collection_id", FEATURED)).setup();
        AppDriver.settle();

        // The popup of collections to add to has no entries when the collections never arrived.
        sheet(R.id.add_to_collection).performClick();
        assertEquals(0, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
    }

    // Intervals that are not whole larger units, a delete answered after the screen was left,
    // paging with chosen displays, and a left Displays tab

    @After
    public void endIntercept() throws ReflectiveOperationException {
        // Removes any interceptor a test installed with intercept, so it does not see later tests'
        // requests.
        AccountJobsTest.endIntercept();
    }

    @Test
    public void settingsKeepAnIntervalInItsUnitAndSendNoBadOne() throws Exception {
        MainActivity main = signedIn();
        Device livingRoom = new Device();
        // 5400000 ms is 90 minutes, not a whole number of hours.
        livingRoom.setInterval(5400000L);
        BDApiClient.getClient().updateDevice(auth(), livingRoom, LIVING_ROOM).execute();
        Device studio = new Device();
        // 129600000 ms is 36 hours, not a whole number of days.
        studio.setInterval(129600000L);
        BDApiClient.getClient().updateDevice(auth(), studio, STUDIO).execute();
        displaysTab(main);
        // 90 minutes and 36 hours show as such, and saving sends them back unchanged
        String[][] shownAs = {{"90", "Minutes"}, {"36", "Hours"}};
        // Rows 0 and 1 are Living room and Studio, matching shownAs in order.
        for (int i = 0; i < 2; i++) {
            DisplaySettings settings = openSettings(main, i);
            assertEquals(shownAs[i][0], text(settings.findViewById(R.id.time_interval)));
            assertEquals(shownAs[i][1], ((Spinner) settings.findViewById(R.id.interval_type)).getSelectedItem());
            settings.findViewById(R.id.device_settings_save).performClick();
            waitUntil(settings::isFinishing);
        }
        // Both values return unchanged, so converting for display and back loses nothing.
        assertEquals(5400000, serverDisplay("Living room").get("interval").getAsLong());
        assertEquals(129600000, serverDisplay("Studio").get("interval").getAsLong());

        // No interval with rotation on: the error shows, nothing is sent and the screen stays
        DisplaySettings settings = openSettings(main, 0);
        // Living room has an interval, so rotation is on and an empty field has to be refused.
        type(settings.findViewById(R.id.time_interval), "");
        settings.findViewById(R.id.device_settings_save).performClick();
        AppDriver.settle();
        assertEquals("Enter valid interval value", toast());
        assertFalse(settings.isFinishing());
        // The stored interval stays 90 minutes, so nothing was sent.
        assertEquals(5400000, serverDisplay("Living room").get("interval").getAsLong());
    }

    @Test
    public void saveAndDeleteAnsweredAfterTheScreenWasLeftAreDropped() throws Exception {
        MainActivity main = displaysTab(signedIn());
        DisplaySettings settings = openSettings(main, 0);
        type(settings.findViewById(R.id.device_name_edit), "Lounge");
        settings.findViewById(R.id.device_settings_save).performClick();
        // The screen is left before the save's answer is handled, so that answer arrives for a
        // screen no longer shown.
        leave(settings, R.id.display_settings_container);
        AppDriver.settle();
        // The late answer does not finish the left screen, although the server did apply the
        // rename.
        assertFalse(settings.isFinishing());
        assertEquals(LIVING_ROOM, serverDisplay("Lounge").get("id").getAsString());

        settings = openSettings(main, 1);
        settings.findViewById(R.id.device_settings_delete).performClick();
        leave(settings, R.id.display_settings_container);
        AppDriver.settle();
        // The late delete answer is likewise dropped by the screen while the server removes
        // Studio.
        assertFalse(settings.isFinishing());
        assertNull(serverDisplay("Studio"));
    }

    @Test
    public void pagingKeepsChosenDisplaysOfEarlierPagesAndAsksForEachPageOnce() throws Exception {
        MainActivity main = signedIn();
        addHundredScreens();
        // Living room is chosen, and two removed displays still are
        AppSharedRef.getInstance(main).set(Utils.selectedDeviceList, LIVING_ROOM + ",gone-1,gone-2,");
        // The interceptor adds from OkHttp's network thread while the test thread reads, so the
        // list must stand concurrent use.
        List<String> offsets = new CopyOnWriteArrayList<>();
        intercept(chain -> {
            // Only display-list calls are counted, with each call's offset recorded.
            if (chain.request().url().encodedPath().equals("/v2/devices")) {
                offsets.add(chain.request().url().queryParameter("offset"));
            }
            return chain.proceed(chain.request());
        });
        displaysTab(main);
        RecyclerView displays = rows(main.findViewById(R.id.devicesListRecyclerView));
        // The first page's answer keeps Living room and drops the two unknown ids.
        assertEquals(LIVING_ROOM + ",", selected());

        // At the bottom twice before the next page has come
        NestedScrollView page = main.findViewById(R.id.device_list);
        layOut(page);
        // The furthest scroll position: content height minus viewport height.
        int bottom = page.getChildAt(0).getMeasuredHeight() - page.getMeasuredHeight();
        page.scrollTo(0, bottom);
        // Moving up one pixel and back reaches the bottom a second time before any answer has been
        // processed.
        page.scrollTo(0, bottom - 1);
        page.scrollTo(0, bottom);
        AppDriver.settle();
        // Only offsets 0 and 100 were asked, so the second bottom hit did not ask for page two
        // again.
        assertEquals(List.of("0", "100"), offsets);
        assertEquals(102, displays.getAdapter().getItemCount());
        // Page two's answer keeps Living room chosen, although it lies on page one.
        assertEquals(LIVING_ROOM + ",", selected());
    }

    @Test
    public void aLeftDisplaysTabNoLongerFollowsTheCastSession() throws Exception {
        MainActivity main = displaysTab(signedIn());
        // The cast banner view is captured while the Displays tab is shown, to check it after the
        // tab is left.
        View banner = main.findViewById(R.id.castDeviceContainer);
        main.findViewById(R.id.bottom_navigation_home).performClick();
        waitUntil(() -> true);
        CastStandIn.offerDevice("Den TV");
        // Idling the main looper runs the cast callbacks for the offered device before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
        CastStandIn.connect();
        shadowOf(Looper.getMainLooper()).idle();
        // The banner stays GONE, since the left tab no longer reacts to the connection.
        assertEquals(View.GONE, banner.getVisibility());
    }
}
