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
import com.selvifen.stubs.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each repository reaches the API with the stored token and delivers what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    static final String FEATURED = "05bd1e8a-2ad2-4ac8-ab36-aa2a7abd94aa";
    static final String NOT_FOLLOWED = "e9e69e10-f192-4ef7-921d-1c51cf2ef419";

    private Context context;
    private String userId;

    @Before
    public void setUp() throws Exception {
        AppDriver.fresh();
        userId = AppDriver.signIn().getUser().getId();
        Oauth.setOauth(null); // the repositories read the stored token
        context = RuntimeEnvironment.getApplication();
    }

    /** The first value the LiveData delivers, null included. */
    static <T> T delivered(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        boolean[] changed = new boolean[1];
        liveData.observeForever(value -> {
            changed[0] = true;
            values.add(value);
        });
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
        assertEquals(2, delivered(repository.getAllArtists(2, 0)).getArtists().size());
        assertEquals("Kofi Mensah", delivered(repository.searchArtists("kofi")).get(0).getDisplayName());
    }

    @Test
    public void devicesSearchAndWalletsComeFromTheServer() {
        assertTrue(delivered(DevicesRepository.getInstance(context).getDevices(10, 0)).getDevices().size() > 0);
        List<Artwork> found = delivered(SearchRepository.getInstance(context).search("harbour")).getArtwork();
        assertEquals("Harbour at Dusk", found.get(0).getName());
        assertTrue(delivered(WalletRepository.getInstance(context).getWallets()).get(0).getWalletAddress().startsWith("0x"));
    }

    @Test
    public void followAndArtworkOperationsChangeTheServer() {
        CollectionOperationsRepository operations = CollectionOperationsRepository.getInstance(context);
        assertNotNull(delivered(operations.followCollection(NOT_FOLLOWED, new FollowCollectionBody(userId))));
        CollectionsRepository collections = CollectionsRepository.getInstance(context);
        assertTrue(names(delivered(collections.getFollowedCollections(true)).getCollections()).contains("Slow Water"));
        assertNotNull(delivered(operations.unFollowCollection(NOT_FOLLOWED, userId)));

        ArtworkOperationRepository artworks = ArtworkOperationRepository.getInstance(context);
        String artworkId = delivered(collections.getSingleCollection(FEATURED)).getCollection().getArtwork().get(0).getId();
        assertNotNull(delivered(artworks.addToFavourite(new ArtworkIdBody(artworkId))).data);
        Collection favorites = delivered(collections.getUserCollections(true)).getCollections().stream()
                .filter(c -> c.getName().equals("Favorites")).findFirst().get();
        assertNotNull(delivered(artworks.removeArtworkFromCollection(favorites.getId(), artworkId)).data);
        assertNotNull(delivered(artworks.addArtworkToCollection(favorites.getId(), new ArtworkIdBody(artworkId))).data);
    }

    @Test
    public void anUnreachableServerDeliversNull() {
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
}
