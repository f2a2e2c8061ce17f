package com.selvifen.selvifen.model;

/**
 * Reply of the v1 user endpoints (POST /users, GET /users/{id}, GET /me): a user.
 */
public class UserInfo extends User {
}
