/*
 * Re-exports navigation and view ids from the social core module's R class as constants in this
 * package.
 */
package app.resources;

import app.social.core.R;

/** The ids of the social graphs that the login and username screens navigate by (R.id). */
public final class R_Ids {
    /**
     * Each constant mirrors the R.id field of the same name, so renaming or removing that id in
     * the core resources breaks compilation here.
     */
    public static final int appFeedFragment = R.id.appFeedFragment;
    public static final int empty = R.id.empty;
    public static final int fullscreenNavHostFragment = R.id.fullscreenNavHostFragment;
    public static final int guestProfileFragment = R.id.guestProfileFragment;
    public static final int profileFeed = R.id.profileFeed;
    public static final int profileNavHostFragment = R.id.profileNavHostFragment;
    public static final int refresh = R.id.refresh;
    public static final int snProfileFragment = R.id.snProfileFragment;
    public static final int snSettingsFragment = R.id.snSettingsFragment;
    public static final int snShopFragment = R.id.snShopFragment;
    public static final int toEnterUsername = R.id.toEnterUsername;
    public static final int toProfile = R.id.toProfile;

    private R_Ids() {
    }
}
