package app.resources;

/**
 * Product ids (SKUs) of the shop and other constants shared by the social and shop screens.
 */
public final class BillingSkus {
    public static final String monthlySub = "monthly_sub";
    public static final String annualSub = "annual_sub";
    public static final String unlockAll = "unlock_all";
    public static final String singleMonthlySub = "single_monthly_sub";
    public static final String singleAnnualSub = "single_annual_sub";
    public static final String monthlySubAlt = "monthly_sub_alt";
    public static final String annualSubAlt = "annual_sub_alt";

    /** Glide signatures of avatar images: others' avatars, the user's own, a freshly picked one. */
    public static final String avatarSignature = "avatar";
    public static final String ownAvatarSignature = "ownAvatar";
    public static final String PROFILE_AVATAR_MAX_SIZE = "profileAvatar";

    /** The feed shows an offer slot after every AD_INTERVAL - 1 items (must be at least 2). */
    public static final int AD_INTERVAL = 5;
    public static final int pickImageRequestCode = 1;

    private BillingSkus() {
    }
}
