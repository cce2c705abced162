/*
 * Shows one user's content items as a vertical, one-item-at-a-time snapping RecyclerView fed by
 * UserFeedViewModel's contentsLiveData, and asks for the next page once the last item comes into
 * view. When the signed-in user views their own feed, a settings panel lets them delete the post
 * on screen; deletion edits the shared content cache and the loaded feed before the remove task is
 * called. The back-press callback and the back button follow the shared controlsShown flag.
 * Sharing reads storage metadata to choose a file extension, downloads the media into an external
 * cache file exposed through FileProvider, then opens a chooser; these subscriptions live in
 * shareDisposables until onDestroy.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.userFeed

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.social.core.EventObserver
import app.resources.App2
import app.social.core.R
import app.resources.Resource
import app.social.core.databinding.FragmentSnUserFeedBinding
import app.social.core.di.AppComponent
import app.feed.holders.ContentActionListener
import app.sn.main.ui.feed.ToAppDirections
import app.feed.userfeed.UserFeedAdapter
import app.feed.userfeed.UserFeedViewModel
import app.ui.util.ViewUtils
import com.bumptech.glide.Glide
import com.google.firebase.storage.StorageMetadata
import com.norvero.sixhandssocialnetwork.enums.AnalyticsEvent
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.models.App
import com.norvero.sixhandssocialnetwork.models.Content
import com.norvero.sixhandssocialnetwork.ui.PreCachingLinearLayoutManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileInputStream
import java.net.URL
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Item callbacks come in through ContentActionListener; the fragment is passed twice to the
 * UserFeedAdapter constructor.
 */
class SnUserFeedFragment : Fragment(), ContentActionListener {
    /**
     * Shared app-wide data: controlsShown, appsInfo and currentUser are read and written here, so
     * other screens see the same values.
     */
    private val userData =
        (App2.getAppComponent() as AppComponent).appData()
    private val analytics =
        (App2.getAppComponent() as AppComponent).analyticsTracker()

    private lateinit var binding: FragmentSnUserFeedBinding
    private lateinit var viewModel: UserFeedViewModel
    private lateinit var fullScreenNavController: NavController
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Besides snapping one item per fling, it is queried in onMoreClick to find which item is
     * currently on screen.
     */
    private val snapHelper: SnapHelper = PagerSnapHelper()
    /**
     * Cleared in onDestroy rather than onDestroyView, so a share still running keeps going until
     * the fragment itself is destroyed.
     */
    private val shareDisposables = CompositeDisposable()
    /**
     * Makes the scroll to the "contentPosition" argument happen once, on the first non-null list
     * passed to showContent.
     */
    private var firstLoad = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSnUserFeedBinding.inflate(inflater).apply {
            lifecycleOwner = this@SnUserFeedFragment
        }

