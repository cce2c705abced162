// Stand-in for Firebase Functions' FirebaseFunctionsException.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {
    /**
     * This stub has no code or details, unlike Firebase's exception.
     */
    public FirebaseFunctionsException(String message) {
        super(message);
    }
}
