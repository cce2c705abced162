// Stand-in for Firestore's DocumentReference over the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.write(path, data, false);
        return Tasks.forResult(null);
    }

    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        firestore.write(path, data, true);
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value) {
        if (firestore.read(path) == null) return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path));
        Map<String, Object> data = new HashMap<>();
        // The field name is stored here as one key; Firestore reads dots in it as a path to a
        // nested field.
        data.put(field, value);
        firestore.write(path, data, true);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.delete(path);
        return Tasks.forResult(null);
    }
}
