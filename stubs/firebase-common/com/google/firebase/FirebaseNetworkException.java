// Stand-in for Firebase Common's FirebaseNetworkException (a failure to reach the server).
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
