/*
 * Robolectric tests that drive a signed-in MainActivity through the browse screens and check both
 * what the user sees and what the stub ApiServer records. The screens are home, see-all, a
 * collection's page, My Collections and search. Each test starts from AppDriver.fresh and
 * signedInMain, and tearDown settles queued work afterwards. Most checks go through a small set of
 * helpers: one waits for a fragment type in the main frame, one waits for list rows and lays them
 * out, one reads which star drawable a card shows, one captures the toast a click raises, and one
 * reads the followed list from the server. Tests that stop the server or install an intercept undo
 * it in a finally block, so later tests get the normal stub again.
 */
package com.selvifen.selvifen.fragments;

import static com.selvifen.selvifen.AppDriver.follow;
import static com.selvifen.selvifen.AppDriver.layOut;
import static com.selvifen.selvifen.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvifen.selvifen.AppDriver;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.AccountJobsTest;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.common.AppSharedRef;
import com.google.gson.Gson;
import com.selvifen.selvifen.model.v2.Collections.MyCollections;
import com.selvifen.selvifen.model.v2.FollowCollectionBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.viewModels.CollectionsViewModel;
import com.selvifen.selvifen.viewModels.SearchViewModel;
import com.selvifen.stubs.ApiServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The browse jobs: home, refresh, see all, a collection's page, follow, unfollow, search. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    /**
     * Collection ids checked against the server's followed list. The seeded data pairs FEATURED
     * with card 0 of home category row 0, which starts starred, and SLOW_WATER with card 1, which
     * starts unstarred. Whether a tap follows or unfollows depends on this pairing.
     */
    static final String FEATURED = "05bd1e8a-2ad2-4ac8-ab36-aa2a7abd94aa";
    static final String SLOW_WATER = "e9e69e10-f192-4ef7-921d-1c51cf2ef419";
    static final String KOFI = "af21f4a3-6136-42dd-8c18-cd0eb783f3e3";
    /**
     * Sent as the body of the follow request that followElsewhere makes outside the UI.
     */
    static final String ME = "ff6a8055-fa8f-42fc-b831-5658eb9b33f0";

    /**
     * Every helper looks up fragments, views and the back dispatcher through this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The reset comes before signing in, so each test's activity is built on AppDriver's fresh
        // state.
        AppDriver.fresh();
        main = AppDriver.signedInMain();
    }

    @After
    public void tearDown() {
        AppDriver.settle();
    }

    // ---- helpers: the screens as a user sees them

    private Fragment shown() {
        // Null until a fragment is attached to mainFrameLayout.
        return main.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
    }

    private <T extends Fragment> T await(Class<T> type) {
        // Polls until the main frame holds the wanted type. The cast below re-reads the frame
        // after that check has passed.
        waitUntil(() -> type.isInstance(shown()));
        return type.cast(shown());
    }

    /** The row at position of a list once it has that many rows, laid out as on a phone screen. */
    static View row(View root, int listId, int position) {
        // Settles first, so pending callbacks have a chance to bind the adapter before it is
        // inspected.
        AppDriver.settle();
        RecyclerView list = root.findViewById(listId);
        // Positions are zero-based, so the item count must exceed the position: asking for row 3
        // waits for at least 4 items.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // RecyclerView only creates view holders during layout. Without this step
        // findViewHolderForAdapterPosition would return null.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(View root, int listId) {
        AppDriver.settle();
        RecyclerView list = root.findViewById(listId);
        // A list whose adapter is not set yet counts as zero rows instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean starred(View card, int starId) {
        // Reads, through the Robolectric shadow, the resource id the star's drawable was inflated
        // from.
        int res = shadowOf(((ImageButton) card.findViewById(starId)).getDrawable()).getCreatedFromResId();
        // Any drawable other than these two icons fails the test, so a false result always means
        // ic_star_new.
        assertTrue(res == R.drawable.ic_followed || res == R.drawable.ic_star_new);
        return res == R.drawable.ic_followed;
    }

    /** Clicks and returns the text of the toast that follows. */
    static String toastAfterClick(View view) {
        // Clears the previous toast, so the wait below only passes on a toast raised by this
        // click.
        ShadowToast.reset();
        view.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean followsOnServer(String collectionId) {
        // Reads the followed list from the stub server as AppDriver.EMAIL, so the result shows
        // server state regardless of what the screen displays.
        MyCollections followed = new Gson().fromJson(ApiServer.get(AppDriver.EMAIL, "/v2/collections/followed"),
                MyCollections.class);
        return followed.getCollections().stream().anyMatch(c -> c.getId().equals(collectionId));
    }

    /** The home screen once its data is shown. */
    private View home() {
        HomeFragment home = await(HomeFragment.class);
        // Home counts as ready only once at least one category row is bound.
        row(home.requireView(), R.id.home_frag_list, 0);
        return home.requireView();
    }

    /** The card of the collection at position in category row categoryRow of home. */
    private View homeCard(int categoryRow, int position) {
        // Nested lookup: the outer list gives the category row, and its inner list gives the card.
        // For example, homeCard(1, 1) is the second card of the second category.
        return row(row(home(), R.id.home_frag_list, categoryRow), R.id.playlist_list_rv, position);
    }

    /**
     * A finger drawing down the swipe-to-refresh layout. Robolectric runs the spinner's animation
     * but leaves out the view's onAnimationEnd, which is where the layout calls its refresh
     * listener; so that call is made here.
     */
    static void pullDown(View view) throws Exception {
        // Every event reuses t as both down time and event time.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 100, 0));
        // Twenty moves from y=150 to y=1100 in steps of 50, with x fixed at 540, make one long
        // downward drag.
        for (int y = 150; y <= 1100; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 540, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 540, 1100, 0));
        // Advances the main looper clock by one second so the spinner animation runs before
        // isRefreshing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((SwipeRefreshLayout) view).isRefreshing());
        // mCircleView is private, so reflection is used to reach the spinner view and View's
        // onAnimationEnd.
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(circle.get(view));
    }

    /** Follows on the server as the same user on another device would. */
    static void followElsewhere(String collectionId) throws Exception {
        // Calls the API directly with the stored OAuth token, so the screen is not told about the
        // follow. execute() runs synchronously, and any code other than 200 fails the test.
        assertEquals(200, BDApiClient.getClient().followCollection(
                Oauth.getOauth(RuntimeEnvironment.getApplication()).getAuthenticationToken(), collectionId,
                new FollowCollectionBody(ME)).execute().code());
    }

    private View openFromHome(int categoryRow, int position) {
        homeCard(categoryRow, position).performClick();
        View page = await(CollectionArtworksFragment.class).requireView();
        // At least one artwork row means the page's data has arrived.
        waitUntil(() -> rows(page, R.id.collection_artworks_recyclerview) > 0);
        return page;
    }

    private View seeAll(int categoryRow) {
        row(home(), R.id.home_frag_list, categoryRow).findViewById(R.id.see_all).performClick();
        View grid = await(SeeAllCollectionFragment.class).requireView();
        // Waits for the first tile so the grid's data is bound before it is returned.
        row(grid, R.id.see_all_collections, 0);
        return grid;
    }

    private View myCollections() {
        // Switches to the collections tab through the bottom navigation.
        main.findViewById(R.id.bottom_navigation_collections).performClick();
        View tab = await(CollectionsFragment.class).requireView();
        row(tab, R.id.playlistRecyclerViewPlaylistFrag, 0);
        return tab;
    }

    private View search(String keyword) {
        home().findViewById(R.id.search).performClick();
        // The search screen lives in search_container rather than the main frame, so it is looked
        // up there once attached.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.search_container) != null);
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.search_container).requireView();
        ((EditText) screen.findViewById(R.id.search_text)).setText(keyword);
        // Only submits the search; callers wait for whatever result they need.
        screen.findViewById(R.id.search_btn).performClick();
        return screen;
    }

    // ---- one test a job

    @Test
    public void browseHomeShowsFeaturedCategoriesAndStarsFollowed() {
        View home = home();
        // Four featured cards and two category rows come from the stub server's seeded data.
        assertEquals(4, rows(home, R.id.home_feature_collection));
        assertEquals(2, rows(home, R.id.home_frag_list));
        View curated = row(home, R.id.home_frag_list, 0);
        assertEquals("Curated", text(curated, R.id.playlist_list_title));
        assertEquals(2, rows(curated, R.id.playlist_list_rv));
        assertEquals("Featured", text(homeCard(0, 0), R.id.playlistListItemTitle));
        assertTrue(starred(homeCard(0, 0), R.id.follow_collection));
        assertFalse(starred(homeCard(0, 1), R.id.follow_collection));
        assertEquals(4, rows(row(home, R.id.home_frag_list, 1), R.id.playlist_list_rv));
        assertTrue(starred(homeCard(1, 1), R.id.follow_collection));

        AppSharedRef prefs = AppSharedRef.getInstance(main);
        // The pricing value is stored in the background, so the test waits for it before checking
        // its contents.
        waitUntil(() -> prefs.getString("PRICING") != null);
        assertTrue(prefs.getString("PRICING").contains("NFT_ONLY"));
    }

    @Test
    public void pullToRefreshStarsACollectionFollowedMeanwhile() throws Exception {
        // Precondition: the card must start unstarred, so a later star can only come from the
        // refresh.
        assertFalse(starred(homeCard(0, 1), R.id.follow_collection));
        followElsewhere(SLOW_WATER);
        pullDown(home().findViewById(R.id.home_swipe_refresh));
        // The star can only turn on if the refresh fetched follow state again from the server.
        waitUntil(() -> starred(homeCard(0, 1), R.id.follow_collection));
    }

    @Test
    public void seeAllShowsTheCategoryAndBackReturnsHome() {
        // Category row 1 is the one titled Artists.
        View grid = seeAll(1);
        assertEquals("Artists", text(grid, R.id.collection_name));
        assertEquals(4, rows(grid, R.id.see_all_collections));
        assertEquals("Ines Calder", text(row(grid, R.id.see_all_collections, 0), R.id.playlist_item_name));
        assertTrue(starred(row(grid, R.id.see_all_collections, 1), R.id.follow_collection2));
        assertFalse(starred(row(grid, R.id.see_all_collections, 2), R.id.follow_collection2));

        grid.findViewById(R.id.collections_back).performClick();
        // Waits for HomeFragment to be shown again, which proves the back button returned home.
        home();
    }

    @Test
    public void openACollectionFromHome() {
        View page = openFromHome(0, 0);
        assertEquals("Featured", text(page, R.id.artist_details_name));
        assertEquals("This month's picks.", text(page, R.id.artist_details_bio));
        assertEquals("1 Followers", text(page, R.id.no_of_followers));
        assertEquals("4 Artworks", text(page, R.id.no_of_artworks));
        assertEquals(4, rows(page, R.id.collection_artworks_recyclerview));
        assertEquals(main.getString(R.string.play), text(page, R.id.action_btn));
        // The page shows Following for the same collection whose home card starts starred.
        assertEquals(main.getString(R.string.following), text(page, R.id.collection_follow));
        assertEquals(View.VISIBLE, page.findViewById(R.id.collection_follow).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.edit_artwork_collection).getVisibility());
    }

    @Test
    public void followFromHomeStar() {
        // Checks the toast, then the server, then the star, so a star change that is only local
        // would not pass.
        assertEquals("Success", toastAfterClick(homeCard(0, 1).findViewById(R.id.follow_collection)));
        assertTrue(followsOnServer(SLOW_WATER));
        waitUntil(() -> starred(homeCard(0, 1), R.id.follow_collection));
    }

    @Test
    public void unfollowFromHomeStar() {
        // The same tap on an already starred card unfollows instead of following.
        assertEquals("Success", toastAfterClick(homeCard(0, 0).findViewById(R.id.follow_collection)));
        assertFalse(followsOnServer(FEATURED));
        waitUntil(() -> !starred(homeCard(0, 0), R.id.follow_collection));
    }

    @Test
    public void searchShowsCountsFirstThreeAndSeeAll() {
        // "a" matches more than three items in every section, so each list starts out capped at
        // three rows.
        View screen = search("a");
        waitUntil(() -> screen.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        assertEquals("Artworks (7)", text(screen, R.id.artworks_size));
        assertEquals("Artists (4)", text(screen, R.id.artists_size));
        assertEquals("Collections (8)", text(screen, R.id.collections_size));
        assertEquals(3, rows(screen, R.id.search_artwork_list));
        assertEquals(3, rows(screen, R.id.search_artists_list));
        assertEquals(3, rows(screen, R.id.search_collection_list));

        // Each see-all expands its own section to full length and hides one other section.
        // Artworks grows to 7 rows and hides artists, collections grows to 8 and hides artworks,
        // artists grows to 4 and hides collections.
        screen.findViewById(R.id.see_all_artworks).performClick();
        assertEquals(7, rows(screen, R.id.search_artwork_list));
        assertEquals(View.GONE, screen.findViewById(R.id.artists_container).getVisibility());
        screen.findViewById(R.id.see_all_collections).performClick();
        assertEquals(8, rows(screen, R.id.search_collection_list));
        assertEquals(View.GONE, screen.findViewById(R.id.artworks_container).getVisibility());
        screen.findViewById(R.id.see_all_artists).performClick();
        assertEquals(4, rows(screen, R.id.search_artists_list));
        assertEquals(View.GONE, screen.findViewById(R.id.collections_container).getVisibility());

        // Reads the name before the click, since the details page fills in its name later.
        String name = text(row(screen, R.id.search_artists_list, 3), R.id.artist_name);
        row(screen, R.id.search_artists_list, 3).performClick();
        View artist = await(ArtistDetailsFragment.class).requireView();
        waitUntil(() -> name.equals(text(artist, R.id.artist_details_name)));
    }

    @Test
    public void openACollectionFromSeeAll() {
        // Row 1 of the category-0 grid is the same Slow Water collection as home card (0, 1).
        row(seeAll(0), R.id.see_all_collections, 1).performClick();
        View page = await(CollectionArtworksFragment.class).requireView();
        // Waits for exactly 3 rows, the count the page later reports as "3 Artworks".
        waitUntil(() -> rows(page, R.id.collection_artworks_recyclerview) == 3);
        assertEquals("Slow Water", text(page, R.id.artist_details_name));
        assertEquals("0 Followers", text(page, R.id.no_of_followers));
        assertEquals("3 Artworks", text(page, R.id.no_of_artworks));
        assertEquals(main.getString(R.string.follow), text(page, R.id.collection_follow));
    }

    @Test
    public void openMyCollectionsShowsTheLabelByNameAndTheCreatorsEdit() {
        myCollections().findViewById(R.id.add_collection).performClick();
        // The dialog is read from Robolectric's record of the latest shown dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.new_collection_name)).setText("Imported NFT art");
        assertEquals("Collection Created", toastAfterClick(dialog.findViewById(R.id.createBtnNewPlaylistDialog)));
        // Parallel arrays indexed by row: the new collection is expected first. The edit array
        // also gives the followers count's visibility, so it shows only where editing does.
        String[] names = {"Imported NFT art", "Favorites", "Personal uploads"};
        int[] labels = {R.string.connect_wallet, R.string.play, R.string.add_new};
        int[] edit = {View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < names.length; i++) {
            // Called again on each pass, because the back press below returns to the tab and the
            // list has to be waited for afresh.
            row(myCollections(), R.id.playlistRecyclerViewPlaylistFrag, i).performClick();
            View page = await(CollectionArtworksFragment.class).requireView();
            String name = names[i];
            waitUntil(() -> name.equals(text(page, R.id.artist_details_name)));
            assertEquals(main.getString(labels[i]), text(page, R.id.action_btn));
            assertEquals(edit[i], page.findViewById(R.id.edit_artwork_collection).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.collection_follow).getVisibility());
            assertEquals(edit[i], page.findViewById(R.id.no_of_followers).getVisibility());
            main.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Test
    public void followFromSeeAll() {
        View grid = seeAll(1);
        assertEquals("Success", toastAfterClick(row(grid, R.id.see_all_collections, 0).findViewById(R.id.follow_collection2)));
        // The id is checked after tapping the first Artists tile, which starts unfollowed.
        assertTrue(followsOnServer("f25c60f5-636e-42de-9241-45a498609519"));
        assertTrue(starred(row(grid, R.id.see_all_collections, 0), R.id.follow_collection2));
    }

    @Test
    public void followFromTheCollectionPage() {
        View page = openFromHome(0, 1);
        // The follow label arrives after the page's artworks, so the test waits for it before
        // tapping.
        waitUntil(() -> main.getString(R.string.follow).equals(text(page, R.id.collection_follow)));
        assertEquals("Success", toastAfterClick(page.findViewById(R.id.collection_follow)));
        assertTrue(followsOnServer(SLOW_WATER));
        assertEquals(main.getString(R.string.following), text(page, R.id.collection_follow));
    }

    @Test
    public void unfollowFromSeeAll() {
        View grid = seeAll(1);
        // Row 1 of the Artists grid starts starred, so this tap unfollows KOFI.
        assertEquals("Success", toastAfterClick(row(grid, R.id.see_all_collections, 1).findViewById(R.id.follow_collection2)));
        assertFalse(followsOnServer(KOFI));
        assertFalse(starred(row(grid, R.id.see_all_collections, 1), R.id.follow_collection2));
    }

    @Test
    public void unfollowFromTheCollectionPage() {
        View page = openFromHome(0, 0);
        assertEquals("Success", toastAfterClick(page.findViewById(R.id.collection_follow)));
        assertFalse(followsOnServer(FEATURED));
        assertEquals(main.getString(R.string.follow), text(page, R.id.collection_follow));
    }

    @Test
    public void unfollowFromTheFollowedTabsEditMode() {
        View tab = myCollections();
        // Switches the list to followed collections; the seeded user follows two.
        tab.findViewById(R.id.followed_btn).performClick();
        assertEquals(2, rows(tab, R.id.playlistRecyclerViewPlaylistFrag));
        // Edit mode is what exposes each row's delete_playlist button.
        tab.findViewById(R.id.edit_collection).performClick();
        View first = row(tab, R.id.playlistRecyclerViewPlaylistFrag, 0);
        assertEquals("Featured", text(first, R.id.playlist_item_name));
        assertEquals("Collection removed successfully", toastAfterClick(first.findViewById(R.id.delete_playlist)));
        assertFalse(followsOnServer(FEATURED));
        // The removed row also leaves the local list, which drops from 2 to 1.
        assertEquals(1, rows(tab, R.id.playlistRecyclerViewPlaylistFrag));
    }

    // ---- the rules and branches these jobs rest on

    @Test
    public void theCollectionPageButtonUnfollowsAfterAFollowAndFollowsAfterAnUnfollow() {
        // Three taps in a row must alternate follow, unfollow and follow, with the label tracking
        // each answer.
        View page = openFromHome(0, 1);
        waitUntil(() -> main.getString(R.string.follow).equals(text(page, R.id.collection_follow)));
        View button = page.findViewById(R.id.collection_follow);
        assertEquals("Success", toastAfterClick(button));
        assertTrue(followsOnServer(SLOW_WATER));
        assertEquals("Success", toastAfterClick(button));
        assertFalse(followsOnServer(SLOW_WATER));
        assertEquals(main.getString(R.string.follow), text(page, R.id.collection_follow));
        assertEquals("Success", toastAfterClick(button));
        assertTrue(followsOnServer(SLOW_WATER));
    }

    @Test
    public void aRefusedRepeatFollowShowsEachPlacesFailureMessage() throws Exception {
        // The card is fetched before the follow made elsewhere, so it still shows unstarred and
        // the tap sends a follow the server refuses.
        View card = homeCard(0, 1);
        followElsewhere(SLOW_WATER);
        // The home card shows a generic "Failed" toast, while see-all and the collection page show
        // the server's message.
        assertEquals("Failed", toastAfterClick(card.findViewById(R.id.follow_collection)));

        View grid = seeAll(1);
        followElsewhere("9b2db8c8-5f9e-4732-9ad6-94f6cfa52667");
        assertEquals("You are already following that collection.",
                toastAfterClick(row(grid, R.id.see_all_collections, 3).findViewById(R.id.follow_collection2)));
        // Goes back from the grid to home before opening the next collection.
        main.getOnBackPressedDispatcher().onBackPressed();

        View page = openFromHome(1, 2);
        waitUntil(() -> main.getString(R.string.follow).equals(text(page, R.id.collection_follow)));
        followElsewhere("2aaeb83a-c926-4db8-b00c-0867965daa3f");
        assertEquals("You are already following that collection.",
                toastAfterClick(page.findViewById(R.id.collection_follow)));
        // After a refused follow the label stays at Follow.
        assertEquals(main.getString(R.string.follow), text(page, R.id.collection_follow));
    }

    @Test
    public void anEmptyKeywordSendsNothingAndAFailedSearchSaysSo() {
        View screen = search("");
        waitUntil(() -> true);
        assertEquals(View.GONE, screen.findViewById(R.id.search_loader).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.scroll_view).getVisibility());
        // The search view model's result stays null, which shows the empty keyword never started a
        // request.
        assertNull(new ViewModelProvider(main).get(SearchViewModel.class).search());

        // With the server stopped the search request fails; the server is restarted in finally so
        // later tests have it.
        ApiServer.stop();
        try {
            ((EditText) screen.findViewById(R.id.search_text)).setText("water");
            assertEquals("Something went wrong", toastAfterClick(screen.findViewById(R.id.search_btn)));
            // The loader is hidden again after the failure.
            assertEquals(View.GONE, screen.findViewById(R.id.search_loader).getVisibility());
        } finally {
            ApiServer.start();
        }
    }

    // ---- search rows: one rebound to another collection, an artwork without its artist ----

    @Test
    public void aSearchRowReboundToACollectionWithoutAThumbnailShowsNone() {
        View screen = search("featured");
        waitUntil(() -> rows(screen, R.id.search_collection_list) == 1);
        SimpleDraweeView image = row(screen, R.id.search_collection_list, 0).findViewById(R.id.collection_img);
        // Reads the thumbnail path from the image controller's string form.
        assertTrue(String.valueOf(image.getController()).contains("/media/collections/featured.jpg"));

        ((EditText) screen.findViewById(R.id.search_text)).setText("favorites");
        screen.findViewById(R.id.search_btn).performClick();
        waitUntil(() -> "Favorites".equals(text(row(screen, R.id.search_collection_list, 0), R.id.collection_title)));
        // assertSame shows the same row view was rebound. The old thumbnail must therefore have
        // been cleared, not left over from the earlier bind.
        assertSame(image, row(screen, R.id.search_collection_list, 0).findViewById(R.id.collection_img));
        assertFalse(String.valueOf(image.getController()).contains("/media/collections/"));
    }

    @Test
    public void aSearchArtworkWithoutItsArtistIsListed() throws Exception {
        // Serves a search answer whose only artwork has no artist field; endIntercept in finally
        // restores normal answers.
        AccountJobsTest.intercept(AccountJobsTest.answering("/v2/search/all", 200,
                "{\"artists\":[],\"collections\":[],\"artwork\":[{\"name\":\"Untitled\"}]}"));
        try {
            View screen = search("untitled");
            waitUntil(() -> rows(screen, R.id.search_artwork_list) == 1);
            assertEquals("Untitled", text(row(screen, R.id.search_artwork_list, 0), R.id.artwork_title));
        } finally {
            AccountJobsTest.endIntercept();
        }
    }

    // ---- leaving a screen before its answer, repeated searches, a refresh without the server

    @Test
    public void aRefreshWithoutTheServerKeepsHomeAndLeavingHomeDropsItsObserver() throws Exception {
        View home = home();
        ApiServer.stop();
        try {
            pullDown(home.findViewById(R.id.home_swipe_refresh));
            // The failed refresh must still stop the spinner.
            waitUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.home_swipe_refresh)).isRefreshing());
        } finally {
            ApiServer.start();
        }
        // Home keeps both category rows after a refresh that reached no server.
        assertEquals(2, rows(home, R.id.home_frag_list));
        openFromHome(0, 0);
        // After leaving home, nothing observes the categories LiveData any longer.
        assertFalse(new ViewModelProvider(main).get(CollectionsViewModel.class).getCollectionCategories().hasObservers());
    }

    @Test
    public void leavingTheCollectionPageBeforeAFollowOrUnfollowAnswersShowsNothing() {
        View page = openFromHome(0, 1);
        waitUntil(() -> main.getString(R.string.follow).equals(text(page, R.id.collection_follow)));
        tapThenLeave(page.findViewById(R.id.collection_follow));
        // The request still reaches the server even though the page was left before the answer
        // came back.
        assertTrue(followsOnServer(SLOW_WATER));
        View featured = openFromHome(0, 0);
        waitUntil(() -> main.getString(R.string.following).equals(text(featured, R.id.collection_follow)));
        tapThenLeave(featured.findViewById(R.id.collection_follow));
        assertFalse(followsOnServer(FEATURED));
    }

    /** Taps, goes back before the answer and sees no toast (one built without the page's context throws). */
    private void tapThenLeave(View button) {
        // Same reset as in toastAfterClick, so any toast found afterwards was raised after the
        // tap.
        ShadowToast.reset();
        button.performClick();
        // Goes back immediately, before the request's answer is handled.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewSearchOpensOnTheAllTabAndClosingBeforeAnAnswerIsSafe() {
        View screen = search("a");
        waitUntil(() -> screen.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        // Selects the Artworks tab so the next search can show whether it opens on All again.
        screen.findViewById(R.id.artworks).performClick();
        ((EditText) screen.findViewById(R.id.search_text)).setText("water");
        screen.findViewById(R.id.search_btn).performClick();
        // Waits for the result count of the new "water" search.
        waitUntil(() -> "Collections (1)".equals(text(screen, R.id.collections_size)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.artists_container).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.collections_container).getVisibility());

        ApiServer.stop();
        try {
            // Starts a search that cannot be answered, then closes the screen at once.
            screen.findViewById(R.id.search_btn).performClick();
            screen.findViewById(R.id.close_btn).performClick();
            // Applies the close's fragment removal right away so the check below sees it.
            main.getSupportFragmentManager().executePendingTransactions();
            AppDriver.settle();
            assertNull(main.getSupportFragmentManager().findFragmentById(R.id.search_container));
        } finally {
            ApiServer.start();
        }
    }
}
