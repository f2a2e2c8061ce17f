/*
 * Loads collection data from the remote API: the home categories, the collections the user
 * follows, the user's own collections and one collection by id. The three list methods cache their
 * live data and return it unchanged unless refresh is true or nothing is cached yet. A refresh
 * replaces the cache with new live data and issues a new request. getSingleCollection is never
 * cached. In every method, a network failure posts null and a reply without a body posts nothing.
 */
package com.selvifen.selvifen.repositories;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selvifen.selvifen.model.v2.CollectionCategory;
import com.selvifen.selvifen.model.v2.Collections.CollectionsModel;
import com.selvifen.selvifen.model.v2.Collections.MyCollections;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionsRepository {
    private static CollectionsRepository instance;
    private static Context context;
    private static MutableLiveData<CollectionCategory> collectionCategories;
    public MutableLiveData<MyCollections> userCollections;
    public static MutableLiveData<MyCollections> followedCollections;
    public MutableLiveData<CollectionsModel> singleCollection;

    public static CollectionsRepository getInstance(Context context) {
        if (instance == null) {
            instance = new CollectionsRepository();
            CollectionsRepository.context = context;
        }
        return instance;
    }

    public  MutableLiveData<CollectionCategory> getCollectionCategories(boolean refresh) {
        // Example: a first call with refresh false creates the live data and starts a fetch. A
        // second call with refresh false returns the same object, already holding the earlier
        // reply. A call with refresh true starts over with new live data.
        if (collectionCategories != null && !refresh) {
            return collectionCategories;
        }
        collectionCategories = new MutableLiveData<>();
        String bearer = Oauth.getOauth(context).getAuthenticationToken();
        BDApiClient.getClient().getHomeCollections(bearer).
                enqueue(new Callback<CollectionCategory>() {
                    @Override
                    public void onFailure(Call<CollectionCategory> call, Throwable t) {
                        // The callback reads the static field when it runs. If a refresh replaced
                        // the field before this reply arrived, the value goes into the newer live
                        // data.
                        collectionCategories.postValue(null);
                    }

                    @Override
                    public void onResponse(Call<CollectionCategory> call, Response<CollectionCategory> response) {
                        if (response.body() != null) {
                            collectionCategories.postValue(response.body());
                        }
                    }
                });
        return collectionCategories;
    }

    public  MutableLiveData<MyCollections> getFollowedCollections(boolean refresh) {
        if (followedCollections != null && !refresh) {
            return followedCollections;
        }
        followedCollections = new MutableLiveData<>();
        String bearer = Oauth.getOauth(context).getAuthenticationToken();
        BDApiClient.getClient().getUserFollowedCollection(bearer).
                enqueue(new Callback<MyCollections>() {
                    @Override
                    public void onFailure(Call<MyCollections> call, Throwable t) {
                        // As in getCollectionCategories, the field is read when the callback runs,
                        // not when the request was made.
                        followedCollections.postValue(null);
                    }

                    @Override
                    public void onResponse(Call<MyCollections> call, Response<MyCollections> response) {
                        if (response.body() != null) {
                            followedCollections.postValue(response.body());
                        }
                    }
                });
        return followedCollections;
    }

    public  MutableLiveData<CollectionsModel> getSingleCollection(String id) {
        // New live data is captured in a local on every call, so each reply reaches only the live
        // data returned by that call.
        final MutableLiveData<CollectionsModel> singleCollection = this.singleCollection = new MutableLiveData<>();
        String bearer = Oauth.getOauth(context).getAuthenticationToken();
        BDApiClient.getClient().getSingleCollection(bearer,id ).
                enqueue(new Callback<CollectionsModel>() {
                    @Override
                    public void onFailure(Call<CollectionsModel> call, Throwable t) {
                        // String.valueOf turns a null message into the text "null", so the log
                        // always gets a string.
                        Log.e("ArtViewer", String.valueOf(t.getMessage()));
                        singleCollection.postValue(null);
                    }

                    @Override
                    public void onResponse(Call<CollectionsModel> call, Response<CollectionsModel> response) {
                        if (response.body() != null) {
                            singleCollection.postValue(response.body());
                        }
                    }
                });
        return singleCollection;
    }

    public MutableLiveData<MyCollections> getUserCollections(boolean refresh) {
        // Same caching rule as getCollectionCategories, but this field belongs to the shared
        // instance rather than the class.
        if (userCollections != null && !refresh) {
            return userCollections;
        }
        userCollections = new MutableLiveData<>();
        String bearer = Oauth.getOauth(context).getAuthenticationToken();

        BDApiClient.getClient().getUserCollections( bearer ).
                enqueue(new Callback<MyCollections>() {
                    @Override
                    public void onFailure(Call<MyCollections> call, Throwable t) {
                        userCollections.postValue(null);
                    }

                    @Override
                    public void onResponse(Call<MyCollections> call, Response<MyCollections> response) {
                        if (response.body() != null) {
                            // The body was checked above, so getTotal is called on a non-null
                            // object. Concatenating the total with an empty string turns it into
                            // the log text.
                            Log.i("ArtViewer", response.body().getTotal()+"");
                            userCollections.postValue(response.body());
                        }
                    }
                });
        return userCollections;
    }
}
