/*
 * Has setters and no getters: callers fill it and Gson writes it out. The class never compares the
 * two values, and one left unset stays null.
 */
package com.selvifen.selvifen.model.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of PUT /users/{id}/password: the new password and its repetition.
 */
public class ChangePasswordBody {

    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("passwordAgain")
    @Expose
    private String passwordAgain;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordAgain(String passwordAgain) {
        this.passwordAgain = passwordAgain;
    }

}
