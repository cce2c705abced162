/*
 * Keeps one user's profile, the set of users they follow and their content pages as LiveData,
 * loading them from Firestore and from callable functions through RxJava and Task callbacks. In
 * init the profile is taken from the app-wide current user when the ids match and is loaded from
 * the repository otherwise. Each nextContentPage call feeds one page result into
 * contentPagesLiveData, and the switchMap built in init adds every page to contents, which
 * contentsLiveData then emits. Network failures schedule retries on taskRunner, and retries kept
 * in pendingTasks are cancelled on ON_DESTROY, which reaches destroy only once this object is
 * added as an observer to a lifecycle. Follow changes and content deletion run as callable
 * functions on the io scheduler, and their results are handled on the main thread.
 */
package com.norvero.sixhandssocialnetwork

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Transformations
import app.social.core.Constants
import app.resources.App2
import app.resources.Resource
import app.social.core.di.AppComponent
import app.social.core.data.DeleteContentContinuation
import app.social.core.data.FollowContinuation
import app.social.core.data.PageFailureListener
import app.social.core.data.PageSuccessListener
import app.social.core.data.Repository
import app.social.core.data.UnfollowContinuation
import app.social.core.data.results.GeneralResult
import app.data.FollowInfo
import app.data.UserProfile
import app.ui.util.ViewUtils.Helpers
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.norvero.sixhandssocialnetwork.appdata.AppData
import com.norvero.sixhandssocialnetwork.enums.Status.ERROR
import com.norvero.sixhandssocialnetwork.enums.Status.LOADING
import com.norvero.sixhandssocialnetwork.enums.Status.SUCCESS
import com.norvero.sixhandssocialnetwork.models.Content
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@Suppress("PrivatePropertyName")
class UserData(@JvmField val userId: String) : LifecycleObserver {

    /**
     * Set directly from the cached current user in init, or filled by loadUser through
     * Helpers.bindToLiveData.
     */
    @JvmField val userLiveData = MutableLiveData<Resource<UserProfile>>()
    /**
     * After loadFollowing succeeds, holds the subToUserId values of this user's subscriptions.
     */
    @JvmField val followingLiveData = MutableLiveData<Resource<HashSet<String>>>()
    /**
     * Receives one Resource per page from the sources added in nextContentPage, and the null-data
     * SUCCESS that reset sends.
     */
    @JvmField val contentPagesLiveData = MediatorLiveData<Resource<List<Content>>>()
    /**
     * Pages collected so far, in query order; cleared by reset and by any SUCCESS page whose data
     * is null.
     */
    @JvmField val contents = ArrayList<Content>()
    @JvmField val contentsLiveData: LiveData<Resource<List<Content>>>

    val appData: AppData = (App2.getAppComponent() as AppComponent).appData()
    private val repository = (App2.getAppComponent() as AppComponent).repository()
    private val functions = (App2.getAppComponent() as AppComponent).billingRepository()
    private val taskRunner = (App2.getAppComponent() as AppComponent).taskRunner()
    /**
     * Set to false only when init reuses the cached current user; stays true when the profile has
     * to be loaded.
     */
    @JvmField var fresh = true
    /**
     * Each retry closure is stored as the same reference that is scheduled, so destroy can cancel
     * it with that reference.
     */
    private val pendingTasks = ArrayList<() -> Unit>()

    // Maps follow user id to whether he is followed or not.
    @JvmField val followStates = HashMap<String, Boolean>()

    /**
     * Paging cursor. Null with empty contents means start from the newest item; null with contents
     * present means the last page was short, so no more pages are loaded.
     */
    private var lastDocumentSnapshot: DocumentSnapshot? = null

    init {
        // Every page resource yields a fresh LiveData that already holds a value, so
        // contentsLiveData emits once per page. For example, pages of 10 and then 7 items give
        // SUCCESS with 10 and then 17 collected items. ERROR keeps the collected contents next to
        // the error.
        contentsLiveData =
            Transformations.switchMap(contentPagesLiveData) {
                val liveData = MutableLiveData<Resource<List<Content>>>()
                when (it.status) {
                    SUCCESS -> {
                        val contentList = it.data
                        if (contentList != null) {
                            contents.addAll(contentList)
                            liveData.value = Resource(SUCCESS, contents, null)
                        } else {
                            // A page without data resets the collected contents.
                            contents.clear()
                            liveData.value = Resource(SUCCESS, null, null)
                        }
                    }
                    ERROR -> {
                        liveData.value = Resource(ERROR, contents, it.error)
                    }
                    LOADING -> {
                        liveData.value = Resource(LOADING, null, null)
                    }
                }
                liveData
            }

        // A null resource or null data gives a null userId, which never equals the non-null
        // userId, so the profile is then loaded.
        val currentUser: Resource<UserProfile>? = appData.userLiveData.value
        val userInCache: UserProfile? = currentUser?.data
        if (userInCache?.userId == userId) {
            fresh = false
            userLiveData.value = Resource(SUCCESS, userInCache, null)
        } else {
            loadUser(userId)
        }
    }

