/*
 * Defines the user roles, each paired with its lowercase text value: user, moderator or admin.
 */
package com.norvero.sixhandssocialnetwork.enums;

public enum UserRole {
    REGULAR_USER("user"),
    MODERATOR("moderator"),
    ADMIN("admin");

    public final String value;

    UserRole(String value) {
        this.value = value;
    }

    public static final Companion companion = new Companion();

    public static final class Companion {

    }
}
