/*
 * Reads social data from Firestore and builds model objects from its documents. user fetches
 * users/<id> synchronously and converts it with toUser. toContent turns a contents document into a
 * Content, fills defaults for absent fields and resolves the media, thumbnail and author avatar to
 * Storage references. Both Firebase instances come from the default Firebase app.
 */
package app.social.core.data;

import app.data.UserProfile;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.norvero.sixhandssocialnetwork.enums.UserRole;
import com.norvero.sixhandssocialnetwork.models.Content;

import java.util.List;

/**
 * The social data in Firestore and Storage: users/<uid>, subscriptions (follows), contents
 * (posts), likes, apps; avatars at users/<uid>/avatar.
 */
public final class Repository {
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public final FirebaseStorage storage = FirebaseStorage.getInstance();
    public final String usersCollection = "users";
    public final String subscriptionsCollection = "subscriptions";
    public final String contentsCollection = "contents";
    public final String likesCollection = "likes";
    public final String appsCollection = "apps";

    /** A page of posts; last is the cursor for the next page. */
    public static final class Page {
        public final List<Content> items;
        public final int limit;
        public final DocumentSnapshot last;

        public Page(List<Content> items, int limit, DocumentSnapshot last) {
            this.items = items;
            this.limit = limit;
            this.last = last;
        }
    }

    /** The profile of a user, or null when the user has none. Blocks: call off the main thread. */
    public UserProfile user(String id) throws Exception {
        // Tasks.await blocks the thread; it throws if the read fails, if the thread is interrupted
        // or if it is called on the main thread.
        DocumentSnapshot document = Tasks.await(firestore.collection(usersCollection).document(id).get());
        // A missing document gives null, not an exception.
        return document.exists() ? toUser(document) : null;
    }

    public UserProfile toUser(DocumentSnapshot document) {
        String role = document.getString("role");
        UserRole userRole = null;
        // Picks the UserRole whose value equals the stored string; an absent or unknown role
        // leaves null.
        for (UserRole r : UserRole.values()) if (r.value.equals(role)) userRole = r;
        return new UserProfile(document.getId(), document.getString("userName"), document.getString("instagram"),
                document.getString("bio"), null, userRole);
    }

    public Content toContent(DocumentSnapshot document) {
        String path = document.getString("path");
        if (path == null) path = contentsCollection + "/" + document.getId();
        String thumbnail = document.getString("thumbnail");
        Timestamp time = document.getTimestamp("time");
        Double aspectRatio = document.getDouble("aspectRatio");
        Long likeCount = document.getLong("likeCount");
        String userId = document.getString("userId");
        // Defaults for absent fields: any type other than "video" means IMAGE, no time gives 0, no
        // thumbnail reuses the media path, no aspectRatio gives 1 and no likeCount gives 0. time
        // becomes epoch milliseconds.
        return new Content(document.getId(), userId, document.getString("appName"),
                "video".equals(document.getString("type")) ? Content.Type.VIDEO : Content.Type.IMAGE,
                time != null ? time.toDate().getTime() : 0L, storage.getReference(path),
                storage.getReference(thumbnail != null ? thumbnail : path), getUserReference(userId),
                aspectRatio != null ? aspectRatio.floatValue() : 1f, likeCount != null ? likeCount.intValue() : 0);
    }

    public StorageReference getUserReference(String userId) {
        // The avatar path is built from the id rather than read from Firestore: user u1 gives
        // users/u1/avatar. Nothing checks that the file exists.
        return storage.getReference("users/" + userId + "/avatar");
    }
}
