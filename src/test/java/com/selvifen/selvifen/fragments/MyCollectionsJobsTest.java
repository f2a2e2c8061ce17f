/*
 * Drives the signed-in main screen through its collections tab, the followed collections, the
 * artist details and the artwork screen by tapping real views, then checks both what the lists
 * show and what the API server holds afterwards. Each test starts in setUp from AppDriver.fresh
 * and a signed-in MainActivity that every helper reads views from. The navigation helpers
 * (collectionsTab, openFeatured, openCollection, openAddDialog, openUploadSheet,
 * openArtworkScreen) wait on list, row and texts, which settle the main looper and lay lists out
 * before any row is read. serverNames and serverArtworks read the server's JSON back for
 * AppDriver.EMAIL, so each check compares the screen against what the server actually stored.
 */
package com.selvifen.selvifen.fragments;

import static com.selvifen.selvifen.AppDriver.follow;
import static com.selvifen.selvifen.AppDriver.layOut;
import static com.selvifen.selvifen.AppDriver.waitForToast;
import static com.selvifen.selvifen.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selvifen.selvifen.AppDriver;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.ArtworkActivity;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.model.v2.ArtworkIdBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.stubs.ApiServer;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** My collections and artworks, from the launcher (signed in) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionsJobsTest {
    /**
     * Ids of the signed-in user's own "Favorites" and "Personal uploads" collections, passed to
     * serverArtworks to read their artwork ids back from the server.
     */
    private static final String FAVORITES = "7bd75f8b-978b-410b-9d84-e6713311b807";
    private static final String UPLOADS = "d09ec95a-5356-470f-a60a-ca27f8207727";
    /** First artwork of "Featured" and of Ines Calder's; not in Favorites. */
    private static final String HARBOUR = "c658b1eb-c533-475c-95b5-4c68534ff4ae";
    /** Third artwork of "Featured"; the one in Favorites. */
    private static final String PLATFORM = "fa622877-ce12-4dce-bc63-2ec6d162f388";

    /**
     * Set fresh in setUp for every test; all view lookups and activity shadows below go through
     * this activity, so fragments under test must be attached to it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppDriver.fresh();
        main = AppDriver.signedInMain();
    }

    // ---- the jobs ----

    @Test
    public void collectionsTabListsMineAndFollowedAndEditShowsDelete() {
        // collectionsTab returns only once the grid's adapter has at least one row, so the name
        // check below never runs against an empty, still-loading list.
        RecyclerView grid = collectionsTab();
        assertEquals(List.of("Favorites", "Personal uploads"), texts(grid, R.id.playlist_item_name));
        // Outside edit mode the per-row delete button is hidden; it is checked on row 0 here and
        // on both rows once edit mode is on.
        assertEquals(View.GONE, row(grid, 0).findViewById(R.id.delete_playlist).getVisibility());

        // The Followed and Your collections buttons refill this same RecyclerView, so the grid
        // taken above is still the right one to read after each switch.
        main.findViewById(R.id.followed_btn).performClick();
        assertEquals(List.of("Featured", "Kofi Mensah"), texts(grid, R.id.playlist_item_name));
        main.findViewById(R.id.your_collections_btn).performClick();
        assertEquals(List.of("Favorites", "Personal uploads"), texts(grid, R.id.playlist_item_name));

        // Edit mode makes the delete button visible on every row of the current list, not just the
        // first.
        main.findViewById(R.id.edit_collection).performClick();
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.delete_playlist).getVisibility());
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.delete_playlist).getVisibility());
    }

    @Test
    public void createACollectionHeadsMyList() {
        RecyclerView grid = collectionsTab();
        // openAddDialog has already asserted that the dialog is showing, so any failure below is
        // about the create itself.
        Dialog dialog = openAddDialog();
        ((EditText) dialog.findViewById(R.id.new_collection_name)).setText("Evening light");
        dialog.findViewById(R.id.createBtnNewPlaylistDialog).performClick();

        // The toast only appears once the server has answered; by then the dialog has been
        // dismissed and the new collection is at the top of the grid.
        waitForToast("Collection Created");
        assertFalse(dialog.isShowing());
        assertEquals("Evening light", texts(grid, R.id.playlist_item_name).get(0));
        // The server also lists the new collection first, ahead of the two the user already had.
        assertEquals(List.of("Evening light", "Favorites", "Personal uploads"), serverNames("/v2/collections"));
    }

    @Test
    public void deleteOneOfMyCollections() {
        RecyclerView grid = collectionsTab();
        main.findViewById(R.id.edit_collection).performClick();
        // Row 1 of the user's list is "Personal uploads"; once the delete succeeds, only
        // "Favorites" is left, both in the grid and on the server.
        row(grid, 1).findViewById(R.id.delete_playlist).performClick();

        waitForToast("Collection removed Successfully");
        assertEquals(List.of("Favorites"), texts(grid, R.id.playlist_item_name));
        assertEquals(List.of("Favorites"), serverNames("/v2/collections"));
    }

    @Test
    public void favouriteFromACollectionRow() {
        RecyclerView rows = openFeatured();
        // drawn compares the resource id the star's drawable was created from: ic_star_new is the
        // empty star and ic_followed is the filled one.
        ImageButton star = row(rows, 0).findViewById(R.id.add_to_favourite_1);
        assertEquals(R.drawable.ic_star_new, drawn(star));
        star.performClick();

        waitForToast("Success");
        assertEquals(R.drawable.ic_followed, drawn(star));
        // Row 0 of "Featured" is HARBOUR, which is not in Favorites at the start, so the star
        // begins empty and the add is accepted.
        assertTrue(serverArtworks(FAVORITES).contains(HARBOUR));
    }

    @Test
    public void favouriteFromAnArtistRowThenAgainShowsTheRefusal() {
        main.findViewById(R.id.bottom_navigation_artists).performClick();
        RecyclerView artists = list(R.id.artists_list);
        // The artist row is found by its displayed name rather than by position, so the order of
        // the artists list does not matter.
        row(artists, texts(artists, R.id.artist_name).indexOf("Ines Calder")).performClick();
        RecyclerView rows = list(R.id.artist_details_playlist);
        assertEquals("Harbour at Dusk", texts(rows, R.id.artist_details_artwork).get(0));

        // The artist details rows use their own star id, artist_artwork_star, but
        // favouriteThenRefused runs the same two-tap sequence on it.
        favouriteThenRefused(row(rows, 0).findViewById(R.id.artist_artwork_star));
    }

    @Test
    public void favouriteFromTheArtworkScreenThenAgainShowsTheRefusal() {
        Dialog sheet = openArtworkScreen(openFeatured());
        favouriteThenRefused(sheet.findViewById(R.id.add_to_fav));
    }

    /** The star fills and Favorites gains the artwork; a second tap shows the server's refusal. */
    private void favouriteThenRefused(ImageButton star) {
        star.performClick();
        waitForToast("Success");
        assertEquals(R.drawable.ic_followed, drawn(star));
        assertTrue(serverArtworks(FAVORITES).contains(HARBOUR));

        // The second tap sends the add again, and the toast shows the server's refusal text rather
        // than anything built on the screen.
        star.performClick();
        waitForToast("Artwork is already in Favorites");
    }

    @Test
    public void addToMyCollectionFromTheRowButton() {
        RecyclerView rows = openFeatured();
        row(rows, 0).findViewById(R.id.add_artwork).performClick();
        // choose first asserts that the popup lists exactly the user's two collections, then picks
        // "Personal uploads" by its title.
        choose(ShadowPopupMenu.getLatestPopupMenu(), "Personal uploads");

        waitForToast("Success");
        assertEquals(List.of(HARBOUR), serverArtworks(UPLOADS));
    }

    @Test
    public void addToMyCollectionFromTheRowMenu() {
        RecyclerView rows = openFeatured();
        row(rows, 0).findViewById(R.id.artwork_options).performClick();
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        // The options item is chosen by calling the popup's click listener directly; that listener
        // opens the collection picker, so the next getLatestPopupMenu returns the newer popup.
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.add_to_col));
        choose(ShadowPopupMenu.getLatestPopupMenu(), "Personal uploads");

        waitForToast("Success");
        assertEquals(List.of(HARBOUR), serverArtworks(UPLOADS));
    }

    @Test
    public void addToMyCollectionFromTheArtworkScreenThenAgainShowsTheRefusal() {
        Dialog sheet = openArtworkScreen(openFeatured());
        sheet.findViewById(R.id.add_to_collection).performClick();
        choose(ShadowPopupMenu.getLatestPopupMenu(), "Personal uploads");
        waitForToast("Success");
        assertEquals(List.of(HARBOUR), serverArtworks(UPLOADS));

        // A second add of the same artwork is refused, and the refusal names the target
        // collection: "Personal uploads" here, "Favorites" for the star.
        sheet.findViewById(R.id.add_to_collection).performClick();
        choose(ShadowPopupMenu.getLatestPopupMenu(), "Personal uploads");
        waitForToast("Artwork is already in Personal uploads");
    }

    @Test
    public void removeAnArtworkFromMyCollectionInEditMode() {
        // Favorites starts with one artwork, and the user created it, so the edit button for its
        // artworks is visible, unlike on "Featured".
        openCollection(collectionsTab(), "Favorites");
        RecyclerView rows = list(R.id.collection_artworks_recyclerview);
        View edit = main.findViewById(R.id.edit_artwork_collection);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        row(rows, 0).findViewById(R.id.remove_artwork_from_col).performClick();

        waitForToast("Success");
        // After the server accepts the removal, the row is dropped from the adapter as well,
        // leaving it with zero items.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(List.of(), serverArtworks(FAVORITES));
    }

    @Test
    public void shareAnArtworkFromTheRowMenuAndTheArtworkScreen() {
        RecyclerView rows = openFeatured();
        row(rows, 0).findViewById(R.id.artwork_options).performClick();
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.share));
        // Each share path sends a plain-text ACTION_SEND whose text is the link passed to
        // assertShared; nextStarted returns the intent the app started.
        assertShared("https://selvifen.com/artwork/" + HARBOUR, AppDriver.nextStarted());

        // The rows list still shows "Featured" after the menu share, so openArtworkScreen can tap
        // its first row straight away.
        Dialog sheet = openArtworkScreen(rows);
        sheet.findViewById(R.id.share_artwork).performClick();
        assertShared("https://gallery.example/artwork/" + HARBOUR, AppDriver.nextStarted());
    }

    @Test
    public void uploadAFileIntoPersonalUploads() {
        // With storage access granted beforehand, select_artwork goes straight to the document
        // picker; the test further down covers the case where it is not granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dialog sheet = openUploadSheet();
        sheet.findViewById(R.id.select_artwork).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // Request code 100 is the one the upload sheet's result handler is expected to act on;
        // receiveResult below answers that same started intent.
        assertEquals(100, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());

        byte[] file = "pixels of a dusk harbour".getBytes(StandardCharsets.UTF_8);
        Uri picked = Uri.parse("content://com.example.documents/document/dusk.jpg");
        // Registering the stream means the content resolver hands back these bytes for the picked
        // Uri, so the uploaded body can be compared with them.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(file));
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The upload runs off the test thread, so this polls until the server has recorded at
        // least one upload before the first one is inspected.
        waitUntil(() -> !ApiServer.uploads().isEmpty());
        ApiServer.Upload upload = ApiServer.uploads().get(0);
        assertTrue(upload.fileName, upload.fileName.endsWith(".jpg"));
        assertTrue(new String(upload.body, StandardCharsets.UTF_8).contains("pixels of a dusk harbour"));
        // Besides storing the file, the upload has added exactly one artwork to "Personal
        // uploads".
        assertEquals(1, serverArtworks(UPLOADS).size());
    }

    // ---- the rules and branches they rest on ----

    @Test
    public void createRefusesAnEmptyAndADuplicateNameAndCancelSendsNothing() {
        collectionsTab();
        Dialog dialog = openAddDialog();
        // With the name field empty, create shows a toast and leaves the dialog open; the server
        // list checked at the end confirms nothing was sent.
        dialog.findViewById(R.id.createBtnNewPlaylistDialog).performClick();
        assertEquals("Enter Collection name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.new_collection_name)).setText("Favorites");
        // The duplicate name is refused with a toast that is read straight away, without waiting
        // for any server reply, and the dialog stays open.
        dialog.findViewById(R.id.createBtnNewPlaylistDialog).performClick();
        assertEquals("Collection name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancelBtnNewPlaylistDialog).performClick();
        assertFalse(dialog.isShowing());
        // Neither refusal nor the cancel added anything: the server still lists only the two
        // original collections.
        assertEquals(List.of("Favorites", "Personal uploads"), serverNames("/v2/collections"));
    }

    @Test
    public void aRefusedDeleteKeepsTheRow() throws Exception {
        RecyclerView grid = collectionsTab();
        // Another device of the same user deletes it first
        BDApiClient.getClient().deleteCollection(Oauth.getOauth(main).getAuthenticationToken(), UPLOADS).execute();
        // The direct client call has already removed "Personal uploads" on the server while the
        // grid still shows it, so the grid's own delete is refused.
        main.findViewById(R.id.edit_collection).performClick();
        row(grid, 1).findViewById(R.id.delete_playlist).performClick();

        waitForToast("Error removing Collection");
        // A refused delete leaves both rows in the grid.
        assertEquals(List.of("Favorites", "Personal uploads"), texts(grid, R.id.playlist_item_name));
    }

    @Test
    public void rowsInFavoritesStartStarredAndOnlyTheCreatorGetsEdit() {
        RecyclerView rows = openFeatured();
        // Row 2 of "Featured" is PLATFORM, which is already in Favorites, so its star starts
        // filled, while row 1 starts empty; "Featured" is not the user's own, so its edit button
        // is hidden.
        assertEquals(R.drawable.ic_followed, drawn(row(rows, 2).findViewById(R.id.add_to_favourite_1)));
        assertEquals(R.drawable.ic_star_new, drawn(row(rows, 1).findViewById(R.id.add_to_favourite_1)));
        assertEquals(View.GONE, main.findViewById(R.id.edit_artwork_collection).getVisibility());

        // Tapping a filled star still sends an add; the server refuses it, and Favorites keeps
        // only PLATFORM.
        row(rows, 2).findViewById(R.id.add_to_favourite_1).performClick();
        waitForToast("Artwork is already in Favorites");
        assertEquals(List.of(PLATFORM), serverArtworks(FAVORITES));
    }

    @Test
    public void aRefusedRemoveKeepsTheRow() throws Exception {
        openCollection(collectionsTab(), "Favorites");
        RecyclerView rows = list(R.id.collection_artworks_recyclerview);
        // PLATFORM is removed on the server first, so the screen's removal of that same row is
        // refused with the server's "not in this collection" message and the row stays.
        BDApiClient.getClient().removeArtworkFromCollection(Oauth.getOauth(main).getAuthenticationToken(),
                FAVORITES, PLATFORM).execute();
        main.findViewById(R.id.edit_artwork_collection).performClick();
        row(rows, 0).findViewById(R.id.remove_artwork_from_col).performClick();

        waitForToast("Artwork is not in this collection");
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void withoutStorageAccessSelectAsksForItAndAPickWithoutAFileFails() {
        Dialog sheet = openUploadSheet();
        sheet.findViewById(R.id.select_artwork).performClick();
        // The permission is asked for (request 1) and no picker is opened
        for (ShadowActivity.IntentForResult started; (started = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.getAction());
        }
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions));

        // Granted: the next tap opens the picker; it answers without a document
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sheet.findViewById(R.id.select_artwork).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        // A result of RESULT_OK whose intent carries no data Uri is treated as a failed pick and
        // shown as the toast below.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Failed to select video", ShadowToast.getTextOfLatestToast());
    }

    // ---- driving the screens ----

    private RecyclerView collectionsTab() {
        // Tapping the bottom navigation item shows the collections tab, and list then waits for
        // its grid to have rows.
        main.findViewById(R.id.bottom_navigation_collections).performClick();
        return list(R.id.playlistRecyclerViewPlaylistFrag);
    }

    /**
     * "Featured" is only reachable through the Followed list, so this switches to Followed before
     * opening it by name.
     */
    private RecyclerView openFeatured() {
        RecyclerView grid = collectionsTab();
        main.findViewById(R.id.followed_btn).performClick();
        openCollection(grid, "Featured");
        return list(R.id.collection_artworks_recyclerview);
    }

    private void openCollection(RecyclerView grid, String name) {
        // A name that is not in the grid gives index -1, and row then has no view holder to click.
        row(grid, texts(grid, R.id.playlist_item_name).indexOf(name)).performClick();
        // The collection screen is taken as loaded only when its title shows the requested name,
        // not merely when the view exists.
        waitUntil(() -> {
            TextView title = main.findViewById(R.id.artist_details_name);
            return title != null && title.getText().toString().equals(name);
        });
    }

    private Dialog openAddDialog() {
        main.findViewById(R.id.add_collection).performClick();
        // The dialog is taken as the most recently shown dialog, so nothing else may open a dialog
        // between the tap and this call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private Dialog openUploadSheet() {
        openCollection(collectionsTab(), "Personal uploads");
        Button action = main.findViewById(R.id.action_btn);
        // On "Personal uploads" the action button reads add_new; asserting that text makes sure
        // the tap below opens the upload sheet and not some other action.
        assertEquals(main.getString(R.string.add_new), action.getText().toString());
        action.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        return sheet;
    }

    /** Taps the first artwork row (Harbour at Dusk) and returns the artwork screen's details sheet. */
    private Dialog openArtworkScreen(RecyclerView rows) {
        row(rows, 0).performClick();
        // follow moves the test onto the started ArtworkActivity; its details sheet is then the
        // latest dialog, and it must show the tapped artwork's name.
        follow(ArtworkActivity.class);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Harbour at Dusk", ((TextView) sheet.findViewById(R.id.artwork_name_in_detail)).getText().toString());
        return sheet;
    }

    private RecyclerView list(int id) {
        // Waits until the view exists, has an adapter and holds at least one item, so a list that
        // stays empty only ends when waitUntil gives up.
        waitUntil(() -> {
            RecyclerView rv = main.findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        // Settling after the wait lets the rows that arrived be bound before the list is looked up
        // again and returned.
        idleMainLooper();
        return main.findViewById(id);
    }

    private static View row(RecyclerView rv, int position) {
        // layOut runs a layout pass after the looper settles; without one,
        // findViewHolderForAdapterPosition has no holder to return for the position.
        idleMainLooper();
        layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(RecyclerView rv, int textId) {
        idleMainLooper();
        List<String> out = new ArrayList<>();
        // Reads the given text view from each row in adapter order, laying the list out for every
        // row; an empty adapter gives an empty list.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static void choose(PopupMenu popup, String title) {
        List<String> titles = new ArrayList<>();
        MenuItem chosen = null;
        // All titles are collected so the assertion can check the whole menu in order; if the
        // title appears twice, the last match is the one chosen.
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            titles.add(item.getTitle().toString());
            if (item.getTitle().toString().equals(title)) chosen = item;
        }
        assertEquals(List.of("Favorites", "Personal uploads"), titles);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(chosen);
    }

    private static int drawn(View button) {
        // The resource id comes from the drawable's shadow, so two stars can be compared without
        // comparing bitmaps.
        return shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId();
    }


    private static void assertShared(String link, Intent sent) {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(link, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Lets every request in flight come back and be shown. */
    private static void idleMainLooper() {
        // Every helper that reads rows calls this first, so replies already received are applied
        // to the views before they are read.
        AppDriver.settle();
    }

    /** The names of the collections the server lists at that path for the signed-in user. */
    private static List<String> serverNames(String path) {
        List<String> names = new ArrayList<>();
        // The reply is expected to be an object with a "collections" array whose entries have a
        // "name"; names are returned in the server's order.
        for (JsonElement c : JsonParser.parseString(ApiServer.get(AppDriver.EMAIL, path)).getAsJsonObject()
                .getAsJsonArray("collections")) {
            names.add(c.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    private static List<String> serverArtworks(String collectionId) {
        List<String> ids = new ArrayList<>();
        // The reply for one collection is expected as an object "collection" holding an "artwork"
        // array of entries with an "id", returned in the server's order.
        for (JsonElement w : JsonParser.parseString(ApiServer.get(AppDriver.EMAIL, "/v2/collections/" + collectionId))
                .getAsJsonObject().getAsJsonObject("collection").getAsJsonArray("artwork")) {
            ids.add(w.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    // ---- rows rebound to another collection or artwork, and answers that come late ----

    @Test
    public void rowsReboundToCollectionsWithoutDescriptionOrImageShowNone() {
        RecyclerView grid = collectionsTab();
        main.findViewById(R.id.followed_btn).performClick();
        // The first followed collection has a description; the user's own collections have none,
        // so the rows reused for them must show empty text.
        assertEquals("This month's picks.", texts(grid, R.id.playlist_item_desc).get(0));

        main.findViewById(R.id.your_collections_btn).performClick();
        assertEquals(List.of("", ""), texts(grid, R.id.playlist_item_desc));
        for (int i = 0; i < 2; i++) {
            SimpleDraweeView image = row(grid, i).findViewById(R.id.playlistImagePlaylistFragment);
            // The row's image controller must not still point to an image under
            // /media/collections/ after the list has switched.
            assertFalse(String.valueOf(image.getController()).contains("/media/collections/"));
        }
    }

    @Test
    public void aDeleteAnsweredAfterSwitchingToFollowedRemovesNoFollowedRow() {
        RecyclerView grid = collectionsTab();
        main.findViewById(R.id.edit_collection).performClick();
        // The delete goes out for "Personal uploads", and the list is switched to Followed before
        // its reply arrives.
        row(grid, 1).findViewById(R.id.delete_playlist).performClick();
        main.findViewById(R.id.followed_btn).performClick();

        waitForToast("Collection removed Successfully");
        // The late reply must not remove row 1 of the followed list, which now sits at the
        // position the deleted row had.
        assertEquals(List.of("Featured", "Kofi Mensah"), texts(grid, R.id.playlist_item_name));
    }

    @Test
    public void anUnfollowAnsweredAfterSwitchingToMineRemovesNoneOfMine() {
        RecyclerView grid = collectionsTab();
        main.findViewById(R.id.followed_btn).performClick();
        main.findViewById(R.id.edit_collection).performClick();
        // In the followed list, the delete button on row 0 unfollows that collection, which is
        // answered with a lowercase "successfully" toast.
        row(grid, 0).findViewById(R.id.delete_playlist).performClick();
        main.findViewById(R.id.your_collections_btn).performClick();

        waitForToast("Collection removed successfully");
        // The unfollow reply arrives after switching back to the user's own list, and none of the
        // user's rows may be removed.
        assertEquals(List.of("Favorites", "Personal uploads"), texts(grid, R.id.playlist_item_name));
    }

    @Test
    public void aDeleteAnsweredAfterLeavingTheTabIsShownAndReloaded() {
        RecyclerView grid = collectionsTab();
        main.findViewById(R.id.edit_collection).performClick();
        row(grid, 1).findViewById(R.id.delete_playlist).performClick();
        main.findViewById(R.id.bottom_navigation_home).performClick();
        // Running the pending transactions makes the switch to the home tab happen before the
        // delete's reply is handled.
        main.getSupportFragmentManager().executePendingTransactions();

        waitForToast("Collection removed Successfully");
        // The toast still appears after leaving the tab, and reopening the tab loads a list that
        // no longer has "Personal uploads".
        assertEquals(List.of("Favorites"), texts(collectionsTab(), R.id.playlist_item_name));
    }

    @Test
    public void aRowReboundToAnArtworkOutsideFavoritesShowsTheEmptyStar() throws Exception {
        String auth = Oauth.getOauth(main).getAuthenticationToken();
        // PLATFORM is added before HARBOUR, so row 0 is PLATFORM, which is in Favorites and starts
        // with a filled star.
        for (String artwork : List.of(PLATFORM, HARBOUR)) {
            BDApiClient.getClient().addArtworkToCollection(auth, UPLOADS, new ArtworkIdBody(artwork)).execute();
        }
        openCollection(collectionsTab(), "Personal uploads");
        RecyclerView rows = list(R.id.collection_artworks_recyclerview);
        assertEquals(R.drawable.ic_followed, drawn(row(rows, 0).findViewById(R.id.add_to_favourite_1)));

        main.findViewById(R.id.edit_artwork_collection).performClick();
        // Removing row 0 moves HARBOUR into that row; since HARBOUR is not in Favorites, its star
        // must be drawn empty rather than left filled.
        row(rows, 0).findViewById(R.id.remove_artwork_from_col).performClick();
        waitForToast("Success");
        assertEquals(List.of(HARBOUR), serverArtworks(UPLOADS));
        assertEquals(R.drawable.ic_star_new, drawn(row(rows, 0).findViewById(R.id.add_to_favourite_1)));
    }

    // ---- leaving before a create answers ----

    @Test
    public void leavingBeforeACreateAnswersShowsNothingAndKeepsTheNewCollection() {
        collectionsTab();
        Dialog dialog = openAddDialog();
        ((EditText) dialog.findViewById(R.id.new_collection_name)).setText("Night walks");
        // Clearing the toast record first means any toast found later can only come from this
        // create.
        ShadowToast.reset();
        dialog.findViewById(R.id.createBtnNewPlaylistDialog).performClick();
        // The screen is left before the create's reply arrives, and the tab switch is forced to
        // finish before the looper settles.
        main.findViewById(R.id.bottom_navigation_artists).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        idleMainLooper();
        // a toast built without the screen's activity throws
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Although no toast is shown, the create was not lost: the server has the collection, and
        // it heads the reloaded list.
        assertEquals(List.of("Night walks", "Favorites", "Personal uploads"),
                texts(collectionsTab(), R.id.playlist_item_name));
    }
}
