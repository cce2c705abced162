/*
 * Keeps the two feeds' posts loaded from Firestore and shares one Content object per post id
 * between them. For You pages come from loadMoreForYou into contentsById and contents. Each value
 * set on contentRequestResult makes contentRepository publish every loaded post, newest first, and
 * its first observer starts the first page. Following pages come from loadMoreFollowing, which
 * reads AppData.followedUserIds and queries the followed users in groups of 10, keeping its pages
 * in following and publishing them on followingContents. AppData calls refresh when the user or
 * the followed ids change, and removeContent and updateContents keep both feeds in step.
 */
package com.norvero.sixhandssocialnetwork.appdata;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources.Resource;
import app.social.core.Constants;
import app.social.core.data.Repository;
import app.social.core.di.AppComponent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.exceptions.UserNotSignInException;
import com.norvero.sixhandssocialnetwork.models.App;
import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.Tab;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The two feeds, newest posts first and a page at a time. For You holds every post loaded so far
 * (contentsById, and contents in loading order, shown through contentRepository;
 * contentRequestResult is the last page's state); Following holds the posts of the followed users
 * (followingContents).
 */
public final class ContentHelper {
    private final AppComponent component;
    /**
     * Read for the followed ids that Following filters by, and for the apps list used when
     * sharing.
     */
    private final AppData appData;

    public Tab selectedTab = Tab.FOR_YOU;

    /**
     * Every post loaded by either feed, keyed by id; addContents keeps the first object stored for
     * an id, so every list shows that object.
     */
    public final LinkedHashMap<String, Content> contentsById = new LinkedHashMap<>();
    /**
     * The same posts in the order they were first added, trimmed to contentsById whenever the For
     * You list is rebuilt.
     */
    public final ArrayList<Content> contents = new ArrayList<>();
    /** Id of the last For You post loaded; null to start from the newest. */
    public String forYouLastId;
    /**
     * True once a For You page came back with fewer than CONTENTS_PAGE posts.
     */
    private boolean forYouEnd;
    /**
     * Stops a second For You request while one is still running.
     */
    private boolean forYouLoading;
    /** The last For You page: setting it shows For You again. */
    public final MutableLiveData<Resource<List<Content>>> contentRequestResult = new MutableLiveData<>();
    public final MediatorLiveData<Resource<List<Content>>> contentRepository = new MediatorLiveData<Resource<List<Content>>>() {
        @Override
        protected void onActive() {
            super.onActive();
            // Only the first observer, while no page has been set yet, starts the first page;
            // later observers get the value already held.
            if (contentRequestResult.getValue() == null) loadMoreForYou();
        }
    };

    private final ArrayList<Content> following = new ArrayList<>();
    /**
     * Last document of the previous merged Following page, which the next queries start after.
     */
    private DocumentSnapshot followingLast;
    private boolean followingEnd;
    private boolean followingLoading;
    /**
     * Raised by loadFollowing so that answers to queries started before it are dropped.
     */
    private int followingGeneration;
    private final MutableLiveData<Resource<List<Content>>> followingContents = new MutableLiveData<>();

    ContentHelper(AppComponent component, AppData appData) {
        this.component = component;
        this.appData = appData;
        // Each page, or a removal, rebuilds the whole list from contentsById rather than appending
        // the page; LOADING and ERROR pass straight through.
        contentRepository.addSource(contentRequestResult, page -> {
            if (page.status != Status.SUCCESS) {
                contentRepository.setValue(page);
                return;
            }
            // Drops from contents any post that removeContent took out of contentsById.
            contents.retainAll(contentsById.values());
            List<Content> all = new ArrayList<>(contentsById.values());
            // Newest first by time; posts loaded by Following appear here too, since both feeds
            // share contentsById.
            Collections.sort(all, (a, b) -> Long.compare(b.time, a.time));
            contentRepository.setValue(new Resource<>(Status.SUCCESS, all, null));
        });
    }

    private Repository repository() {
        return component.repository();
    }

    /** The next page of For You. */
    public void loadMoreForYou() {
        // Returns while a request is running, or once the end was seen and a cursor exists; with
        // no cursor, such as after an empty first page, a new attempt is allowed.
        if (forYouLoading || (forYouEnd && forYouLastId != null)) return;
        forYouLoading = true;
        forYouEnd = false;
        contentRequestResult.setValue(new Resource<>(Status.LOADING, null, null));
        Query query = repository().firestore.collection(repository().contentsCollection).orderBy("time", Query.Direction.DESCENDING);
        // Only the id is kept, so the cursor document is read back first; with no id, an already
        // finished task with a null result makes the query start from the newest post.
        Task<DocumentSnapshot> cursor = forYouLastId == null ? Tasks.forResult(null)
                : repository().firestore.collection(repository().contentsCollection).document(forYouLastId).get();
        cursor.continueWithTask(task -> {
            DocumentSnapshot last = task.getResult();
            // If the cursor post no longer exists, the query starts again from the newest post,
            // and addContents skips the posts already held.
            return (last != null && last.exists() ? query.startAfter(last) : query).limit(Constants.CONTENTS_PAGE).get();
        }).addOnSuccessListener(snapshot -> {
            forYouLoading = false;
            List<Content> page = toContents(snapshot.getDocuments());
            // A page shorter than CONTENTS_PAGE marks the end of For You.
            forYouEnd = page.size() < Constants.CONTENTS_PAGE;
            if (!page.isEmpty()) forYouLastId = page.get(page.size() - 1).id;
            addContents(page);
            // Setting the page makes contentRepository rebuild its sorted list.
            contentRequestResult.setValue(new Resource<>(Status.SUCCESS, page, null));
        }).addOnFailureListener(e -> {
            forYouLoading = false;
            contentRequestResult.setValue(new Resource<>(Status.ERROR, null, e));
        });
    }

    private List<Content> toContents(List<DocumentSnapshot> documents) {
        List<Content> page = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            // A post already held is reused, so every list shows the same object.
            Content known = contentsById.get(document.getId());
            page.add(known != null ? known : repository().toContent(document));
        }
        return page;
    }

    public LiveData<Resource<List<Content>>> getFollowingContents() {
        return followingContents;
    }

    /** The first page of Following. */
    public void loadFollowing() {
        following.clear();
        followingLast = null;
        followingEnd = false;
        // Invalidates any request still running; followingLoading is cleared so the new first page
        // can start at once.
        followingGeneration++;
        followingLoading = false;
        loadMoreFollowing();
    }

    /** The next page of Following: posts of the followed users. */
    public void loadMoreFollowing() {
        Resource<HashSet<String>> ids = appData.followedUserIds.getValue();
        // Signed out (SUCCESS with no data) or ids still LOADING: shows an error instead of
        // querying.
        if (ids == null || ids.status != Status.SUCCESS || ids.data == null) {
            followingContents.setValue(new Resource<>(Status.ERROR, null, new UserNotSignInException()));
            return;
        }
        if (followingLoading || followingEnd) return;
        // Following nobody ends the feed at once with the posts already held, and no query is
        // made.
        if (ids.data.isEmpty()) {
            followingEnd = true;
            followingContents.setValue(new Resource<>(Status.SUCCESS, new ArrayList<>(following), null));
            return;
        }
        followingLoading = true;
        followingContents.setValue(new Resource<>(Status.LOADING, null, null));
        // An in filter takes at most 10 values, so the followed users are asked for 10 at a time
        // and the page is the newest of their answers, in the order that the queries sort by.
        List<String> users = new ArrayList<>(ids.data);
        List<Task<QuerySnapshot>> answers = new ArrayList<>();
        // One query per group of 10 ids: with 25 followed users, i takes 0, 10 and 20, giving
        // groups of 10, 10 and 5.
        for (int i = 0; i < users.size(); i += 10) {
            Query query = repository().firestore.collection(repository().contentsCollection)
                    .whereIn("userId", users.subList(i, Math.min(i + 10, users.size()))).orderBy("time", Query.Direction.DESCENDING);
            // Every group starts after the same last document of the previous merged page.
            if (followingLast != null) query = query.startAfter(followingLast);
            answers.add(query.limit(Constants.CONTENTS_PAGE).get());
        }
        final int generation = followingGeneration;
        Tasks.<QuerySnapshot>whenAllSuccess(answers).addOnSuccessListener(snapshots -> {
            // An answer to a request made before the last loadFollowing is ignored.
            if (generation != followingGeneration) return;
            followingLoading = false;
            List<DocumentSnapshot> documents = new ArrayList<>();
            for (QuerySnapshot snapshot : snapshots) documents.addAll(snapshot.getDocuments());
            // Merges the groups newest first, breaking ties by document id so the order is stable.
            Collections.sort(documents, (a, b) -> {
                int c = b.getTimestamp("time").compareTo(a.getTimestamp("time"));
                return c != 0 ? c : b.getId().compareTo(a.getId());
            });
            // Each group can return a full page, so with three groups up to three pages come back;
            // only the newest CONTENTS_PAGE are kept, and the rest are asked for again after the
            // new cursor.
            documents = documents.subList(0, Math.min(documents.size(), Constants.CONTENTS_PAGE));
            List<Content> page = toContents(documents);
            followingEnd = page.size() < Constants.CONTENTS_PAGE;
            if (!documents.isEmpty()) followingLast = documents.get(documents.size() - 1);
            // Also registers the posts in contentsById, so For You shows them the next time it is
            // rebuilt.
            addContents(page);
            following.addAll(page);
            // A copy, so observers never see later changes to following.
            followingContents.setValue(new Resource<>(Status.SUCCESS, new ArrayList<>(following), null));
        }).addOnFailureListener(e -> {
            if (generation != followingGeneration) return;
            followingLoading = false;
            // The error carries the posts already loaded, so the list can stay on screen.
            followingContents.setValue(new Resource<>(Status.ERROR, new ArrayList<>(following), e));
        });
    }

    /** Reloads Following after the followed users or the signed-in user changed. */
    public void refresh() {
        // Reloads only if Following was loaded at least once; before that, followingContents has
        // no value.
        if (followingContents.getValue() != null) loadFollowing();
    }

    /** Keeps the posts, so every list shows the same post object. */
    public void addContents(List<Content> items) {
        for (Content item : items) {
            // A post already held keeps its first object, and the new one is ignored.
            if (!contentsById.containsKey(item.id)) {
                contentsById.put(item.id, item);
                contents.add(item);
            }
        }
    }

    /** Puts these posts in place of the loaded ones with the same ids. */
    public void updateContents(List<Content> items) {
        for (Content item : items) {
            // Only ids already in contentsById are replaced, along with each matching entry in
            // following; no LiveData is set here.
            if (contentsById.containsKey(item.id)) contentsById.put(item.id, item);
            for (int i = 0; i < following.size(); i++) {
                if (following.get(i).id.equals(item.id)) following.set(i, item);
            }
        }
    }

    /** Drops a deleted post from both feeds. */
    public void removeContent(String contentId) {
        // Sending a successful empty page makes contentRepository rebuild without the post; this
        // is skipped while For You has never been loaded.
        if (contentsById.remove(contentId) != null && contentRequestResult.getValue() != null) {
            contentRequestResult.setValue(new Resource<>(Status.SUCCESS, Collections.emptyList(), null));
        }
        // Runs backwards so a removal does not shift an entry that has not been checked yet.
        for (int i = following.size() - 1; i >= 0; i--) {
            if (following.get(i).id.equals(contentId)) following.remove(i);
        }
        // Following is published again only when it last showed a success; a loading or error
        // state is left as it is.
        if (followingContents.getValue() != null && followingContents.getValue().status == Status.SUCCESS) {
            followingContents.setValue(new Resource<>(Status.SUCCESS, new ArrayList<>(following), null));
        }
    }

    /**
     * Copies the post's file to the app's external cache and gives a content uri for it (through
     * the app's FileProvider) together with the app the post was made with.
     */
    public void prepareShare(final Context context, final Content content, final Function2<Uri, App, Unit> onReady,
                             final Function1<Throwable, Unit> onError) {
        Single.fromCallable(() -> {
                    App app = null;
                    Resource<List<App>> apps = appData.appsInfo.getValue();
                    if (apps != null && apps.data != null) {
                        // Matches on the app name; if several match, the last one wins.
                        for (App a : apps.data) if (a.name.equals(content.appName)) app = a;
                    }
                    // Thrown inside the callable, so it reaches onError.
                    if (app == null) throw new IllegalStateException("Unknown app " + content.appName);
                    // Tasks.await blocks until the metadata arrives, which is why this runs on the
                    // io scheduler.
                    String type = Tasks.await(content.storageRef.getMetadata()).getContentType();
                    String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
                    // Named by post id plus the extension mapped from the MIME type, so image/png
                    // gives id.png; with no known type the name has no extension.
                    File file = new File(new File(context.getExternalCacheDir(), "shared"), content.id + (extension != null ? "." + extension : ""));
                    Tasks.await(content.storageRef.getFile(file));
                    // The authority must match the FileProvider the app declares, or getUriForFile
                    // fails.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    return new Object[]{uri, app};
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onReady.invoke((Uri) result[0], (App) result[1]), onError::invoke);
    }
}
