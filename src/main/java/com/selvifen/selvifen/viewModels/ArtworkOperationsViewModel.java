/*
 * Runs three artwork actions through ArtworkOperationRepository and holds each action's
 * ApiResponse in its own LiveData: adding an artwork to a collection, adding it to favourites and
 * removing it from a collection. Each init method starts its action and stores the returned result
 * holder. The paired getter returns that holder, or null if its init has not run yet.
 */
package com.selvifen.selvifen.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvifen.selvifen.model.v2.ApiResponse;
import com.selvifen.selvifen.model.v2.ArtworkIdBody;
import com.selvifen.selvifen.repositories.ArtworkOperationRepository;

import okhttp3.ResponseBody;

public class ArtworkOperationsViewModel extends ViewModel {
    private MutableLiveData<ApiResponse<ResponseBody>> addToCollectionResponse;
    private ArtworkOperationRepository artworkOperationRepository;
    private MutableLiveData<ApiResponse<ResponseBody>> addToFavouriteResponse;
    private MutableLiveData<ApiResponse<ResponseBody>> removeArtworkResponse;

    public LiveData<ApiResponse<ResponseBody>> addArtworkToCollection(){
        return addToCollectionResponse;
    }

    public LiveData<ApiResponse<ResponseBody>> addToFavourite(){
        return addToFavouriteResponse;
    }

    /**
     * Calling this again replaces addToCollectionResponse with a new LiveData, so a screen must
     * call addArtworkToCollection() again and observe the new object to see the second result.
     */
    public void initAddArtworkToCollection(Context context, String collId, ArtworkIdBody body){
        artworkOperationRepository = ArtworkOperationRepository.getInstance(context);
        addToCollectionResponse = artworkOperationRepository.addArtworkToCollection(collId, body);
    }

    public void initAddToFavourite(Context context, ArtworkIdBody body){
        artworkOperationRepository = ArtworkOperationRepository.getInstance(context);
        addToFavouriteResponse = artworkOperationRepository.addToFavourite(body);
    }

    /**
     * The artwork is identified by a plain string here, while both add actions pass an
     * ArtworkIdBody.
     */
    public void initRemoveArtwork(Context context, String collId, String artworkId){
        artworkOperationRepository = ArtworkOperationRepository.getInstance(context);
        removeArtworkResponse = artworkOperationRepository.removeArtworkFromCollection(collId, artworkId);
    }

    public LiveData<ApiResponse<ResponseBody>> removeArtworkFromCollection(){
        return removeArtworkResponse;
    }
}
