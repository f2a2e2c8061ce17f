/*
 * Drives the Artists tab against the stub server. It covers listing and paging, delayed search, an
 * artist's page with its bio, links and share, and the followers screen. artistsTab sets main and
 * is called first by every test. shown, list and names then read whatever fragment the main
 * container holds. The search tests move the main looper's clock by hand to get past the search
 * delay.
 */
package com.selvifen.selvifen.fragments;

import static com.selvifen.selvifen.AppDriver.follow;
import static com.selvifen.selvifen.AppDriver.nextStarted;
import static com.selvifen.selvifen.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selvifen.selvifen.AppDriver;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.ArtworkActivity;
import com.selvifen.selvifen.activities.FollowersListActivity;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.model.v2.Collections.Artwork;
import com.selvifen.stubs.ApiServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The artist jobs: the artist list, artist search, an artist's page, links, followers. */
@RunWith(RobolectricTestRunner.class)
public class ArtistJobsTest {
    /**
     * Fixed ids of the first seeded artist and of that artist's playlist, compared with extras of
     * started intents.
     */
    private static final String INES = "2b222a10-96a5-4b49-b93d-d4e5b89d41b8";
    private static final String INES_PLAYLIST = "f25c60f5-636e-42de-9241-45a498609519";

    /**
     * Set by artistsTab; every helper below reads the shown fragment through it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppDriver.fresh();
    }

    /** Signs in, launches, opens the Artists tab and waits for the first page. */
    private View artistsTab() throws Exception {
        main = AppDriver.signedInMain();
        main.findViewById(R.id.bottom_navigation_artists).performClick();
        // Waits for the fragment and at least one row, since the list fills only after the first
        // page arrives.
        waitUntil(() -> shown() instanceof ArtistsFragment && names(R.id.artists_list).size() > 0);
        return shown().getView();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
    }

