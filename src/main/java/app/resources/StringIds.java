package app.resources;

import app.social.core.R;

/** The strings of the feed's subscription card (R.string). */
public final class StringIds {
    public static final int adDescription = R.string.adDescription;
    public static final int app_name = R.string.app_name;
    public static final int adTry = R.string.adTry;
    public static final int adPayJustOnes = R.string.adPayJustOnes;

    private StringIds() {
    }
}
