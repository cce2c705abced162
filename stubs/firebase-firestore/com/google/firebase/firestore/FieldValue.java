// Stand-in for Firestore's FieldValue sentinels used in writes.
package com.google.firebase.firestore;

public abstract class FieldValue {
    abstract Object apply(Object oldValue);

    public static FieldValue increment(final long delta) {
        return new FieldValue() {
            Object apply(Object oldValue) {
                // The result is always a long here; Firestore keeps a double field as a double.
                return (oldValue instanceof Number ? ((Number) oldValue).longValue() : 0L) + delta;
            }
        };
    }
}
