package app.billing.network;

import app.data.UserProfile;
import app.social.core.data.Repository;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

/** Reads user profiles. */
public final class FirestoreWrapper {
    private final Repository repository;

    public FirestoreWrapper(Repository repository) {
        this.repository = repository;
    }

    /** The profile of a user, or null. Blocks: call off the main thread. */
    public UserProfile getUserProfile(String uid) {
        try {
            return repository.user(uid);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The profile in the index-th document of a users query, or null when there is none. */
    public UserProfile parseSnapshot(QuerySnapshot snapshot, int index) {
        List<DocumentSnapshot> documents = snapshot.getDocuments();
        return index < documents.size() ? repository.toUser(documents.get(index)) : null;
    }
}
