package app.resources;

/**
 * Build flags. FAKE_SHOP is off and fixed: the shop always goes through billing, and no start,
 * setting or test switches it on.
 */
public final class BuildConfig {
    public static final Boolean FAKE_SHOP = Boolean.FALSE;

    private BuildConfig() {
    }
}
