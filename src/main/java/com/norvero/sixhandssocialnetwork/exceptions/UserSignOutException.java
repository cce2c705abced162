/*
 * A checked exception holding no message or cause; callers must declare or catch it.
 */
package com.norvero.sixhandssocialnetwork.exceptions;

public class UserSignOutException extends Exception {
    public UserSignOutException() {
        super();
    }
}
