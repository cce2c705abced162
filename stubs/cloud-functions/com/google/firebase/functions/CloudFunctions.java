// Stand-in for the social network's server (its deployed Cloud Functions), run in this process
// against the Firestore and Storage stand-ins. Callables answer {success, reason} with the reason
// codes of com.norvero.sixhandssocialnetwork.enums.Reason.
// Data: users/<uid> {userId, userName, instagram, bio, role, time};
// subscriptions/<from>_<to> {subFromUserId, subToUserId, time};
// contents/<id> {userId, appName, type "image"|"video", path, time, likeCount};
// likes/<contentId>_<uid> {contentId, userId, time}.
package com.google.firebase.functions;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class CloudFunctions {
    static final int NONE = 0, UNKNOWN = -1, USER_NAME_EXISTS = 1, USER_DOESNT_OWN_CONTENT = 2,
            ALREADY_FOLLOW = 8, ALREADY_UNFOLLOW = 9, INSTAGRAM_NAME_EXISTS = 10;

    private CloudFunctions() {
    }

    private static Map<String, Object> result(boolean success, int reason) {
        Map<String, Object> result = new HashMap<>();
        result.put("success", success);
        result.put("reason", reason);
        return result;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static boolean taken(String field, String value, String exceptUid) throws FirebaseFunctionsException {
        for (DocumentSnapshot user : await(FirebaseFirestore.getInstance().collection("users").get()).getDocuments()) {
            String other = user.getString(field);
            if (other != null && other.toLowerCase(Locale.ROOT).equals(value.toLowerCase(Locale.ROOT)) && !user.getId().equals(exceptUid)) return true;
        }
        return false;
    }

    private static <T> T await(com.google.android.gms.tasks.Task<T> task) {
        return task.getResult();
    }

    static synchronized Object call(String name, Object data) throws FirebaseFunctionsException {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) throw new FirebaseFunctionsException("Nobody is signed in");
        String uid = user.getUid();
        Map<?, ?> args = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String function = name.substring(name.lastIndexOf('-') + 1);
        switch (function) {
            case "createUser": {
                String userName = args.get("userName") == null ? "" : args.get("userName").toString().trim();
                if (!uid.equals(args.get("userId")) || userName.isEmpty()) return result(false, UNKNOWN);
                if (taken("userName", userName, uid)) return result(false, USER_NAME_EXISTS);
                Object instagram = args.get("instagram");
                db.collection("users").document(uid).set(map("userId", uid, "userName", userName,
                        "instagram", instagram, "bio", null, "role", "user", "time", Timestamp.now()), com.google.firebase.firestore.SetOptions.merge());
                return result(true, NONE);
            }
            case "changeBio":
                db.collection("users").document(uid).update("bio", args.get("bio"));
                return result(true, NONE);
            case "changeInstagramName": {
                String instagram = args.get("instagramName") == null ? "" : args.get("instagramName").toString().trim();
                if (!instagram.isEmpty() && taken("instagram", instagram, uid)) return result(false, INSTAGRAM_NAME_EXISTS);
                db.collection("users").document(uid).update("instagram", instagram.isEmpty() ? null : instagram);
                return result(true, NONE);
            }
            case "follow":
            case "unfollow": {
                boolean follow = function.equals("follow");
                String other = String.valueOf(args.get(follow ? "followUserId" : "unfollowUserId"));
                DocumentReference subscription = db.collection("subscriptions").document(uid + "_" + other);
                boolean exists = await(subscription.get()).exists();
                if (follow == exists) return result(false, follow ? ALREADY_FOLLOW : ALREADY_UNFOLLOW);
                if (follow) subscription.set(map("subFromUserId", uid, "subToUserId", other, "time", Timestamp.now()));
                else subscription.delete();
                return result(true, NONE);
            }
            case "likeContent":
            case "unlikeContent": {
                boolean like = function.equals("likeContent");
                String contentId = String.valueOf(args.get("contentId"));
                DocumentReference content = db.collection("contents").document(contentId);
                DocumentReference likeDoc = db.collection("likes").document(contentId + "_" + uid);
                if (!await(content.get()).exists()) return result(false, UNKNOWN);
                if (like != await(likeDoc.get()).exists()) {
                    if (like) likeDoc.set(map("contentId", contentId, "userId", uid, "time", Timestamp.now()));
                    else likeDoc.delete();
                    content.update("likeCount", FieldValue.increment(like ? 1 : -1));
                }
                return result(true, NONE);
            }
            case "deleteContent": {
                String contentId = String.valueOf(args.get("contentId"));
                DocumentReference content = db.collection("contents").document(contentId);
                DocumentSnapshot snapshot = await(content.get());
                if (!snapshot.exists()) return result(false, UNKNOWN);
                if (!uid.equals(snapshot.getString("userId"))) return result(false, USER_DOESNT_OWN_CONTENT);
                content.delete();
                for (DocumentSnapshot like : await(db.collection("likes").whereEqualTo("contentId", contentId).get())) {
                    like.getReference().delete();
                }
                if (snapshot.getString("path") != null) FirebaseStorage.getInstance().getReference(snapshot.getString("path")).delete();
                return result(true, NONE);
            }
            default:
                throw new FirebaseFunctionsException("No function " + name);
        }
    }

    /**
     * Storage trigger: a file uploaded to users/<uid>/<appName>/<id> becomes a post of that user
     * made with that app (contents/<id>).
     */
    public static synchronized void onObjectFinalized(StorageReference object, String contentType) {
        String[] parts = object.getPath().substring(1).split("/");
        if (parts.length != 4 || !parts[0].equals("users")) return;
        String type = contentType != null && contentType.startsWith("video/") ? "video" : "image";
        FirebaseFirestore.getInstance().collection("contents").document(parts[3]).set(map("userId", parts[1],
                "appName", parts[2], "type", type, "path", object.getPath().substring(1), "time", Timestamp.now(), "likeCount", 0L));
    }
}
