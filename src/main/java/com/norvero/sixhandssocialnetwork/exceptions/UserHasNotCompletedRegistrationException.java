/*
 * A checked exception carrying no message or cause; callers must catch or declare it.
 */
package com.norvero.sixhandssocialnetwork.exceptions;

public class UserHasNotCompletedRegistrationException extends Exception {
    public UserHasNotCompletedRegistrationException() {
        super();
    }
}
