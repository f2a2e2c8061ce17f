/*
 * Runs one search across the API for the given text and returns live data that the network
 * callback fills with the combined results. The authentication token is read from the context
 * stored when the shared instance was first created. Each call gets new live data, so results of
 * earlier searches never reach later observers.
 */
package com.selvifen.selvifen.repositories;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.model.v2.SearchResponse;
import com.selvifen.selvifen.network.BDApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchRepository {
    private static SearchRepository instance;
    private static Context context;
    private MutableLiveData<SearchResponse> searchData;

    public static SearchRepository getInstance(Context context) {
        if (instance == null) {
            instance = new SearchRepository();
            SearchRepository.context = context;
        }
        return instance;
    }

    public MutableLiveData<SearchResponse> search(String search){
        final MutableLiveData<SearchResponse> searchData = this.searchData = new MutableLiveData<>();
        String auth = Oauth.getOauth(context).getAuthenticationToken();
        BDApiClient.getClient().searchAll(auth, search).enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                // Unlike the other repositories here, a reply without a body posts null. Observers
                // therefore get null both for a rejected request and for a network failure, and
                // always receive some value.
                if (response.body() != null) {
                    searchData.postValue(response.body());
                } else {
                    searchData.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                searchData.postValue(null);
            }
        });
        return searchData;
    }
}