        ViewUtils.helpers.tintIndeterminateProgress(binding.contentProgress, Color.WHITE)
        fullScreenNavController = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)

        viewModel = setupViewModel()

        // On ERROR, the data that came with the error is shown only while the list is empty, so a
        // failed page never replaces items already on screen. LOADING shows the spinner only in
        // that empty case.
        viewModel.contentsLiveData.observe(
            viewLifecycleOwner,
            { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        showContent(resource.data)
                    }
                    Status.ERROR -> {
                        val contents = resource.data
                        val error = resource.error

                        if (binding.contentRV.adapter?.itemCount == 0) {
                            showContent(contents)
                        }

                        error?.printStackTrace()

                        hideProgress()
                    }
                    Status.LOADING -> {
                        if (binding.contentRV.adapter?.itemCount == 0) {
                            showProgress()
                        }
                    }
                }
            }
        )

        // Observed with the fragment, not viewLifecycleOwner, as lifecycle owner. The fragment
        // itself handles the events.
        viewModel.events.observe(this, EventObserver(this))

        val contentLayoutManager =
            PreCachingLinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            ).apply {
                // Lays out extra space of half the screen height to pre-bind neighbours; a
                // 2000px-tall screen gives 1000px.
                extraLayoutSpace = ViewUtils.helpers.getScreenSize(requireContext()).height / 2
            }
        binding.contentRV.layoutManager = contentLayoutManager
        snapHelper.attachToRecyclerView(binding.contentRV)
        binding.contentRV.adapter =
            UserFeedAdapter(this, this)
        binding.contentRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Kept per listener, so the scroll event is logged once per newly reached position and
            // not on every onScrolled call.
            private var lastVisiblePosition = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                binding.contentRV.adapter?.let { adapter ->
                    val itemCount = adapter.itemCount
                    if (itemCount == 0) return

                    val lastPosition = itemCount - 1
                    val visiblePosition = contentLayoutManager.findLastVisibleItemPosition()

                    // Reaching the last item requests the next page
                    when (visiblePosition) {
                        // With 10 items lastPosition is 9, and nextContentPage runs on every
                        // scroll callback while item 9 is visible. lastVisiblePosition is not
                        // updated here, so reaching the last item logs no scroll event.
                        lastPosition -> viewModel.userData.nextContentPage()
                        lastVisiblePosition -> {}
                        else -> {
                            lastVisiblePosition = visiblePosition
                            analytics.logEvent(AnalyticsEvent.USER_FEED_SCROLL_V2)
                        }
                    }
                }
            }
        })

        // The panel starts hidden, and tapping its background closes it without deleting.
        binding.contentSettings.root.visibility = View.GONE
        binding.contentSettings.root.setOnClickListener {
            resetContentSettings()
        }
        binding.contentSettings.deleteButton.setOnClickListener {
            // Both values are captured by onMoreClick. When currentContent is null, nothing is
            // removed and the panel just closes.
            val currentContentPosition = viewModel.lastPosition
            val currentContentId = viewModel.currentContent?.id

            currentContentId?.let {
                // Drops the content from the cache and from the loaded feed, then deletes it
                val feedUserData = viewModel.userData
                val contentCache = feedUserData.appData.contentHelper
                // The cached list is changed and a SUCCESS resource with an empty list is
                // published only when the id was in contentsById and its object was found in
                // contents.
                val removedContent = contentCache.contentsById.remove(currentContentId)
                if (removedContent != null && contentCache.contents.remove(removedContent)) {
                    contentCache.contentRequestResult.setValue(
                        Resource(Status.SUCCESS, Collections.emptyList<Content>(), null)
                    )
                }
                // Assumes the adapter position from onMoreClick is also the index in
                // feedUserData.contents. Removing with the reset value -1 would throw.
                feedUserData.contents.removeAt(currentContentPosition)
                feedUserData.contentPagesLiveData.setValue(
                    Resource(Status.SUCCESS, Collections.emptyList<Content>(), null)
                )
                // Local lists are updated before runRemoveContentTask is called.
                feedUserData.runRemoveContentTask(currentContentId)
            }

            resetContentSettings()
        }

        // Starts disabled. The controlsShown observer enables it only while controlsShown is false.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // An open settings panel is closed first, which also disables this callback.
                if (binding.contentSettings.root.visibility == View.VISIBLE) {
                    resetContentSettings()
                }

                // Flips controlsShown to true, which through the observer disables this callback
                // again. Throws if controlsShown has no value.
                if (!userData.controlsShown.value!!) {
                    userData.controlsShown.setValue(!userData.controlsShown.value!!)
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // true shows the back button and disables the callback; false hides the button and lets
        // back press bring the controls back.
        userData.controlsShown.observe(viewLifecycleOwner,
            {
                binding.backBtn.visibility = ViewUtils.helpers.toVisibility(it)
                backPressedCallback.isEnabled = !it
            }
        )

        // The screen name depends only on whether the session returns user data.
        if (App2.session?.getUserData() != null) {
            analytics.trackScreen(AnalyticsScreen.GUEST_USER_FEED)
        } else {
            analytics.trackScreen(AnalyticsScreen.USER_FEED)
        }

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposes pending metadata and download work, so their share callbacks no longer run.
        shareDisposables.clear()
        super.onDestroy()
    }

    override fun onItemClick(content: Content, position: Int) {
        // Toggles controlsShown and requires it to hold a non-null value.
        userData.controlsShown.setValue(!userData.controlsShown.value!!)
    }

    override fun onUserClick(content: Content, position: Int) {

    }

    /**
     * Returns silently when no app in appsInfo has content.appName as its name.
     */
    override fun onShareClick(content: Content, position: Int) {
        val context = requireContext()
        val app = userData.appsInfo.value?.data?.find { it.name == content.appName } ?: return
        // The name is the lowercase packageId followed by the current millis, e.g.
        // "com.example.app" and 12345 give "com.example.app12345".
        val fileName =
            "${app.packageId.lowercase(Locale.ROOT)}${System.currentTimeMillis()}"

        // Tasks.await blocks, so the metadata call runs on the io scheduler. The result comes back
        // on the main thread.
        Single.create<StorageMetadata> { emitter ->
            emitter.onSuccess(Tasks.await(content.storageRef.metadata))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { meta: StorageMetadata ->
                    val extension =
                        MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(meta.contentType)
                    // The MIME type maps to an extension, e.g. "image/png" to "png". When the type
                    // is unknown, the share stops with no message.
                    if (extension != null) {
                        val file =
                            File(context.externalCacheDir, "$fileName.$extension")

                        downloadAndShare(content, app, file)
                    }

                },
                { error: Throwable -> error.printStackTrace() }
            ).let { shareDisposables.add(it) }
    }

    override fun onCommentClick() {

    }

    /**
     * Navigates only while the fullscreen graph is on profileFeed, and passes the id of the user
     * whose feed this is.
     */
    override fun onAppClick(content: Content, position: Int) {
        val app = userData.appsInfo.value?.data?.find { it.name == content.appName } ?: return
        fullScreenNavController.currentDestination?.let {
            if (it.id == R.id.profileFeed) {
                val topLevelUserId = viewModel.userData.userId
                val action = ToAppDirections(app, topLevelUserId)
                fullScreenNavController.navigate(action)
            }
        }
    }

    override fun onSignInRequested() {

    }

    override fun onMoreClick() {
        // Only the signed-in user's own posts have settings: the panel opens for the post shown.
        if (viewModel.userData.userId != userData.currentUser?.userId) return
        // Any missing layout manager or snapped view ends the call without opening the panel.
        val layoutManager = binding.contentRV.layoutManager ?: return
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        viewModel.lastPosition = position
        // The cast assumes the snapped adapter item is a Content.
        viewModel.currentContent = (binding.contentRV.adapter as UserFeedAdapter).items[position] as Content
        binding.contentSettings.root.visibility = View.VISIBLE
        // Enabled here so back press closes the panel even when controlsShown is true.
        backPressedCallback.isEnabled = true

    }

    /**
     * Uses the same profileFeed guard as onAppClick. It tracks the login screen, then navigates
     * with an empty Bundle.
     */
    override fun onUnregisteredLike() {
        fullScreenNavController.currentDestination?.let {
            if (it.id == R.id.profileFeed) {
                analytics.trackScreen(AnalyticsScreen.LOGIN)
                fullScreenNavController.navigate(R.id.toLogin, Bundle())
            }
        }
    }

    /**
     * Scoped to this fragment's own store, so the ViewModel survives configuration changes but is
     * not shared with the activity.
     */
    private fun setupViewModel(): UserFeedViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
            .get(UserFeedViewModel::class.java)
    }

    private fun hideProgress() {
        binding.contentProgressLayout.visibility = View.GONE
    }

    private fun showProgress() {
        binding.contentProgressLayout.visibility = View.VISIBLE
    }

    /**
     * A null list only hides the progress. Otherwise the diff is computed against the old items
     * before setItems, so dispatchUpdatesTo sends only the changed positions.
     */
    private fun showContent(contents: List<Content>?) {
        contents?.let {
            val layoutManager = binding.contentRV.adapter as? UserFeedAdapter

            layoutManager?.let {
                val diffResult =
                    ViewUtils.helpers.calculateDiff(
                        layoutManager.items as List<Content>,
                        contents
                    )
                layoutManager.setItems(contents)
                diffResult.dispatchUpdatesTo(layoutManager)

                if (firstLoad) {
                    firstLoad = false

                    // requireArguments throws when the fragment has no arguments. getInt returns 0
                    // when the key is missing, which scrolls to the top.
                    val contentPosition = requireArguments().getInt("contentPosition")
                    binding.contentRV.scrollToPosition(contentPosition)
                }
            }
        }

        hideProgress()
    }

    /**
     * Closes the panel and clears the selection; -1 marks that no position is selected.
     */
    private fun resetContentSettings() {
        backPressedCallback.isEnabled = false
        binding.contentSettings.root.visibility = View.GONE
        viewModel.apply {
            currentContent = null
            lastPosition = -1
        }
    }

    /**
     * ContentUriSource does the blocking download on io. ShareResultConsumer opens the chooser on
     * the main thread, and StackTraceConsumer prints any failure.
     */
    private fun downloadAndShare(content: Content, app: App, file: File) {
        Single.fromCallable(ContentUriSource(this, content, file))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ShareResultConsumer(this, content, app),
                StackTraceConsumer
            ).let { shareDisposables.add(it) }
    }

    companion object {
        /**
         * Blocking throughout: Glide's submit().get() and the URL streams must run off the main
         * thread, which is why this is reached only through ContentUriSource. The authority
         * "<packageName>.fileprovider" must match a FileProvider declared for the app.
         */
        private fun prepareShareUri(fragment: SnUserFeedFragment, content: Content, file: File): Uri {
            val context = fragment.requireContext()
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)

            // Images are fetched through Glide as a downloaded file and copied into the target.
            // Other types are streamed from mediaUrl.
            if (content.type == Content.Type.IMAGE) {
                val bitmap = Glide.with(context)
                    .asFile()
                    .load(content.storageRef)
                    .submit()
                    .get()

                val output = context.contentResolver.openOutputStream(uri)
                if (output != null) {
                    ViewUtils.helpers.copyStream(FileInputStream(bitmap), output)
                }
            } else {
                URL(content.mediaUrl).let { url ->
                    url.openConnection().connect()
                    val output = context.contentResolver.openOutputStream(uri)
                    if (output != null) {
                        ViewUtils.helpers.copyStream(url.openStream(), output)
                    }
                }
            }

            return uri
        }

        private fun shareContent(fragment: SnUserFeedFragment, content: Content, app: App, uri: Uri) {
            // A wildcard subtype per content type lets any image or video handler accept the
            // share.
            val mimeType = if (content.type == Content.Type.IMAGE) "image/*" else "video/*"
            val sharingIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // Receivers get text naming the app's package id and its store URL along with the
                // media stream.
                putExtra(Intent.EXTRA_TEXT, "Made with ${app.packageId}\n${app.storeUrl}")
                putExtra(Intent.EXTRA_STREAM, uri)
                type = mimeType
                // Grants the chosen receiver read access to the FileProvider URI, which it could
                // not open otherwise.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            fragment.startActivity(Intent.createChooser(sharingIntent, "Share"))
        }

        /**
         * One shared error handler that only prints the stack trace.
         */
        private val StackTraceConsumer = object : Consumer<Throwable> {
            @Throws(java.lang.Exception::class)
            override fun accept(t: Throwable) {
                t.printStackTrace()
            }
        }

        /**
         * Holds a strong reference to the fragment until the share subscription finishes or
         * shareDisposables is cleared.
         */
        private class ShareResultConsumer(
            private val fragment: SnUserFeedFragment,
            private val content: Content,
            private val app: App
        ): Consumer<Uri> {
            override fun accept(t: Uri) {
                shareContent(fragment, content, app, t)
            }
        }

        /**
         * Wraps prepareShareUri as a Callable so Single.fromCallable can run it on the io
         * scheduler.
         */
        private class ContentUriSource(
            private val fragment: SnUserFeedFragment,
            private val content: Content,
            private val file: File
        ): Callable<Uri> {
            override fun call(): Uri {
                return prepareShareUri(fragment, content, file)
            }
        }
    }
}
