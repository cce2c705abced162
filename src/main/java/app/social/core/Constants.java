package app.social.core;

public final class Constants {
    /** Posts per page of a feed or profile. */
    public static final int CONTENTS_PAGE = 10;

    private Constants() {
    }
}
