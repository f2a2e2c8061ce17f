/*
 * Calls every repository's LiveData methods against the API server after a real sign-in, and
 * checks that the first delivered value matches what the server holds. setUp clears the held
 * Oauth, so every repository has to read the token stored by the sign-in. delivered observes a
 * LiveData and waits for its first value, null included, which lets the same check cover good
 * replies, an unreachable server and an HTML error page. Further tests start two calls before
 * reading either, so each LiveData must carry its own reply, and one test updates device settings
 * directly through the client and reads the result back through DevicesRepository.
 */
package com.selvifen.selvifen.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.selvifen.selvifen.AppDriver;
import com.selvifen.selvifen.model.v2.ApiResponse;
import com.selvifen.selvifen.model.v2.ArtworkIdBody;
import com.selvifen.selvifen.model.v2.FollowCollectionBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.model.v2.Collections.Artwork;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.selvifen.selvifen.model.v2.Artists.Artist;
import com.selvifen.selvifen.model.v2.Artists.ArtistsData;
import com.selvifen.selvifen.model.v2.Collections.CollectionsModel;
import com.selvifen.selvifen.model.v2.Devices.Device;
import com.selvifen.selvifen.model.v2.Devices.DevicesResponse;
import com.selvifen.selvifen.model.v2.SearchResponse;
import com.selvifen.selvifen.model.v2.Wallet;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.stubs.ApiServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each repository reaches the API with the stored token and delivers what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    /**
     * FEATURED is a collection the user already follows; NOT_FOLLOWED is one they do not, and it
     * appears as "Slow Water" once it is followed.
     */
    static final String FEATURED = "05bd1e8a-2ad2-4ac8-ab36-aa2a7abd94aa";
    static final String NOT_FOLLOWED = "e9e69e10-f192-4ef7-921d-1c51cf2ef419";

    private Context context;
    private String userId;

    @Before
    public void setUp() throws Exception {
        AppDriver.fresh();
        // The signed-in user's id is kept for the follow, unfollow and device settings calls,
        // which take it as an argument.
        userId = AppDriver.signIn().getUser().getId();
        Oauth.setOauth(null); // the repositories read the stored token
        context = RuntimeEnvironment.getApplication();
    }

    /** The first value the LiveData delivers, null included. */
    static <T> T delivered(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        // The flag records that a value arrived even when that value is null, so a null delivery
        // ends the wait just as a real one does.
        boolean[] changed = new boolean[1];
        liveData.observeForever(value -> {
            changed[0] = true;
            values.add(value);
        });
        // The observer stays registered and later values are appended too, but only the first one
        // is returned; a LiveData that never emits runs until waitUntil gives up.
        AppDriver.waitUntil(() -> changed[0]);
        return values.get(0);
    }

    private List<String> names(List<Collection> collections) {
        return collections.stream().map(Collection::getName).collect(Collectors.toList());
    }

    @Test
    public void collectionsComeFromTheServer() {
        CollectionsRepository repository = CollectionsRepository.getInstance(context);
        assertTrue(delivered(repository.getCollectionCategories(true)).getCategories().size() > 0);
        assertTrue(names(delivered(repository.getUserCollections(true)).getCollections()).contains("Favorites"));
        assertNotNull(delivered(repository.getFollowedCollections(true)).getCollections());
        Collection featured = delivered(repository.getSingleCollection(FEATURED)).getCollection();
        assertEquals(FEATURED, featured.getId());
        assertTrue(featured.getArtwork().size() > 0);
    }

    @Test
    public void artistsComeByPageAndByName() {
        ArtistsRepository repository = ArtistsRepository.getInstance(context);
        // The first argument limits the count, so 2 gives two artists; the second picks the slice,
        // so (1, 0) and (1, 1) further down give the first and second artists.
        assertEquals(2, delivered(repository.getAllArtists(2, 0)).getArtists().size());
        assertEquals("Kofi Mensah", delivered(repository.searchArtists("kofi")).get(0).getDisplayName());
    }

    @Test
    public void devicesSearchAndWalletsComeFromTheServer() {
        assertTrue(delivered(DevicesRepository.getInstance(context).getDevices(10, 0)).getDevices().size() > 0);
        List<Artwork> found = delivered(SearchRepository.getInstance(context).search("harbour")).getArtwork();
        assertEquals("Harbour at Dusk", found.get(0).getName());
        // The first wallet's address must start with "0x".
        assertTrue(delivered(WalletRepository.getInstance(context).getWallets()).get(0).getWalletAddress().startsWith("0x"));
    }

    @Test
    public void followAndArtworkOperationsChangeTheServer() {
        CollectionOperationsRepository operations = CollectionOperationsRepository.getInstance(context);
        // Following NOT_FOLLOWED makes "Slow Water" appear in the refreshed followed list; the
        // unfollow afterwards must also give a non-null reply.
        assertNotNull(delivered(operations.followCollection(NOT_FOLLOWED, new FollowCollectionBody(userId))));
        CollectionsRepository collections = CollectionsRepository.getInstance(context);
        assertTrue(names(delivered(collections.getFollowedCollections(true)).getCollections()).contains("Slow Water"));
        assertNotNull(delivered(operations.unFollowCollection(NOT_FOLLOWED, userId)));

        ArtworkOperationRepository artworks = ArtworkOperationRepository.getInstance(context);
        // The steps run in an order where each one is valid: add the first Featured artwork to
        // favourites, remove it from Favorites, then add it back.
        String artworkId = delivered(collections.getSingleCollection(FEATURED)).getCollection().getArtwork().get(0).getId();
        assertNotNull(delivered(artworks.addToFavourite(new ArtworkIdBody(artworkId))).data);
        Collection favorites = delivered(collections.getUserCollections(true)).getCollections().stream()
                .filter(c -> c.getName().equals("Favorites")).findFirst().get();
        assertNotNull(delivered(artworks.removeArtworkFromCollection(favorites.getId(), artworkId)).data);
        assertNotNull(delivered(artworks.addArtworkToCollection(favorites.getId(), new ArtworkIdBody(artworkId))).data);
    }

    @Test
    public void anUnreachableServerDeliversNull() {
        // With the server stopped, ResponseBody operations deliver null, while an artwork
        // operation delivers an ApiResponse with null data and a non-null message; finally
        // restarts the server for later tests.
        ApiServer.stop();
        try {
            assertNull(delivered(CollectionsRepository.getInstance(context).getCollectionCategories(true)));
            assertNull(delivered(ArtistsRepository.getInstance(context).getAllArtists(2, 0)));
            assertNull(delivered(DevicesRepository.getInstance(context).getDevices(10, 0)));
            assertNull(delivered(SearchRepository.getInstance(context).search("harbour")));
            assertNull(delivered(WalletRepository.getInstance(context).getWallets()));
            assertNull(delivered(CollectionOperationsRepository.getInstance(context).followCollection(FEATURED, new FollowCollectionBody(userId))));
            ApiResponse<?> refused = delivered(ArtworkOperationRepository.getInstance(context).addToFavourite(new ArtworkIdBody("x")));
            assertNull(refused.data);
            assertNotNull(refused.message);
        } finally {
            ApiServer.start();
        }
    }

    static final String FAVORITES = "7bd75f8b-978b-410b-9d84-e6713311b807";
    static final String HARBOUR = "c658b1eb-c533-475c-95b5-4c68534ff4ae";
    static final String LIVING_ROOM = "fb1877a9-a80c-4e45-85b4-5562abeea41b";

    @Test
    public void overlappingReadsEachGetTheirOwnReply() {
        CollectionsRepository collections = CollectionsRepository.getInstance(context);
        // Both requests are started before either is read, so if they shared one LiveData, one
        // reply could reach both; each must show its own collection id.
        LiveData<CollectionsModel> featured = collections.getSingleCollection(FEATURED);
        LiveData<CollectionsModel> slowWater = collections.getSingleCollection(NOT_FOLLOWED);
        assertEquals(FEATURED, delivered(featured).getCollection().getId());
        assertEquals(NOT_FOLLOWED, delivered(slowWater).getCollection().getId());

        ArtistsRepository artists = ArtistsRepository.getInstance(context);
        LiveData<ArtistsData> firstPage = artists.getAllArtists(1, 0);
        LiveData<ArtistsData> secondPage = artists.getAllArtists(1, 1);
        assertEquals("Ines Calder", delivered(firstPage).getArtists().get(0).getDisplayName());
        assertEquals("Kofi Mensah", delivered(secondPage).getArtists().get(0).getDisplayName());
        LiveData<List<Artist>> kofi = artists.searchArtists("kofi");
        LiveData<List<Artist>> yuki = artists.searchArtists("yuki");
        assertEquals("Kofi Mensah", delivered(kofi).get(0).getDisplayName());
        assertEquals("Yuki Arai", delivered(yuki).get(0).getDisplayName());

        SearchRepository search = SearchRepository.getInstance(context);
        LiveData<SearchResponse> harbour = search.search("harbour");
        LiveData<SearchResponse> marble = search.search("marble");
        assertEquals("Harbour at Dusk", delivered(harbour).getArtwork().get(0).getName());
        assertEquals("Marble Drift", delivered(marble).getArtwork().get(0).getName());

        DevicesRepository devices = DevicesRepository.getInstance(context);
        LiveData<DevicesResponse> firstDevice = devices.getDevices(1, 0);
        LiveData<DevicesResponse> secondDevice = devices.getDevices(1, 1);
        assertEquals("Living room", delivered(firstDevice).getDevices().get(0).getName());
        assertEquals("Studio", delivered(secondDevice).getDevices().get(0).getName());

        WalletRepository wallets = WalletRepository.getInstance(context);
        LiveData<List<Wallet>> firstWallets = wallets.getWallets();
        // Two overlapping wallet reads are only checked for a non-null delivery.
        LiveData<List<Wallet>> secondWallets = wallets.getWallets();
        assertNotNull(delivered(firstWallets));
        assertNotNull(delivered(secondWallets));
    }

    @Test
    public void overlappingOperationsEachGetTheirOwnReply() {
        CollectionOperationsRepository operations = CollectionOperationsRepository.getInstance(context);
        LiveData<ResponseBody> follow = operations.followCollection(NOT_FOLLOWED, new FollowCollectionBody(userId));
        // Unknown ids such as "x" make follow and unfollow deliver null, while the artwork
        // operations below deliver the server's refusal text in message.
        LiveData<ResponseBody> followUnknown = operations.followCollection("x", new FollowCollectionBody(userId));
        assertNotNull(delivered(follow));
        assertNull(delivered(followUnknown));
        LiveData<ResponseBody> unfollow = operations.unFollowCollection(NOT_FOLLOWED, userId);
        LiveData<ResponseBody> unfollowUnknown = operations.unFollowCollection("x", userId);
        assertNotNull(delivered(unfollow));
        assertNull(delivered(unfollowUnknown));

        ArtworkOperationRepository artworks = ArtworkOperationRepository.getInstance(context);
        LiveData<ApiResponse<ResponseBody>> favourite = artworks.addToFavourite(new ArtworkIdBody(HARBOUR));
        LiveData<ApiResponse<ResponseBody>> favouriteUnknown = artworks.addToFavourite(new ArtworkIdBody("x"));
        assertNotNull(delivered(favourite).data);
        assertEquals("Artwork not found", delivered(favouriteUnknown).message);
        LiveData<ApiResponse<ResponseBody>> remove = artworks.removeArtworkFromCollection(FAVORITES, HARBOUR);
        LiveData<ApiResponse<ResponseBody>> removeUnknown = artworks.removeArtworkFromCollection(FAVORITES, "x");
        assertNotNull(delivered(remove).data);
        assertEquals("Artwork is not in this collection", delivered(removeUnknown).message);
        LiveData<ApiResponse<ResponseBody>> add = artworks.addArtworkToCollection(FAVORITES, new ArtworkIdBody(HARBOUR));
        LiveData<ApiResponse<ResponseBody>> addUnknown = artworks.addArtworkToCollection(FAVORITES, new ArtworkIdBody("x"));
        assertNotNull(delivered(add).data);
        assertEquals("Artwork not found", delivered(addUnknown).message);
    }

    @Test
    public void anErrorPageInsteadOfJsonIsReportedAsAnError() throws Exception {
        ApiServer.stop();
        // The HTML server binds the same port the API uses, read from the selvifen.api.port system
        // property, so the repositories reach it without any change.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("selvifen.api.port")), 0);
        proxy.createContext("/", exchange -> {
            byte[] page = "<html><body>Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        proxy.start();
        try {
            ArtworkOperationRepository artworks = ArtworkOperationRepository.getInstance(context);
            // Each artwork operation must report "Bad Gateway", which this server sends both as
            // the 502 status and as the page body.
            assertEquals("Bad Gateway", delivered(artworks.addArtworkToCollection(FAVORITES, new ArtworkIdBody(HARBOUR))).message);
            assertEquals("Bad Gateway", delivered(artworks.addToFavourite(new ArtworkIdBody(HARBOUR))).message);
            assertEquals("Bad Gateway", delivered(artworks.removeArtworkFromCollection(FAVORITES, HARBOUR)).message);
        } finally {
            // stop(0) frees the port at once, so ApiServer.start can bind it again.
            proxy.stop(0);
            ApiServer.start();
        }
    }

    @Test
    public void deviceSettingsReachTheServer() throws Exception {
        String auth = Oauth.getOauth(context).getAuthenticationToken();
        // The call sets an interval of 30000, the name "Hall" and mute false for LIVING_ROOM,
        // which is then read back as the first device in the list.
        assertTrue(BDApiClient.getClient().updateDeviceSettings(auth, userId, LIVING_ROOM, 30000, "Hall", false)
                .execute().isSuccessful());
        Device device = delivered(DevicesRepository.getInstance(context).getDevices(10, 0)).getDevices().get(0);
        assertEquals("Hall", device.getName());
        assertEquals(Long.valueOf(30000), device.getInterval());
        assertEquals(Boolean.FALSE, device.getMute());
    }
}
