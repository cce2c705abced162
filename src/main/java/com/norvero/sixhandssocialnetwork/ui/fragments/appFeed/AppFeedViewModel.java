/*
 * Reads posts from the Firestore contents collection a page at a time, filtered by app name and,
 * when userId is non-empty, by user, ordered by time descending. loadContent publishes LOADING,
 * then SUCCESS with a copy of every page so far, or ERROR, through contentLiveData. The loading,
 * end and nextKey fields keep one query in flight and stop paging after a short page. app must be
 * set before the first load.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.appFeed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.resources.App2;
import app.resources.Resource;
import app.social.core.Constants;
import app.social.core.data.Repository;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.models.App;
import com.norvero.sixhandssocialnetwork.models.Content;

import java.util.ArrayList;
import java.util.List;

/** The posts made with one app (of one user when userId is set), newest first, a page at a time. */
public final class AppFeedViewModel extends ViewModel implements LifecycleObserver {
    /** Whether the feed shows its controls; a tap on a post toggles it. */
    public static final class Progress {
        /**
         * Starts true, so the controls are visible before the first toggle.
         */
        public final MutableLiveData<Boolean> visible = new MutableLiveData<>(true);
    }

    private final Repository repository = App2.getAppComponent().repository();
    public App app;
    /**
     * Empty means no user filter: loadContent adds the userId condition only when this is
     * non-empty.
     */
    public String userId = "";
    /**
     * All loaded pages in order; each SUCCESS publishes a fresh copy, so observers never hold this
     * list itself.
     */
    public final ArrayList<Content> itemsCache = new ArrayList<>();
    /** The last post loaded: the next page starts after it; null to start from the newest. */
    public DocumentSnapshot nextKey;
    /**
     * Set when a page comes back shorter than CONTENTS_PAGE, so no posts remain after nextKey.
     */
    private boolean end;
    /**
     * True while a query runs, so a second call cannot fetch the same page twice.
     */
    private boolean loading;
    public int scrollPosition;
    public final Progress progress = new Progress();
    /**
     * The same LiveData object as progress.visible, so toggling progress updates this too.
     */
    public final LiveData<Boolean> showGetItOn = progress.visible;
    public final LiveData<Resource<List<Content>>> contentLiveData = new MutableLiveData<>();

    /**
     * Skips while a load runs, or when the last page was short and a cursor exists; an empty first
     * result leaves nextKey null, so a later call retries from the newest.
     */
    public void loadContent() {
        if (loading || (end && nextKey != null)) return;
        loading = true;
        final MutableLiveData<Resource<List<Content>>> result = (MutableLiveData<Resource<List<Content>>>) contentLiveData;
        result.setValue(new Resource<>(Status.LOADING, null, null));
        // The startAfter cursor depends on this same filter and ordering being applied on every
        // page.
        Query query = repository.firestore.collection(repository.contentsCollection).whereEqualTo("appName", app.name);
        if (!userId.isEmpty()) query = query.whereEqualTo("userId", userId);
        query = query.orderBy("time", Query.Direction.DESCENDING);
        if (nextKey != null) query = query.startAfter(nextKey);
        // With CONTENTS_PAGE as N: N documents leave end false, fewer set it, and the last
        // document becomes the cursor only if any came back.
        query.limit(Constants.CONTENTS_PAGE).get().addOnSuccessListener(snapshot -> {
            loading = false;
            List<DocumentSnapshot> documents = snapshot.getDocuments();
            end = documents.size() < Constants.CONTENTS_PAGE;
            // An empty page keeps the previous cursor, so a retry starts from the same place.
            if (!documents.isEmpty()) nextKey = documents.get(documents.size() - 1);
            List<Content> page = new ArrayList<>();
            for (DocumentSnapshot document : documents) page.add(repository.toContent(document));
            App2.getAppComponent().appData().contentHelper.addContents(page);
            itemsCache.addAll(page);
            result.setValue(new Resource<>(Status.SUCCESS, new ArrayList<>(itemsCache), null));
        }).addOnFailureListener(e -> {
            // Clears loading so a later call can retry; itemsCache and nextKey stay as they were.
            loading = false;
            result.setValue(new Resource<>(Status.ERROR, null, e));
        });
    }
}
