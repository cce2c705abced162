package com.norvero.sixhandssocialnetwork.di;

/** Which user a guest user component is for. */
public final class UserRequest {
    public final String userId;

    public UserRequest(String userId) {
        this.userId = userId;
    }
}
