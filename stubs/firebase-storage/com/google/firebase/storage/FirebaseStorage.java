// Stand-in for Firebase Cloud Storage: objects are files under the app's files dir
// (files/firebase-storage/<path>); download URLs are file: URIs.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final FirebaseApp app;
    final File root;
    /** Content types given at upload, by object path. */
    final Map<String, String> contentTypes = new HashMap<>();

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
        this.root = new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseStorage(app);
        return instance;
    }

    /** Retries do not apply to local files; kept for the callers. */
    public void setMaxDownloadRetryTimeMillis(long millis) {
    }

    public void setMaxUploadRetryTimeMillis(long millis) {
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }
}
