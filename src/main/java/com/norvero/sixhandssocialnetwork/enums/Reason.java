/*
 * Lists outcome reasons, each with a fixed integer code: UNKNOWN is -1, NONE is 0 and the others
 * run from 1 to 10.
 */
package com.norvero.sixhandssocialnetwork.enums;

public enum Reason {
    UNKNOWN(-1),
    NONE(0),
    USER_NAME_EXISTS(1),
    USER_DOESNT_OWN_CONTENT(2),
    REASON_SUBSCRIPTION_IS_NOT_ACTIVE(3),
    REASON_SUBSCRIPTION_DOES_NOT_EXISTS(4),
    REASON_PRODUCT_DOES_NOT_EXISTS(5),
    REASON_PENDING_PRODUCT_PAYMENT(6),
    REASON_PRODUCT_CANCELED(7),
    REASON_ALREADY_FOLLOW(8),
    REASON_ALREADY_UNFOLLOW(9),
    REASON_INSTAGRAM_NAME_EXISTS(10);

    /**
     * The number each reason carries, fixed by its constant; no two constants share a code.
     */
    public final int code;

    Reason(int code) {
        this.code = code;
    }

    public static final Companion companion = new Companion();

    public static final class Companion {

    }

}
