/*
 * Twelve fixed screen names, covering login, username entry, profiles, feeds, settings, shop and
 * profile editing.
 */
package com.norvero.sixhandssocialnetwork.enums;

/** Screens reported to analytics. */
public enum AnalyticsScreen {
    FOR_YOU,
    FOLLOWING,
    LOGIN,
    ENTER_USER_NAME,
    EDIT_USER_NAME,
    USER_PROFILE,
    GUEST_USER_PROFILE,
    SETTINGS,
    SHOP,
    EDIT_PROFILE,
    GUEST_USER_FEED,
    USER_FEED
}
