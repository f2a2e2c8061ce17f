package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of POST /v2/uploads/new: the name and size in bytes of the file about to be uploaded.
 */
public class ArtworkFileDetails {

    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("fileSize")
    @Expose
    private Integer fileSize;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

}
