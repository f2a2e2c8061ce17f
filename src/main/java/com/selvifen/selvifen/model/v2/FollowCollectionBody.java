package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of POST /v2/collections/{collectionId}/followers: the user who follows.
 */
public class FollowCollectionBody {

    @SerializedName("userId")
    @Expose
    private String userId;

    public FollowCollectionBody(String userId) {
        this.userId = userId;
    }

}
