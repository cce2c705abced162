package com.norvero.sixhandssocialnetwork.enums;

/** State of a {@link app.resources.Resource}; callers switch on the ordinal, so the order is fixed. */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