    private RecyclerView list(int id) {
        RecyclerView rv = shown().getView().findViewById(id);
        // 1080 pixels wide with unbounded height lays out every row, so
        // findViewHolderForAdapterPosition returns a holder for each position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The text of each row's first text view of that id, in order. */
    private List<String> names(int listId) {
        List<String> names = new ArrayList<>();
        // Returns an empty list while no fragment or view is up, so waitUntil conditions can poll
        // it early.
        if (shown() == null || shown().getView() == null) return names;
        RecyclerView rv = list(listId);
        if (rv.getAdapter() == null) return names;
        // The artists list rows show names; any other list is read as the artist page's artwork
        // rows.
        int rowText = listId == R.id.artists_list ? R.id.artist_name : R.id.artist_details_artwork;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(rowText)).getText().toString());
        }
        return names;
    }

    private void type(View tab, String text) {
        ((EditText) tab.findViewById(R.id.search_ET)).setText(text);
    }

    /** Moves the clock past the search delay and waits until the list shows exactly these names, loaded. */
    private void afterDelayShows(String... expected) {
        // 600 ms is past the search delay; searchWaitsUntilTypingPauses shows that 400 ms after
        // the last typing is not enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Also requires the loading spinner to be GONE, so a list still loading a page does not
        // pass.
        waitUntil(() -> names(R.id.artists_list).equals(List.of(expected))
                && shown().getView().findViewById(R.id.idPBLoading).getVisibility() == View.GONE);
    }

    private void scrollToEnd(View tab) {
        NestedScrollView sv = tab.findViewById(R.id.nestedSV);
        // A 600-pixel viewport, scrolled by the child's full height, puts the scroll view at its
        // bottom.
        sv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        sv.layout(0, 0, 1080, 600);
        sv.scrollTo(0, sv.getChildAt(0).getMeasuredHeight());
    }

    /** Opens the artist in that row of the list and waits for the page's name. */
    private View openArtist(View tab, int row) {
        // Clicks the row in a freshly laid out list, so the holder exists.
        list(R.id.artists_list).findViewHolderForAdapterPosition(row).itemView.performClick();
        waitUntil(() -> shown() instanceof ArtistDetailsFragment);
        return shown().getView();
    }

    /**
     * The four artists the stub server starts with, in list order.
     */
    private static final String[] SEED = {"Ines Calder", "Kofi Mensah", "Yuki Arai", "Lena Ortiz"};

    // Browse the artist list
    @Test
    public void artistsTabListsTheArtists() throws Exception {
        View tab = artistsTab();
        assertEquals(List.of(SEED), names(R.id.artists_list));
        assertEquals(View.GONE, tab.findViewById(R.id.idPBLoading).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageWhileTheServerHasMore() throws Exception {
        List<String> all = new ArrayList<>(List.of(SEED));
        // Twelve more make 16, one more than the first page of 15, so exactly one more page with
        // one artist is needed.
        for (int i = 1; i <= 12; i++) {
            ApiServer.addArtist("Artist " + i);
            all.add("Artist " + i);
        }
        View tab = artistsTab();
        assertEquals(all.subList(0, 15), names(R.id.artists_list));

        scrollToEnd(tab);
        waitUntil(() -> names(R.id.artists_list).size() == 16);
        assertEquals(all, names(R.id.artists_list));

        // All 16 of 16 shown: the end of the list asks for nothing more
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolls back to the top so scrollToEnd is a fresh scroll to the end.
        tab.findViewById(R.id.nestedSV).scrollTo(0, 0);
        scrollToEnd(tab);
        // No spinner shows, so no further page was asked for.
        assertEquals(View.GONE, tab.findViewById(R.id.idPBLoading).getVisibility());

        // Back from an artist rebuilds the list from its first page
        openArtist(tab, 0).findViewById(R.id.menuBackBtn).performClick();
        waitUntil(() -> shown() instanceof ArtistsFragment && names(R.id.artists_list).size() > 0);
        // Only the first 15 are shown again, not the 16 shown before leaving.
        assertEquals(all.subList(0, 15), names(R.id.artists_list));
    }

    // Search artists by name
    @Test
    public void searchShowsTheMatchesAndClearingBringsTheListBack() throws Exception {
        View tab = artistsTab();
        type(tab, "ines");
        afterDelayShows("Ines Calder");
        // Clearing the text runs a search too, and the full seed list returns after the delay.
        type(tab, "");
        afterDelayShows(SEED);
    }

    @Test
    public void searchWaitsUntilTypingPausesAndSendsOnlyTheLastText() throws Exception {
        View tab = artistsTab();
        type(tab, "Y");
        // 400 ms after the first letter is within the delay, and typing again restarts it. Another
        // 400 ms later, nothing has been searched yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        type(tab, "Yuki");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(List.of(SEED), names(R.id.artists_list));
        // Only the match for the last text appears; no result for the single letter was ever
        // shown.
        afterDelayShows("Yuki Arai");

        type(tab, "nobody");
        // Text with no match leaves an empty list once the delay has passed.
        afterDelayShows();
    }

    @Test
    public void closingTheSearchBringsTheListBackAndHidesTheCloseButton() throws Exception {
        View tab = artistsTab();
        View close = tab.findViewById(R.id.closeArtistFrag);
        // The close button is INVISIBLE, not GONE, while search is closed.
        assertEquals(View.INVISIBLE, close.getVisibility());
        tab.findViewById(R.id.search_button).performClick();
        assertTrue(tab.findViewById(R.id.search_ET).hasFocus());
        assertEquals(View.VISIBLE, close.getVisibility());
        type(tab, "kofi");
        afterDelayShows("Kofi Mensah");

        // Closing puts the full list back at once, clears the text and hides the button. The
        // cleared text still queues a search that shows the same list after the delay.
        close.performClick();
        assertEquals(List.of(SEED), names(R.id.artists_list));
        assertEquals("", ((EditText) tab.findViewById(R.id.search_ET)).getText().toString());
        assertEquals(View.INVISIBLE, close.getVisibility());
        afterDelayShows(SEED);
    }

    // Open an artist
    @Test
    public void anArtistsPageShowsTheArtistAndTheirArtworks() throws Exception {
        View page = openArtist(artistsTab(), 0);
        assertEquals("Ines Calder", ((TextView) page.findViewById(R.id.artist_details_name)).getText().toString());
        // Only the start of the bio is compared.
        assertTrue(((TextView) page.findViewById(R.id.artist_details_bio)).getText().toString().startsWith("Paints coastlines"));
        // hasController shows an image request was set on the view, not that an image was drawn.
        assertTrue(((SimpleDraweeView) page.findViewById(R.id.artist_details_image)).hasController());
        // The artwork rows load after the artist's page, hence the wait.
        waitUntil(() -> names(R.id.artist_details_playlist).equals(List.of("Harbour at Dusk", "Salt Marsh")));
        assertTrue(((SimpleDraweeView) page.findViewById(R.id.artist_details_banner)).hasController());

        // Clicks the artwork_item view inside the second row rather than the row itself.
        list(R.id.artist_details_playlist).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.artwork_item).performClick();
        Intent intent = follow(ArtworkActivity.class).getIntent();
        // The artwork screen gets the artwork as JSON and the artist's playlist id as extras.
        assertEquals("Salt Marsh", new Gson().fromJson(intent.getStringExtra("artwork"), Artwork.class).getName());
        assertEquals(INES_PLAYLIST, intent.getStringExtra("collection_id"));

        page.findViewById(R.id.menuBackBtn).performClick();
        // Back returns to the tab with the four seeded artists.
        waitUntil(() -> shown() instanceof ArtistsFragment && names(R.id.artists_list).size() == 4);
    }

    @Test
    public void seeMoreOpensTheWholeBioAndSeeLessClosesIt() throws Exception {
        View page = openArtist(artistsTab(), 0);
        TextView bio = page.findViewById(R.id.artist_details_bio);
        TextView seeMore = page.findViewById(R.id.see_more);
        // The bio shows 3 lines until see more sets 100. Each click flips both the line count and
        // the label.
        assertEquals(3, bio.getMaxLines());
        seeMore.performClick();
        assertEquals(100, bio.getMaxLines());
        assertEquals("SEE LESS", seeMore.getText().toString());
        seeMore.performClick();
        assertEquals(3, bio.getMaxLines());
        assertEquals("SEE MORE", seeMore.getText().toString());
    }

    // An artist's links and share
    @Test
    public void menuShowsShareAndTheArtistsSocialLinks() throws Exception {
        View page = openArtist(artistsTab(), 0);
        View share = page.findViewById(R.id.artist_share);
        View icons = page.findViewById(R.id.icons_container);
        assertEquals(View.GONE, share.getVisibility());
        page.findViewById(R.id.artist_menu).performClick();
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals(View.VISIBLE, icons.getVisibility());
        // For this artist these four link icons stay GONE.
        for (int hidden : new int[]{R.id.snap_chat, R.id.tiktok, R.id.www, R.id.fb}) {
            assertEquals(View.GONE, page.findViewById(hidden).getVisibility());
        }

        share.performClick();
        // The share button starts a SEND intent whose text is the artist's page address ending in
        // the artist's id.
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("https://gallery.example/artist/" + INES, sent.getStringExtra(Intent.EXTRA_TEXT));

        // Each shown icon starts a view intent for the profile address built from the artist's
        // username.
        page.findViewById(R.id.insta).performClick();
        assertEquals("https://www.instagram.com/ines.calder", nextStarted().getDataString());
        page.findViewById(R.id.twitter).performClick();
        assertEquals("https://twitter.com/inescalder", nextStarted().getDataString());

        // A second menu click hides share and the icons again.
        page.findViewById(R.id.artist_menu).performClick();
        assertEquals(View.GONE, share.getVisibility());
        assertEquals(View.GONE, icons.getVisibility());
    }

    @Test
    public void anArtistWithoutUsernamesGetsNoLinksOnlyShare() throws Exception {
        // Row 2 is an artist with no usernames: the menu shows share but keeps the icons container
        // GONE.
        View page = openArtist(artistsTab(), 2);
        assertEquals("Yuki Arai", ((TextView) page.findViewById(R.id.artist_details_name)).getText().toString());
        page.findViewById(R.id.artist_menu).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.artist_share).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.icons_container).getVisibility());
    }

    @Test
    public void facebookOpensTheAppProfileWhenInstalledElseTheWebPage() throws Exception {
        View page = openArtist(artistsTab(), 3);
        page.findViewById(R.id.artist_menu).performClick();
        // Row 3 has usernames that row 0 lacks, so icons hidden there, such as snap_chat, show
        // here.
        assertEquals(View.VISIBLE, page.findViewById(R.id.snap_chat).getVisibility());
        page.findViewById(R.id.fb).performClick();
        assertEquals("https://www.facebook.com/lenaortizart", nextStarted().getDataString());

        // Installing that package changes what the same button opens: it now opens the app's
        // profile scheme, so installation is checked on each click.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        page.findViewById(R.id.fb).performClick();
        assertEquals("fb://profile/lenaortizart", nextStarted().getDataString());
    }

    // The followers screen
    @Test
    public void followerCountsOpenTheFollowersScreenWhoseBackReturns() throws Exception {
        View page = openArtist(artistsTab(), 0);
        // Both counts open the followers screen for this artist, and its back button finishes it.
        for (int count : new int[]{R.id.follower_no, R.id.following_no}) {
            page.findViewById(count).performClick();
            FollowersListActivity followers = follow(FollowersListActivity.class);
            assertEquals(INES, followers.getIntent().getStringExtra("artist_id"));
            followers.findViewById(R.id.followers_back).performClick();
            assertTrue(followers.isFinishing());
        }
        // After both round trips the artist page is still shown, main is running and nothing else
        // was started.
        assertTrue(shown() instanceof ArtistDetailsFragment);
        assertFalse(main.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- a row rebound to another artwork ----

    @Test
    public void aRowReboundToAnArtworkWithoutAPriceShowsNone() throws Exception {
        openArtist(artistsTab(), 0);
        waitUntil(() -> names(R.id.artist_details_playlist).equals(List.of("Harbour at Dusk", "Salt Marsh")));
        RecyclerView rv = list(R.id.artist_details_playlist);
        View harbour = rv.findViewHolderForAdapterPosition(0).itemView;
        // The first artwork row shows a price.
        assertEquals("$49.00", ((TextView) harbour.findViewById(R.id.artist_details_artwork_price)).getText().toString());

        // As on a scroll, the rows go back to the pool and the one that showed Harbour at Dusk is bound again
        rv.getAdapter().notifyDataSetChanged();
        // The data change sends the holders back to the pool; scrolling then rebinds them, and the
        // holder that showed position 0 is reused for position 1.
        rv.scrollToPosition(1);
        assertSame(harbour, list(R.id.artist_details_playlist).findViewHolderForAdapterPosition(1).itemView);
        // The empty text shows that binding an artwork without a price clears the old price rather
        // than keeping it.
        assertEquals("", ((TextView) harbour.findViewById(R.id.artist_details_artwork_price)).getText().toString());
    }

    // ---- a deletion searches the rest; the end of search results pages nothing in

    @Test
    public void deletingALetterSearchesWhatIsLeftAndTheEndOfResultsAddsNoArtists() throws Exception {
        List<String> added = new ArrayList<>();
        // Twelve added artists whose names share one word, on top of the four seeds.
        for (int i = 1; i <= 12; i++) {
            ApiServer.addArtist("Artist " + i);
            added.add("Artist " + i);
        }
        View tab = artistsTab();
        // A text that matches no artist, so the list ends empty after the delay.
        type(tab, "artistx");
        afterDelayShows();
        Editable text = ((EditText) tab.findViewById(R.id.search_ET)).getText();
        // Deleting the last letter alone triggers a new search. What remains matches all twelve
        // added artists and none of the seeds.
        text.delete(text.length() - 1, text.length());
        afterDelayShows(added.toArray(new String[0]));

        // Scrolling to the end of these results must not append rows; settle lets any page request
        // finish before the check.
        scrollToEnd(tab);
        AppDriver.settle();
        assertEquals(added, names(R.id.artists_list));
    }
}
