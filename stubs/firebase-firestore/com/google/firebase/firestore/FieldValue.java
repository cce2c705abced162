// Stand-in for Firestore's FieldValue sentinels used in writes.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

public abstract class FieldValue {
    static final Object DELETE = new Object();

    abstract Object apply(Object oldValue);

    public static FieldValue increment(final long delta) {
        return new FieldValue() {
            Object apply(Object oldValue) {
                return (oldValue instanceof Number ? ((Number) oldValue).longValue() : 0L) + delta;
            }
        };
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            Object apply(Object oldValue) {
                return Timestamp.now();
            }
        };
    }

    public static FieldValue delete() {
        return new FieldValue() {
            Object apply(Object oldValue) {
                return DELETE;
            }
        };
    }
}
