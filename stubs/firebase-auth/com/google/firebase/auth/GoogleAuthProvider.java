// Stand-in for Firebase Auth's GoogleAuthProvider.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // Keeps only the ID token, or the access token when the ID token is null, unlike the SDK,
        // whose credential keeps both.
        return new AuthCredential("google", idToken != null ? idToken : accessToken);
    }
}
