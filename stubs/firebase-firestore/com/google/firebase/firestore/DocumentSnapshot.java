// Stand-in for Firestore's DocumentSnapshot: a copy of one document's data at read time.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    /** The field's value as the given type; a value of another type throws ClassCastException. */
    public <T> T get(String field, Class<T> valueType) {
        return valueType.cast(get(field));
    }

    public String getString(String field) {
        Object value = get(field);
        // Here any value becomes its toString; Firestore throws when the field is not a string.
        return value == null ? null : value.toString();
    }

    public Long getLong(String field) {
        Object value = get(field);
        // A value that is not a number gives null here; Firestore throws instead.
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public Double getDouble(String field) {
        Object value = get(field);
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }
}
