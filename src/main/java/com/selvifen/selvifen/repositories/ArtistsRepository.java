/*
 * Fetches artists from the remote API, either one page chosen by limit and offset or a list
 * matching a name, and returns live data that the network callback fills later. The single shared
 * instance keeps the context, and every call reads the current authentication token from it. Each
 * call creates new live data, so observers of an earlier call never see a later call's result. A
 * network failure posts null, while a reply without a body posts nothing.
 */
package com.selvifen.selvifen.repositories;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selvifen.selvifen.model.v2.Artists.Artist;
import com.selvifen.selvifen.model.v2.Artists.ArtistsData;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtistsRepository {
    private static ArtistsRepository instance;
    private static Context context;
    private MutableLiveData<ArtistsData> artists;
    private MutableLiveData<List<Artist>> searchedArtists;

    /**
     * The context is stored only when the instance is first created, so the argument of any later
     * call is ignored.
     */
    public static ArtistsRepository getInstance(Context context){
        if (instance == null) {
            instance = new ArtistsRepository();
            ArtistsRepository.context = context;
        }
        return instance;
    }

    public MutableLiveData<ArtistsData> getAllArtists(int limit, int offset){
        final MutableLiveData<ArtistsData> artists = this.artists = new MutableLiveData<>();
        // The token is read on every call, so a token that changed since the previous request is
        // the one sent.
        String authToken = Oauth.getOauth(context).getAuthenticationToken();
        BDApiClient.getClient().getAllArtists(authToken, limit, offset ).enqueue(new Callback<ArtistsData>() {
            @Override
            public void onFailure(Call<ArtistsData> call, Throwable t) {
                artists.postValue(null);
            }

            @Override
            public void onResponse(Call<ArtistsData> call, Response<ArtistsData> response) {
                // Retrofit leaves the body null for non-2xx replies, so such a reply leaves the
                // live data with no value at all, unlike onFailure, which posts null.
                if (response.body() != null) {
                    artists.postValue(response.body());
                }
            }
        });
        return artists;
    }

    public MutableLiveData<List<Artist>> searchArtists(String name){
        final MutableLiveData<List<Artist>> searchedArtists = this.searchedArtists = new MutableLiveData<>();
        String auth = Oauth.getOauth(context).getAuthenticationToken();
        // An empty query returns live data that never receives a value
        if (!name.isEmpty()) {
            // The name must not be null, because isEmpty is called on it before this request is
            // made.
            BDApiClient.getClient().searchArtists(auth, name).enqueue(new Callback<List<Artist>>() {
                @Override
                public void onResponse(Call<List<Artist>> call, Response<List<Artist>> response) {
                    if (response.body() != null) {
                        searchedArtists.postValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<List<Artist>> call, Throwable t) {
                    searchedArtists.postValue(null);
                }
            });
        }
        return searchedArtists;

    }
}