    /**
     * The null-data SUCCESS makes the switchMap clear contents too, and the null cursor makes the
     * next nextContentPage start again from the newest item.
     */
    fun reset() {
        contentPagesLiveData.value = Resource(SUCCESS, null, null)
        contents.clear()
        lastDocumentSnapshot = null
    }

    /**
     * Cancels the retry tasks that are still pending.
     */
    @Suppress("UNUSED")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        for (task in pendingTasks) {
            taskRunner.cancel(task)
        }
        pendingTasks.clear()
    }

    /**
     * Tasks.await blocks its thread and throws when it is called on the main thread, so the Single
     * has to run on a background thread.
     */
    fun loadFollowing() {
        val subscription =
            Single
                .create<List<FollowInfo>> { emitter ->
                    val snapshot: QuerySnapshot = Tasks.await(
                        repository
                            .firestore
                            .collection(repository.subscriptionsCollection)
                            .whereEqualTo("subFromUserId", userId)
                            .get()
                    )
                    val data = ArrayList<FollowInfo>()
                    val documents = snapshot.documents
                    for (document in documents) {
                        // A document with no data or with a time that is not a Timestamp is
                        // skipped and logged, so one bad record does not fail the whole list.
                        try {
                            val documentData = document.data!!
                            val subFromUserId = documentData["subFromUserId"].toString()
                            val subToUserId = documentData["subToUserId"].toString()
                            // Stored as epoch milliseconds.
                            val time = (documentData["time"] as Timestamp).toDate().time
                            data.add(FollowInfo(subFromUserId, subToUserId, time))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    emitter.onSuccess(data)
                }
                .toObservable()
        // Two subscriptions to the same user become one entry in the set. On failure, only network
        // errors schedule a full reload; other errors are just logged.
        Helpers.bindToLiveData(followingLiveData, subscription, {/* onSuccess */ info -> HashSet(info.map { it.subToUserId }) }, {/* onFailure */ throwable ->
            if (Helpers.isNetworkError(throwable)) {
                pendingTasks.add { loadFollowing() }
                taskRunner.schedule(pendingTasks.last())
            }
            throwable.printStackTrace()
        })
    }

    /**
     * The parameter shadows the userId property, and the retry reuses the parameter.
     */
    fun loadUser(userId: String) {
        val subscription =
            Single
                .create<UserProfile> { emitter ->
                    val profile = repository.user(userId)
                    if (profile != null) {
                        emitter.onSuccess(profile)
                    } else {
                        // A missing profile ends as an error instead of a success with null data.
                        emitter.onError(Exception("User doesn't exist"))
                    }
                }
                .toObservable()
        Helpers.bindToLiveData(userLiveData, subscription, {/* onSuccess */ it}, {/* onFailure */ throwable ->
            if (Helpers.isNetworkError(throwable)) {
                pendingTasks.add { loadUser(userId) }
                taskRunner.schedule(pendingTasks.last())
            }
            throwable.printStackTrace()
        })
    }

    /**
     * With no contents, a page is requested whatever the connection state. With contents and a
     * cursor, one is requested only while taskRunner reports a connection.
     */
    fun nextContentPage() {
        // Skip while a page is already loading.
        if (contentPagesLiveData.value?.status == LOADING) {
            return
        }
        // Contents are present but there is no further page to continue from.
        if (lastDocumentSnapshot == null && !contents.isEmpty()) {
            return
        }
        // With contents already present, only load more while the task runner is connected.
        if (taskRunner.isConnected || contents.isEmpty()) {
            var query =
                repository
                    .firestore
                    .collection(repository.contentsCollection)
                    .whereEqualTo("userId", userId)
                    .orderBy("time", Query.Direction.DESCENDING)
            lastDocumentSnapshot?.let {
                query = query.startAfter(it)
            }
            query = query.limit(Constants.CONTENTS_PAGE.toLong())
            // Each request has its own LiveData. It stays a source of contentPagesLiveData until a
            // SUCCESS with data or an ERROR arrives, and is then removed so a finished request
            // cannot emit again.
            val liveData = MutableLiveData<Resource<Repository.Page>>()
            // Once the source is observed, this LOADING value marks contentPagesLiveData as
            // loading, and the first check then skips duplicate requests.
            liveData.value = Resource(LOADING, null, null)
            query
                .get()
                .addOnSuccessListener(PageSuccessListener(repository, liveData, Constants.CONTENTS_PAGE))
                .addOnFailureListener(PageFailureListener(liveData))
            contentPagesLiveData.addSource(liveData) {
                when (it.status) {
                    SUCCESS -> {
                        val page = it.data
                        if (page != null) {
                            // A full page may have more after it. With a limit of 10, 10 items
                            // keep the last document as the cursor, while 7 items clear it and end
                            // paging.
                            lastDocumentSnapshot =
                                if (page.items.size == page.limit)
                                    page.last
                                else null
                            // Page items go to the shared content helper before they are published
                            // here.
                            appData.contentHelper.addContents(page.items)
                            appData.contentHelper.updateContents(page.items)
                            contentPagesLiveData.value = Resource(
                                SUCCESS,
                                page.items,
                                null
                            )
                            contentPagesLiveData.removeSource(liveData)
                        }
                    }
                    LOADING -> {
                        contentPagesLiveData.value = Resource(LOADING, null, null)
                    }
                    ERROR -> {
                        // An ERROR resource must carry its error.
                        val error = it.error ?: throw NullPointerException()

                        if (Helpers.isNetworkError(error)) {
                            // The retry goes through the same guards as a first call.
                            pendingTasks.add { nextContentPage() }
                            taskRunner.schedule(pendingTasks.last())
                        }

                        // The switchMap turns this into an ERROR that carries the contents
                        // collected so far.
                        contentPagesLiveData.value =
                            Resource(ERROR, null, error)
                        contentPagesLiveData.removeSource(liveData)
                    }
                }
            }
        }
    }

    /**
     * Calls the follow or unfollow function, each with its own argument name, and waits on the io
     * scheduler. On a paid result, a missing followStates entry counts as the requested state. If
     * the entry matches, the work is done; if it differs, the opposite call runs. For example, a
     * follow sent while the entry became false is followed by an unfollow. An unpaid result
     * changes nothing and leaves the entry in place.
     */
    fun runFollowTask(followUserId: String, follow: Boolean) {
        val task =
            Single
                .create<GeneralResult> {
                    val result: GeneralResult
                    if (follow) {
                        result = Tasks.await(
                            functions.functions
                                .getHttpsCallable(functions.functionPrefix + "follow")
                                .call(mapOf("followUserId" to followUserId))
                                .continueWith(FollowContinuation(functions))
                        )
                    } else {
                        result = Tasks.await(
                            functions.functions
                                .getHttpsCallable(functions.functionPrefix + "unfollow")
                                .call(mapOf("unfollowUserId" to followUserId))
                                .continueWith(UnfollowContinuation(functions))
                        )
                    }
                    it.onSuccess(result)
                }
        task
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result.isPaid) {
                    if ((followStates[followUserId] ?: follow) == follow) {
                        // The shared contents and this user's following set are refreshed only
                        // when this object describes the signed-in user.
                        if (appData.currentUser?.userId == userId) {
                            appData.contentHelper.refresh()
                            // The followed users are read again, so the follow set shows the change.
                            loadFollowing()
                        }
                        followStates.remove(followUserId)
                    } else {
                        runFollowTask(followUserId, !follow)
                    }
                }
            }, { throwable ->
                if (Helpers.isNetworkError(throwable)) {
                    // This retry is scheduled directly and is not added to pendingTasks, so
                    // destroy does not cancel it.
                    taskRunner.schedule { runFollowTask(followUserId, follow) }
                }
                throwable.printStackTrace()
            })
    }

    /**
     * Calls the deleteContent function on the io scheduler, sends its result to ResultConsumer on
     * the main thread, and retries only on network errors.
     */
    fun runRemoveContentTask(contentId: String) {
        val task =
            Single
                .create<GeneralResult> {
                    it.onSuccess(
                        Tasks.await(
                            functions.functions
                                .getHttpsCallable(functions.functionPrefix + "deleteContent")
                                .call(mapOf("contentId" to contentId))
                                .continueWith(DeleteContentContinuation(functions))
                        )
                    )
                }
        task
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer, { throwable ->
                if (Helpers.isNetworkError(throwable)) {
                    taskRunner.schedule { runRemoveContentTask(contentId) }
                }
                throwable.printStackTrace()
            })
    }

    /**
     * Receives the delete result on the main thread and reads isPaid from it.
     */
    private object ResultConsumer : Consumer<GeneralResult> {

        @Throws(Exception::class)
        override fun accept(result: GeneralResult) {
            val success = result.isPaid
        }

    }
}
