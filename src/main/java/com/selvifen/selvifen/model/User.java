package com.selvifen.selvifen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user: the "user" of the v2 account and the body of the v1 user endpoints. Unset fields stay
 * null and Gson leaves them out.
 */
public class User {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("email")
    @Expose
    private String email;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

}
