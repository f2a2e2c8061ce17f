/*
 * Follows or unfollows a collection through CollectionOperationsRepository and exposes the raw
 * ResponseBody of each call as LiveData. Call initFollow before followCollection() and
 * initUnFollow before unFollowCollection(), because the fields are null until their init runs.
 */
package com.selvifen.selvifen.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvifen.selvifen.model.v2.FollowCollectionBody;
import com.selvifen.selvifen.repositories.CollectionOperationsRepository;

import okhttp3.ResponseBody;

public class CollectionOperationsViewModel extends ViewModel {
    private MutableLiveData<ResponseBody> followCollectionResponse;
    private MutableLiveData<ResponseBody> unFollowCollectionResponse;
    private CollectionOperationsRepository followUnFollowCollectionRepository;

    public LiveData<ResponseBody> followCollection(){
        return followCollectionResponse;
    }

    /**
     * Follow sends a FollowCollectionBody, while unfollow sends the user id as a plain string.
     * Each call swaps in a new LiveData, so observe the getter's result after each init.
     */
    public void initFollow(Context context, String collId, FollowCollectionBody body){
        followUnFollowCollectionRepository = CollectionOperationsRepository.getInstance(context);
        followCollectionResponse = followUnFollowCollectionRepository.followCollection(collId, body);
    }

    public void initUnFollow(Context context, String collId, String userId){
        followUnFollowCollectionRepository = CollectionOperationsRepository.getInstance(context);
        unFollowCollectionResponse = followUnFollowCollectionRepository.unFollowCollection(collId, userId);
    }

    public LiveData<ResponseBody> unFollowCollection(){
        return unFollowCollectionResponse;
    }
}
