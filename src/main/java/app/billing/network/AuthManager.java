package app.billing.network;

import com.google.firebase.auth.FirebaseAuth;

/** The social network's sign-in session (Firebase Auth). */
public final class AuthManager {
    public final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
}
