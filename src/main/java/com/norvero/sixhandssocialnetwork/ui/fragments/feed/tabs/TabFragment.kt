/*
 * Shows one feed tab, FOLLOWING or FOR_YOU as chosen by the "tab" argument, as a vertically
 * snapping list of content. onCreateView wires everything. It takes a FeedViewModel scoped to the
 * parent fragment and picks a LiveData of Resource lists for the tab. Observing that list switches
 * between the progress, empty and offline views, or diffs new items into ContentAdapter. Reaching
 * the last item asks the content helper for more, and swipe-to-refresh clears the list and
 * reloads. The ContentActionListener callbacks navigate through the fullscreen NavController,
 * share media, open an external profile or start billing flows built from cached SKU details.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import app.resources.App2
import app.resources.BillingSkus
import app.social.core.R
import app.resources.Resource
import app.billing.network.AnalyticsTracker
import app.sn.main.databinding.FragmentSnFeedTabBinding
import app.social.core.di.AppComponent
import app.sn.main.ui.feed.ToAppDirections
import app.feed.model.ContentAdMapperDuplicate
import app.feed.model.FeedViewModel
import app.feed.ui.ContentAdapter
import app.feed.holders.ContentActionListener
import app.ui.util.ViewUtils

import com.android.billingclient.api.BillingFlowParams
import com.norvero.sixhandssocialnetwork.appdata.AppData
import com.norvero.sixhandssocialnetwork.enums.AnalyticsEvent
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.models.App
import com.norvero.sixhandssocialnetwork.models.Content
import com.norvero.sixhandssocialnetwork.ui.PreCachingLinearLayoutManager
import com.norvero.sixhandssocialnetwork.ui.SnMainFragment

import java.util.Collections

import androidx.recyclerview.widget.PagerSnapHelper

class TabFragment : Fragment(), ContentActionListener {
    /**
     * Assigned in onCreateView, so every callback that touches views relies on onCreateView having
     * run first.
     */
    lateinit var binding: FragmentSnFeedTabBinding
    /**
     * Comes from the parent fragment's ViewModelProvider, so sibling tabs under the same parent
     * get the same instance.
     */
    private lateinit var vm: FeedViewModel
    /**
     * Assigned once in the init block from the app component.
     */
    private val appData : AppData

    /**
     * Makes each fling settle on a single item, so the list pages one post at a time.
     */
    private val snapHelper = PagerSnapHelper()
    private val analytics : AnalyticsTracker
    /**
     * Read from the arguments. It decides the data source, the load-more call, the scroll
     * analytics event and whether the no-subscriptions view is managed.
     */
    private lateinit var tab: Tab

    /**
     * Every navigation callback navigates only while this controller's current destination is
     * R.id.empty, so a repeated tap while a fullscreen screen is open does not stack another one.
     */
    private lateinit var fullScreenNC: NavController

    override fun onItemClick(post: Content, position: Int) {
        // controlsShown must already hold a value, because the !! throws otherwise.
        vm.appData.controlsShown.value =
            !vm.appData.controlsShown.value!!
    }

    /**
     * If the post belongs to the signed-in user, switches to the profile tab (nothing happens if
     * SnMainFragment.instance is null). Otherwise opens the guest profile with the post's userId
     * as the "userId" argument.
     */
    override fun onUserClick(content: Content, position: Int) {
        val currentUser = appData.currentUser
        if (currentUser != null && currentUser.userId != null && (currentUser.userId == content.userId)) {
            SnMainFragment.instance?.showProfileTab()
        } else {
            val navController = fullScreenNC
            // Elvis binds tighter than ==, so a null destination becomes -1 and never matches
            // R.id.empty.
            if (navController.currentDestination?.id ?: -1 == R.id.empty) {
                val userId = content.userId ?: throw NullPointerException()
                val action =
                    R.id.toGuestProfile
                val args = Bundle()
                args.putString("userId", userId)
                fullScreenNC.navigate(action, args)
            }
        }
    }

    /**
     * Finds the first app whose name equals the post's appName. Does nothing if the apps info has
     * not loaded or no name matches.
     */
    override fun onAppClick(content: Content, position: Int) {
        val apps = appData.appsInfo.value?.data
        if (apps != null) {
            val app = apps.firstOrNull { it.name == content.appName }
            if (app != null) {
                val navController = fullScreenNC
                if (navController.currentDestination?.id ?: -1 == R.id.empty) {
                    fullScreenNC.navigate(
                        ToAppDirections(
                            app, null
                        )
                    )
                }
            }
        }
    }


    /**
     * Records the login screen view before navigating to the login destination.
     */
    override fun onUnregisteredLike() {
        val navController = fullScreenNC
        if (navController.currentDestination?.id ?: -1 == R.id.empty) {
            analytics.trackScreen(AnalyticsScreen.LOGIN)
            fullScreenNC.navigate(
                R.id.toLogin,
                Bundle()
            )
        }
    }

    /**
     * A network error hides the no-subscriptions view and shows the offline view. Any other error
     * only hides the progress layout.
     */
    private fun showLoadError(throwable: Throwable?) {
        throwable?.printStackTrace()
        if (ViewUtils.helpers.isNetworkError(throwable!!)) {
            binding.noSubscriptions.visibility = View.GONE
            binding.noInternetConnection.visibility = View.VISIBLE
        } else {
            hideProgress()
        }
    }

    /**
     * prepareShare yields a Uri and the App. Success hands them to shareContent, and failure only
     * prints the stack trace.
     */
    override fun onShareClick(content: Content, position: Int) {
        appData.contentHelper.prepareShare(
            requireContext(), content,
            { uri, app ->
                shareContent(content, app, uri)
            }, { it?.printStackTrace() }
        )
    }

    private fun shareContent(
        content: Content,
        app: App,
        uri: Uri
    ) {
        // Any type other than IMAGE is shared with the video MIME type.
        val babbleType = if (content.type == Content.Type.IMAGE) "image/*" else "video/*"
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_TEXT, "Made with ${app.packageId}\n${app.storeUrl}")
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = babbleType
        // Lets the receiving app read the content Uri passed in EXTRA_STREAM.
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(share, "Share"))
    }

    /**
     * If the "monthly_sub" details are not loaded yet, or the fragment has no activity, nothing
     * happens and no event is logged.
     */
    override fun onCommentClick() {
        buildBillingParams("monthly_sub")?.let {
            val activity = activity ?: return
            analytics.logEvent(AnalyticsEvent.FEED_AD_TRY_CLICK)
            vm.billingHelper.launchBillingFlow(activity, it)
        }
    }

    /**
     * Restricts the view intent to one package. If that app is missing, startActivity throws
     * ActivityNotFoundException and the same URI is opened by any app that can view it.
     */
    override fun onSignInRequested() {
        analytics.logEvent(AnalyticsEvent.FEED_AD_SHAPICAL_CLICK)
        val uri: Uri = Uri.parse("https://instagram.com/sampleapp")
        val likeIng =
            Intent(Intent.ACTION_VIEW, uri)
        likeIng.setPackage("com.instagram.android")
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://instagram.com/sampleapp")
                )
            )
        }
    }

    /**
     * Same flow as onCommentClick but for the "unlock_all" SKU, and without an analytics event.
     */
    override fun onLoginRequired() {
        buildBillingParams("unlock_all")?.let {
            val activity = activity ?: return
            vm.billingHelper.launchBillingFlow(activity, it)
        }
    }

    /**
     * Returns null when the SKU map is absent or lacks the key. For a signed-in user with an id,
     * that one id is set as both the account and the profile id.
     */
    private fun buildBillingParams(skuString: String) : BillingFlowParams? {
        val skuDetails =
            vm.billingHelper.skuDetailsLiveData.value?.get(skuString) ?: return null
        val builder =
            BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
        appData.currentUser?.userId?.let {
            builder.setObfuscatedAccountId(
                it)
            builder.setObfuscatedProfileId(
                it)
        }
        return builder.build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSnFeedTabBinding.inflate(inflater)

        // requireArguments throws if the fragment was created without arguments, and the cast
        // fails if "tab" is missing.
        tab = requireArguments().getSerializable("tab") as Tab
        ViewUtils.helpers.tintIndeterminateProgress(binding.progress, Color.WHITE)
        hideProgress()

        val layoutManager = PreCachingLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Lays out an extra half screen so neighbouring posts are prepared ahead. For example, a
        // 1920 px tall screen gives 960 px.
        layoutManager.extraLayoutSpace = ViewUtils.helpers.getScreenSize(requireContext()).height/2
        binding.contentRV.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(binding.contentRV)

        // Loads the next page once the last item is reached, otherwise logs the scroll
        binding.contentRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Last visible position already logged. It starts at -1 so the first scroll with a
                // visible item is logged.
                var lastPosition = -1
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    binding.contentRV.adapter?.also { adapter ->
                        val adapterItemCount = adapter.itemCount
                        if (adapterItemCount == 0) return
                        val position = layoutManager.findLastVisibleItemPosition()
                        // With 10 items, position 9 triggers a load. This runs on every onScrolled
                        // call while the last item stays visible, and it neither logs nor updates
                        // lastPosition.
                        if (position == (adapterItemCount - 1)) {
                            vm.let {
                                when(tab) {
                                    Tab.FOLLOWING -> it.appData.contentHelper.loadMoreFollowing()
                                    Tab.FOR_YOU -> it.appData.contentHelper.loadMoreForYou()
                                }
                            }
                        } else if (lastPosition != position) {
                            lastPosition = position
                            analytics.logEvent(
                                if (tab == Tab.FOR_YOU) AnalyticsEvent.FOR_YOU_SCROLL_V2
                                else AnalyticsEvent.FOLLOWING_SCROLL_V2
                            )
                        }
                    }
                }
            })
        val viewModelProvider = ViewModelProvider(requireParentFragment())
        vm = viewModelProvider.get(FeedViewModel::class.java)

        // FOLLOWING uses the view model's contentResult. FOR_YOU maps the content repository
        // through ContentAdMapperDuplicate.
        val results = if (tab == Tab.FOLLOWING) {
            vm.contentResult
        } else {
            Transformations.map(
                vm.appData.contentHelper.contentRepository,
                ContentAdMapperDuplicate(
                    vm
                )
            )
        }

        // Tied to viewLifecycleOwner, so LiveData delivers nothing before the view is started, by
        // which point the adapter below is set.
        results.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    when (it.status) {
                        Status.LOADING -> {
                            // The progress layout appears only for an empty list, so loading a
                            // later page does not cover posts already shown.
                            if ((binding.contentRV.adapter?.itemCount ?: 0) == 0) {
                                binding.progressLayout.visibility = View.VISIBLE
                                binding.noSubscriptions.visibility = View.GONE
                                binding.noInternetConnection.visibility = View.GONE
                            }
                        }
                        Status.SUCCESS -> {
                            showItems(it.data)
                        }
                        Status.ERROR -> {
                            showLoadError(it.error)
                        }
                    }
                }
            }
        )

        binding.contentRV.adapter =
            ContentAdapter(this, this, vm.billingHelper.skuDetailsLiveData)
        fullScreenNC =
            Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)

        // On the FOLLOWING tab, once user data has finished loading, the no-subscriptions view is
        // shown exactly when there is no user data.
        appData.userLiveData.observe(viewLifecycleOwner, Observer {
            if (it.status != Status.LOADING && tab == Tab.FOLLOWING) {
                binding.noSubscriptions.visibility = ViewUtils.helpers.toVisibility(it.data == null)
            }
        })

        // Empties the adapter first so stale posts vanish immediately. FOLLOWING then reloads.
        // FOR_YOU resets the paging id, clears the id cache and publishes an empty SUCCESS result
        // before loading the first page again.
        binding.swipeToRefresh.setOnRefreshListener {
            binding.contentRV.adapter?.also {
                if (it is ContentAdapter) {
                    it.items.clear()
                    it.notifyDataSetChanged()
                }
            }
            vm.let {
                when(tab) {
                    Tab.FOLLOWING -> it.appData.contentHelper.loadFollowing()
                    else -> {
                        it.appData.contentHelper.apply {
                            forYouLastId = null
                            contentsById.clear()
                            contentRequestResult.value = Resource(Status.SUCCESS, Collections.emptyList(), null)
                        }.loadMoreForYou()
                    }
                }
            }
            // The spinner is stopped right away, not when the reload completes.
            binding.swipeToRefresh.isRefreshing = false
        }

        return binding.root
    }

    /**
     * A null list only hides the progress layout. On the FOLLOWING tab the no-subscriptions view
     * follows whether the adapter ended up empty.
     */
    private fun showItems(list: List<Content>?) {
        list?.also {
            val adapter = binding.contentRV.adapter
            if (adapter is ContentAdapter) {
                // The diff is computed against the old items before setNewItems replaces them.
                // Computing it afterwards would compare the new list with itself.
                val diff =
                    ViewUtils.helpers.calculateDiff(adapter.items as List<Content>, it)
                adapter.setNewItems(it)
                diff.dispatchUpdatesTo(adapter)
                if (tab == Tab.FOLLOWING) {
                    if (adapter.itemCount == 0) {
                        binding.noSubscriptions.visibility = View.VISIBLE
                    } else binding.noSubscriptions.visibility = View.GONE
                }
            }
        }
        hideProgress()
    }

    private fun hideProgress() {
        binding.progressLayout.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs at construction, before any lifecycle callback. The component's initialize call sits
     * between fetching the analytics tracker and fetching AppData.
     */
    init {
        analytics = (App2.getAppComponent() as AppComponent).analyticsTracker()
        (App2.getAppComponent() as AppComponent).initialize()
        appData = (App2.getAppComponent() as AppComponent).appData()
    }
}
