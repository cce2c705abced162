package app.social.core;

/** The layouts of the feed's cards (R.layout). */
public final class LayoutIds {
    public static final int item_sn_content = R.layout.item_sn_content;
    public static final int item_ad = R.layout.item_ad;

    private LayoutIds() {
    }
}
