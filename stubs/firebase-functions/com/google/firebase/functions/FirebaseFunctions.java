// Stand-in for Firebase Cloud Functions (client): a callable runs the matching function of the
// CloudFunctions stand-in (stubs/cloud-functions) in this process, as the signed-in user.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions instance = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
