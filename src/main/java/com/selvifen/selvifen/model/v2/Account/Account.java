package com.selvifen.selvifen.model.v2.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvifen.selvifen.model.Subscriptions;
import com.selvifen.selvifen.model.User;

/**
 * Reply of GET /v2/account, also stored whole as JSON under "UserInfo". subscription is null when
 * the user has no plan.
 */
public class Account {

    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("subscription")
    @Expose
    private Subscriptions subscription;

    public User getUser() {
        return user;
    }

    public Subscriptions getSubscription() {
        return subscription;
    }

}
