package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of POST /v2/uploads/new: the addresses to PUT the file to. presignedUrls stays null when
 * the key is absent.
 */
public class ArtworkFileDetailsResponse {

    @SerializedName("presignedUrls")
    @Expose
    private List<String> presignedUrls = null;

    public List<String> getPresignedUrls() {
        return presignedUrls;
    }

}
