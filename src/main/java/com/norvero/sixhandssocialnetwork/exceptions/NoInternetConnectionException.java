/*
 * A checked exception with no message or cause; callers must declare or catch it.
 */
package com.norvero.sixhandssocialnetwork.exceptions;

public class NoInternetConnectionException extends Exception {
    public NoInternetConnectionException() {
        super();
    }
}
