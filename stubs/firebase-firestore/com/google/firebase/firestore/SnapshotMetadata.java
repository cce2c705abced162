// Stand-in for Firestore's SnapshotMetadata: the in-memory store always answers from the server.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    public boolean isFromCache() {
        return false;
    }
}
