package com.norvero.sixhandssocialnetwork.models;

import androidx.lifecycle.MutableLiveData;

import app.resources.App2;
import app.resources.Resource;
import app.social.core.backend.BillingRepository;
import app.social.core.backend.GeneralResultMapper;
import app.social.core.di.AppComponent;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.StorageReference;
import com.norvero.sixhandssocialnetwork.enums.Status;

import java.util.Collections;

/**
 * One post: an image or a video made with an app. likeState carries the signed-in user's like:
 * LOADING while it is read or changed (the screen shows fallbackLiked/fallbackLikeCount), then
 * SUCCESS with the like flag (count in likeCount), or ERROR (stored liked/likeCount apply).
 */
public final class Content {
    public enum Type { IMAGE, VIDEO }

    public final String id;
    public final String userId;
    public final String appName;
    public final Type type;
    /** Time posted, in milliseconds. */
    public final long time;
    /** The post's image or video in Storage. */
    public final StorageReference storageRef;
    /** A small image of the post (the image itself for image posts). */
    public final StorageReference thumbnailUrl;
    /** Storage path of the cover image. */
    public final String imageId;
    /** The author's avatar in Storage. */
    public final StorageReference avatarUrl;
    public final float aspectRatio;
    /** Playable URL of a video, resolved on first play. */
    public String url;
    /** Playable URL of a video as the profile grid resolves it. */
    public String videoUrl;

    public int likeCount;
    public boolean liked;
    public boolean fallbackLiked;
    public int fallbackLikeCount;
    public final MutableLiveData<Resource<Boolean>> likeState = new MutableLiveData<>();

    public Content(String id, String userId, String appName, Type type, long time, StorageReference storageRef,
                   StorageReference thumbnailUrl, StorageReference avatarUrl, float aspectRatio, int likeCount) {
        this.id = id;
        this.userId = userId;
        this.appName = appName;
        this.type = type;
        this.time = time;
        this.storageRef = storageRef;
        this.thumbnailUrl = thumbnailUrl;
        this.imageId = thumbnailUrl.getPath().substring(1);
        this.avatarUrl = avatarUrl;
        this.aspectRatio = aspectRatio;
        this.likeCount = likeCount;
        this.fallbackLiked = false;
        this.fallbackLikeCount = likeCount;
        loadLike();
    }

    /** URL of the post's file. Blocks: call off the main thread. */
    public String getMediaUrl() throws Exception {
        return Tasks.await(storageRef.getDownloadUrl()).toString();
    }

    /** Reads whether the signed-in user likes this post. */
    public void loadLike() {
        AppComponent component = App2.getAppComponent();
        FirebaseUser user = component.authManager().firebaseAuth.getCurrentUser();
        if (user == null) {
            liked = false;
            likeState.postValue(new Resource<>(Status.SUCCESS, false, null));
            return;
        }
        likeState.postValue(new Resource<>(Status.LOADING, null, null));
        component.repository().firestore.collection(component.repository().likesCollection)
                .document(id + "_" + user.getUid()).get()
                .addOnSuccessListener(snapshot -> {
                    liked = snapshot.exists();
                    likeState.setValue(new Resource<>(Status.SUCCESS, liked, null));
                })
                .addOnFailureListener(e -> likeState.setValue(new Resource<>(Status.ERROR, null, e)));
    }

    /** Likes the post, or takes the like back when it is liked; the count follows. */
    public void like() {
        if (likeState.getValue() != null && likeState.getValue().status == Status.LOADING) return;
        fallbackLiked = !liked;
        fallbackLikeCount = likeCount + (fallbackLiked ? 1 : -1);
        likeState.setValue(new Resource<>(Status.LOADING, null, null));
        BillingRepository functions = App2.getAppComponent().billingRepository();
        functions.functions.getHttpsCallable(functions.functionPrefix + (fallbackLiked ? "likeContent" : "unlikeContent"))
                .call(Collections.singletonMap("contentId", id))
                .continueWith(new GeneralResultMapper<>(functions))
                .addOnSuccessListener(result -> {
                    if (result.isPaid) {
                        liked = fallbackLiked;
                        likeCount = fallbackLikeCount;
                        likeState.setValue(new Resource<>(Status.SUCCESS, liked, null));
                    } else {
                        likeState.setValue(new Resource<>(Status.ERROR, null, new Exception(result.reason.name())));
                    }
                })
                .addOnFailureListener(e -> likeState.setValue(new Resource<>(Status.ERROR, null, e)));
    }
}
