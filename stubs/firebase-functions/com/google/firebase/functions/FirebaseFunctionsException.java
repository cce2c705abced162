// Stand-in for Firebase Functions' FirebaseFunctionsException.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {
    public enum Code { NOT_FOUND, INVALID_ARGUMENT, UNAUTHENTICATED }

    private final Code code;

    public FirebaseFunctionsException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
