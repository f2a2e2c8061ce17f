/*
 * Loads four kinds of collection data from CollectionsRepository, each into its own LiveData: the
 * user's own collections, followed collections, a single collection by id and collection
 * categories. Every init method gets the repository, then stores the LiveData returned for its
 * request; the matching getter returns null before that. The delay flag is passed to the
 * repository unchanged.
 */
package com.selvifen.selvifen.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvifen.selvifen.model.v2.CollectionCategory;
import com.selvifen.selvifen.model.v2.Collections.CollectionsModel;
import com.selvifen.selvifen.model.v2.Collections.MyCollections;
import com.selvifen.selvifen.repositories.CollectionsRepository;

public class CollectionsViewModel extends ViewModel {
    /**
     * These fields are public, so callers can read them directly as well as through the getters.
     * Both ways give the same object, and both are null until the matching init runs.
     */
    public MutableLiveData<MyCollections> userCollections;
    public MutableLiveData<MyCollections> followedCollections;
    public MutableLiveData<CollectionsModel> singleCollection;
    public MutableLiveData<CollectionCategory> collectionCategories;
    private CollectionsRepository collectionsRepository;

    public LiveData<MyCollections> getUserCollections(){
        return userCollections;
    }

    public LiveData<MyCollections> getFollowedCollections(){
        return followedCollections;
    }

    public LiveData<CollectionsModel> getSingleCollection(){
        return singleCollection;
    }

    public LiveData<CollectionCategory> getCollectionCategories(){
        return collectionCategories;
    }

    public void userCollectionsInit(Context context, boolean delay){
        collectionsRepository = CollectionsRepository.getInstance(context);
        userCollections = collectionsRepository.getUserCollections(delay);
    }

    public void followedCollectionInit(Context context, boolean delay){
        collectionsRepository = CollectionsRepository.getInstance(context);
        followedCollections = collectionsRepository.getFollowedCollections(delay);
    }

    /**
     * Unlike the other three init methods, this one takes a collection id instead of a delay flag.
     */
    public void initSingleCollection(Context context, String collectionId){
        collectionsRepository = CollectionsRepository.getInstance(context);
        singleCollection = collectionsRepository.getSingleCollection(collectionId);
    }

    public void initCollectionCategories(Context context, boolean delay){
        collectionsRepository = CollectionsRepository.getInstance(context);
        collectionCategories = collectionsRepository.getCollectionCategories(delay);
    }
}
