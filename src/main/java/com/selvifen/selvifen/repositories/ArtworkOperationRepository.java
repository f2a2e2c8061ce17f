/*
 * Sends artwork changes to the remote API: adding an artwork to a collection, adding one to
 * favourites and removing one from a collection. Each method reads the current authentication
 * token from the stored context, enqueues the request and returns new live data that its callback
 * fills with a success or error wrapper. The three callbacks share one rule. A 2xx reply is
 * wrapped as success. Any other reply becomes an error whose message comes from the JSON error
 * body when it parses, else from the HTTP status message. A network failure reports the
 * exception's message.
 */
package com.selvifen.selvifen.repositories;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selvifen.selvifen.model.v2.ApiResponse;
import com.selvifen.selvifen.model.v2.ArtworkIdBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.model.v2.ResponseMessage;
import com.selvifen.selvifen.network.BDApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtworkOperationRepository {
    private static ArtworkOperationRepository instance;
    private static Context context;
    private MutableLiveData<ApiResponse<ResponseBody>> addToCollectionResponse;
    private MutableLiveData<ApiResponse<ResponseBody>> addToFavouriteResponse;
    private MutableLiveData<ApiResponse<ResponseBody>> removeArtworkResponse;

    /**
     * Only the context from the first call is kept; later arguments are ignored.
     */
    public static ArtworkOperationRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ArtworkOperationRepository();
            ArtworkOperationRepository.context = context;
        }
        return instance;
    }

    public MutableLiveData<ApiResponse<ResponseBody>> addArtworkToCollection(String collectionId, ArtworkIdBody artworkIdBody) {
        // Fresh live data on each call keeps one caller's result apart from any earlier call's
        // result.
        final MutableLiveData<ApiResponse<ResponseBody>> addToCollectionResponse = this.addToCollectionResponse = new MutableLiveData<>();
        String authToken = Oauth.getOauth(context).getAuthenticationToken();
        BDApiClient.getClient().addArtworkToCollection(authToken, collectionId, artworkIdBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // setValue is allowed by LiveData only on the main thread, so this relies on the
                // callback running there. The message may be null when the exception carries none.
                addToCollectionResponse.setValue(ApiResponse.error(t.getMessage(), null));
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The wrapped body is not checked, so success may carry a null body.
                    addToCollectionResponse.setValue(ApiResponse.success(response.body()));
                } else {
                    ResponseBody error = response.errorBody();
                    ResponseMessage responseMessage = null;
                    try {
                        // string() consumes the error stream, so the body can be read only once.
                        // Text that is not valid JSON throws JsonParseException and leaves
                        // responseMessage null.
                        responseMessage = new Gson().fromJson(error.string(), ResponseMessage.class);
                    } catch (IOException | JsonParseException e) {
                        // The parse failure is only printed. The error is still reported below,
                        // using the fallback message.
                        e.printStackTrace();
                    }
                    // Falls back to the HTTP status message when the error body could not be read,
                    // was not JSON or was empty. For example, a 404 with an empty body reports a
                    // message such as "Not Found".
                    addToCollectionResponse.setValue(ApiResponse.error(
                            responseMessage != null ? responseMessage.getMessage() : response.message(), null));
                }
            }
        });
        return addToCollectionResponse;
    }

    public MutableLiveData<ApiResponse<ResponseBody>> addToFavourite(ArtworkIdBody artworkIdBody){
        final MutableLiveData<ApiResponse<ResponseBody>> addToFavouriteResponse = this.addToFavouriteResponse = new MutableLiveData<>();
        String authToken = Oauth.getOauth(context).getAuthenticationToken();
        // Same flow as addArtworkToCollection, but without a collection id; the body alone names
        // the artwork.
        BDApiClient.getClient().addToFavourite(authToken, artworkIdBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                addToFavouriteResponse.setValue(ApiResponse.error(t.getMessage(), null));
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    addToFavouriteResponse.setValue(ApiResponse.success(response.body()));
                } else {
                    ResponseBody error = response.errorBody();
                    ResponseMessage responseMessage = null;
                    try {
                        // Parsed the same way as in addArtworkToCollection, so the same fallback
                        // to the HTTP status message applies.
                        responseMessage = new Gson().fromJson(error.string(), ResponseMessage.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    addToFavouriteResponse.setValue(ApiResponse.error(
                            responseMessage != null ? responseMessage.getMessage() : response.message(), null));
                }
            }
        });
        return addToFavouriteResponse;
    }

    public MutableLiveData<ApiResponse<ResponseBody>> removeArtworkFromCollection(String collectionId, String artworkId){
        final MutableLiveData<ApiResponse<ResponseBody>> removeArtworkResponse = this.removeArtworkResponse = new MutableLiveData<>();
        String authToken = Oauth.getOauth(context).getAuthenticationToken();
        // The collection and artwork are sent as plain ids rather than a request body.
        BDApiClient.getClient().removeArtworkFromCollection(authToken, collectionId, artworkId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                removeArtworkResponse.setValue(ApiResponse.error(t.getMessage(), null));
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    removeArtworkResponse.setValue(ApiResponse.success(response.body()));
                } else {
                    ResponseBody error = response.errorBody();
                    ResponseMessage responseMessage = null;
                    try {
                        // Same single read and parse as the other two methods. A failed parse
                        // falls back to the HTTP status message.
                        responseMessage = new Gson().fromJson(error.string(), ResponseMessage.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    removeArtworkResponse.setValue(ApiResponse.error(
                            responseMessage != null ? responseMessage.getMessage() : response.message(), null));
                }
            }
        });
        return removeArtworkResponse;
    }
}
