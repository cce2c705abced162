package app.social.core.backend;

import com.google.firebase.functions.FirebaseFunctions;

/** Gateway to the server's callable functions (users, follows, posts, likes). */
public final class BillingRepository {
    public final FirebaseFunctions functions = FirebaseFunctions.getInstance();
    /** Prefix of the callable names. */
    public final String functionPrefix = "";
}
