/*
 * A checked exception without message or cause; it must be caught or declared.
 */
package com.norvero.sixhandssocialnetwork.exceptions;

public class UserNotSignInException extends Exception {
    public UserNotSignInException() {
        super();
    }
}
