/*
 * Fragment that shows a vertically paged, snapping list of content for a single app, along with
 * that app's icon, its package label and a store button. In onCreateView it reads the required
 * "app" argument and the optional "userId" argument and passes them to the view model once. It
 * wires an adapter and a scroll listener that asks for more content at the list's end, then
 * renders contentLiveData states into the list, the progress overlay or the no-internet view.
 * Swipe-to-refresh resets the view model's paging state before reloading. The adapter's callbacks
 * return here to toggle progress, navigate or share.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.appFeed

import app.resources.App2
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.resources.Resource
import app.social.core.R
import app.social.core.ServiceLocator
import app.social.core.databinding.FragmentSnAppFeedBinding
import app.social.core.di.AppComponent
import app.social.core.di.ImageUrlProvider
import app.billing.network.AnalyticsTracker
import com.norvero.sixhandssocialnetwork.appdata.ContentHelper
import app.profile.content.ContentAdapter
import app.feed.holders.ContentActionListener
import app.ui.util.ViewUtils
import com.norvero.sixhandssocialnetwork.appdata.AppData
import com.norvero.sixhandssocialnetwork.enums.AnalyticsEvent
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.models.App
import com.norvero.sixhandssocialnetwork.models.Content
import com.norvero.sixhandssocialnetwork.ui.PreCachingLinearLayoutManager
import java.util.Collections

class AppFeedFragment : Fragment(), ContentActionListener {

    private lateinit var binding: FragmentSnAppFeedBinding
    private lateinit var vm: AppFeedViewModel
    private lateinit var nc: NavController
    private lateinit var app: App
    /**
     * Computed in onCreateView after the showGetItOn observer is registered; LiveData delivers
     * values only once the fragment is started, so the observer sees the computed value.
     */
    private var appInstalled = false

    private val imageUrlProvider: ImageUrlProvider = ServiceLocator.imageUrlProvider
    private val analytics: AnalyticsTracker
    private val appData: AppData

    //Click listener
    private val shareHelper: ContentHelper

    /**
     * Runs at construction, before onCreateView; the cast throws ClassCastException if the app
     * component is not an AppComponent.
     */
    init {
        val component = App2.getAppComponent() as AppComponent
        analytics = component.analyticsTracker()
        appData = component.appData()
        shareHelper = appData.contentHelper
    }

    private val snapHelper = PagerSnapHelper()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's data-binding listener is this fragment, so item and button actions in the
        // layout reach the ContentActionListener methods below.
        binding = FragmentSnAppFeedBinding.inflate(inflater).also { it.listener = this }
        ViewUtils.setProgressColor(binding.progress, Color.WHITE)
        // The controller comes from the activity's fullscreen host; onUserClick and
        // onUnregisteredLike use it.
        nc = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)
        vm = ViewModelProvider(this).get(AppFeedViewModel::class.java).also { lifecycle.addObserver(it) }
        val layoutManager = PreCachingLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // For example, a 2400 px tall screen gives an extraLayoutSpace of 1200.
        layoutManager.extraLayoutSpace = ViewUtils.getScreenSize(requireContext()).height / 2
        binding.contentRV.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(binding.contentRV)

        val args = requireArguments()
        val userId = args.getString("userId")

        val imageUrlBuilder = (App2.getAppComponent() as AppComponent).imageUrlBuilder()

        // A missing "app" argument throws NullPointerException here.
        app = args.getParcelable<App>("app")!!
        // vm.app is null only for a new view model, so recreating the view while the view model
        // survives keeps the loaded items instead of loading again; a null userId is stored as "".
        if (vm.app == null) {
            vm.app = app
            vm.userId = userId ?: ""
            vm.loadContent()
        }
        // The icon URL is built from app.name, while the label below shows packageId.
        Glide.with(requireContext())
            .load(imageUrlBuilder.url(app.name))
            .into(binding.appIcon)

        binding.appName.text = app.packageId

        binding.contentRV.adapter = ContentAdapter(
            this,
            viewLifecycleOwner,
            userId == null)

        binding.contentRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var lastPosition = -1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Paging trigger: with 10 items, the view reaching position 9 calls loadContent.
                // This repeats on every scroll callback while the last item stays visible. An
                // empty adapter returns early and triggers nothing.
                binding.contentRV.adapter?.itemCount?.let { itemCount ->
                    if (itemCount == 0) return

                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    if (lastVisiblePosition == itemCount - 1) {
                        vm.loadContent()
                    } else {
                        if (lastPosition != lastVisiblePosition) {
                            lastPosition = lastVisiblePosition
                        }
                    }
                }
            }
        })

        vm.contentLiveData.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> onContentListLoaded(it.data)
                    Status.LOADING -> {
                        binding.apply {
                            val adapter = contentRV.adapter
                            // The overlay appears only for an empty list, so page loads with items
                            // already shown leave the list visible; a null adapter counts as not
                            // empty.
                            val isContentEmpty = adapter != null && adapter.itemCount == 0
                            if (isContentEmpty) {
                                progressLayout.visibility = View.VISIBLE
                                noInternetConnection.visibility = View.GONE
                            }
                        }
                    }
                    Status.ERROR -> onLoadError(it.error)
                }
            }
        })

        // Order matters. Posting an empty SUCCESS synchronously clears the adapter through
        // onContentListLoaded, so the next result counts as wasEmpty. A null nextKey makes
        // loadContent start over. The cast throws if contentLiveData is not a MutableLiveData.
        binding.swipeToRefresh.setOnRefreshListener {
            vm.apply {
                itemsCache.clear()
                (contentLiveData as MutableLiveData<Resource<List<Content>>>).value =
                    Resource(Status.SUCCESS, Collections.emptyList(), null)
                nextKey = null
                loadContent()
            }
            // The spinner stops at once; any later loading state is shown by progressLayout,
            // because the list is now empty.
            binding.swipeToRefresh.isRefreshing = false
        }

        vm.showGetItOn.observe(viewLifecycleOwner, Observer {
            // The store button needs both a true flag and the app not being installed, while the
            // top panel follows the flag alone; a null value makes the cast throw.
            binding.getItOnGPBtn.visibility = ViewUtils.toVisibility((it as Boolean) && !appInstalled)
            binding.topPanel.visibility = ViewUtils.toVisibility(it)
        })

        // getPackageInfo throws when the package is not found, and any exception here counts as
        // not installed.
        appInstalled = try {
            requireContext()
                .packageManager
                .getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            false
        }

        if (appInstalled) binding.getItOnGPBtn.visibility = View.GONE
        // "Get it on Google Play" opens the app's store page.
        binding.getItOnGPBtn.setOnClickListener {
            analytics.logEvent(AnalyticsEvent.GET_IT_ON_GOOGLE_PLAY_BTN_CLICK)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.storeUrl)))
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    private fun onContentListLoaded(data: List<Content>?) {
        if (data != null) {
            (binding.contentRV.adapter as? ContentAdapter)?.let { adapter ->
                val wasEmpty = adapter.items.isEmpty()
                // The diff is taken against the old items before they are replaced, so only the
                // changes are dispatched; for example, 10 old items followed by 20 new ones whose
                // first 10 match give one insertion of 10 items at position 10.
                val diffResult = ViewUtils.calculateDiff(adapter.items, data)
                adapter.setItems(data)
                diffResult.dispatchUpdatesTo(adapter)
                // Restores the position saved in onUserClick once the list refills from empty;
                // null data or a non-ContentAdapter only hides progress.
                if (wasEmpty) {
                    binding.contentRV.scrollToPosition(vm.scrollPosition)
                }
            }
        }
        hideProgress()
    }

    private fun onLoadError(throwable: Throwable?) {
        throwable?.printStackTrace()
        // A null throwable throws NullPointerException. Network errors show the no-internet view
        // and leave the progress overlay untouched; other errors hide it.
        if (ViewUtils.isNetworkError(throwable!!)) binding.noInternetConnection.visibility = View.VISIBLE
        else hideProgress()
    }

    //ContentActionListener

    override fun onItemClick(content: Content, position: Int) {
        vm.progress.visible.apply {
            // Flips the current value, which must not be null.
            value = !value!!
        }
    }

    override fun onAppClick(content: Content, position: Int) {

    }

    override fun onUserClick(content: Content, position: Int) {
        // Navigates only from this destination, so a second tap after navigating away does
        // nothing; the saved position is restored when the list reloads.
        if (nc.currentDestination?.id == R.id.appFeedFragment) {
            vm.scrollPosition = position
            nc.navigate(
                R.id.toGuestProfile,
                Bundle().apply{putString("userId", content.userId)})
        }
    }

    override fun onShareClick(content: Content, position: Int) {
        // The callback's app parameter shadows the fragment's app field, so shareContent receives
        // the App produced by prepareShare; failures are only printed.
        shareHelper.prepareShare(requireContext(), content, { uri, app ->
            shareContent(content, app, uri)
        }) { t -> t?.printStackTrace() }
    }

    override fun onLoginRequired() {}

    override fun onCommentClick() {}

    override fun onSignInRequested() {}

    override fun onUnregisteredLike() {
        // Records the login screen before navigating to it, and only while this destination is
        // current.
        if (nc.currentDestination?.id == R.id.appFeedFragment) {
            analytics.trackScreen(AnalyticsScreen.LOGIN)
            nc.navigate(R.id.toLogin, Bundle())
        }
    }
    //-------------------------------------------------------------------------------------------
    //                                      Misc
    //-------------------------------------------------------------------------------------------

    private fun hideProgress() { binding.progressLayout.visibility = View.GONE }

    private fun shareContent(content: Content, app: App, uri: Uri) {
        val shareVar = if (content.type == Content.Type.IMAGE) "image/*" else "video/*"
        Intent(Intent.ACTION_SEND).apply{
            putExtra(Intent.EXTRA_TEXT, "Made with ${app.packageId}" + "\n" + app.storeUrl)
            putExtra(Intent.EXTRA_STREAM, uri)
            type = shareVar
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }.let {
            startActivity(Intent.createChooser(it, "Share"))
        }
    }
}
