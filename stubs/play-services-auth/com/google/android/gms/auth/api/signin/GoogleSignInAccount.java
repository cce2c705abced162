// Stand-in for Google Sign-In's GoogleSignInAccount: the account is known by its token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getId() {
        return idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
