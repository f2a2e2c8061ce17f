/*
 * Follows and unfollows collections through the remote API, returning live data that the callback
 * fills once the request ends. Both methods read the authentication token from the context stored
 * by the first getInstance call, and each call gets its own live data. Success posts the response
 * body. A non-2xx reply and a network failure both post null, so observers cannot tell them apart.
 * A successful reply without a body also shows up as null.
 */
package com.selvifen.selvifen.repositories;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selvifen.selvifen.model.v2.FollowCollectionBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionOperationsRepository {
    private static CollectionOperationsRepository instance;
    private static Context context;
    private MutableLiveData<ResponseBody> followCollectionResponse;
    private MutableLiveData<ResponseBody> unFollowCollectionResponse;

    /**
     * Only the first call's context is kept; the argument of any later call is ignored.
     */
    public static CollectionOperationsRepository getInstance(Context context) {
        if (instance == null) {
            instance = new CollectionOperationsRepository();
            CollectionOperationsRepository.context = context;
        }
        return instance;
    }

    public MutableLiveData<ResponseBody> followCollection(String collectionId, FollowCollectionBody followCollectionBody){
        final MutableLiveData<ResponseBody> followCollectionResponse = this.followCollectionResponse = new MutableLiveData<>();
        // The token is read on each call, so the latest one is sent.
        String auth = Oauth.getOauth(context).getAuthenticationToken();
        BDApiClient.getClient().followCollection(auth, collectionId, followCollectionBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                followCollectionResponse.postValue(null);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // postValue may be called from any thread; LiveData delivers the value to
                    // observers on the main thread.
                    followCollectionResponse.postValue(response.body());
                } else {
                    // A rejected request ends the same way as onFailure, with null.
                    followCollectionResponse.postValue(null);
                }
            }
        });
        return followCollectionResponse;
    }

    /**
     * Same result rules as followCollection. Here the collection and user ids are passed instead
     * of a body.
     */
    public MutableLiveData<ResponseBody> unFollowCollection(String collectionId, String userId){
        final MutableLiveData<ResponseBody> unFollowCollectionResponse = this.unFollowCollectionResponse = new MutableLiveData<>();
        String auth = Oauth.getOauth(context).getAuthenticationToken();
        BDApiClient.getClient().unFollowCollection(auth, collectionId, userId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                unFollowCollectionResponse.postValue(null);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    unFollowCollectionResponse.postValue(response.body());

                } else {
                    unFollowCollectionResponse.postValue(null);

                }
            }
        });
        return unFollowCollectionResponse;
    }
}
