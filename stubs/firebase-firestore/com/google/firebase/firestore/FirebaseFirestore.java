// Stand-in for Cloud Firestore: a small in-memory document store living in this process.
// Documents are kept by full path ("users/abc"); queries read one collection. One store per
// FirebaseApp, so a new application process starts empty.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final FirebaseApp app;
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseFirestore(app);
        return instance;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new HashMap<>(data);
    }

    synchronized void write(String path, Map<String, Object> data, boolean merge) {
        Map<String, Object> old = documents.get(path);
        // Merging here is shallow, so a map value replaces the old map whole, where Firestore
        // merges the nested fields.
        Map<String, Object> result = merge && old != null ? new HashMap<>(old) : new HashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object value = e.getValue();
            if (value instanceof FieldValue) value = ((FieldValue) value).apply(result.get(e.getKey()));
            // Values are kept as given, so an Integer reads back as an Integer; Firestore gives
            // whole numbers back as Long.
            result.put(e.getKey(), value);
        }
        documents.put(path, result);
    }

    synchronized void delete(String path) {
        documents.remove(path);
    }

    /** Paths and data of the documents directly inside a collection. */
    synchronized Map<String, Map<String, Object>> list(String collectionPath) {
        Map<String, Map<String, Object>> result = new TreeMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) break;
            if (e.getKey().indexOf('/', prefix.length()) < 0) result.put(e.getKey(), new HashMap<>(e.getValue()));
        }
        return result;
    }
}
