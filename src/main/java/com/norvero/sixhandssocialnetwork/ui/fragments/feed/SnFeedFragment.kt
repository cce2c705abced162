/*
 * Shows the feed as a tabbed ViewPager2 and keeps the selected tab in sync with a shared content
 * helper and the view model. onCreateView builds the binding and view model, registers the page
 * callback, then attaches the adapter. onActivityCreated then copies the stored tab into the view
 * model, whose observer moves the pager without animation. Each page change recolors the tab
 * labels, logs an analytics screen, may load the following list, rebinds visible rows and raises
 * the shared pending-refresh flag.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.feed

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.feed.model.FeedViewModel
import app.resources.App2
import app.social.core.R
import app.billing.network.AnalyticsTracker
import com.norvero.sixhandssocialnetwork.databinding.FragmentSnFeedBinding
import app.social.core.di.AppComponent
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.Tab
import app.feed.ui.FeedTabsAdapter
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.TabFragment
import app.ui.util.ViewUtils

class SnFeedFragment : Fragment() {
	lateinit var binding: FragmentSnFeedBinding
	lateinit var navController: NavController

	/**
	 * Shared app-wide flag; the callback reads it with !!, so it must already hold a value before
	 * a page is selected.
	 */
	val pendingRefresh: MutableLiveData<Boolean> = (App2.getAppComponent() as AppComponent).appData().pendingRefresh
	lateinit var viewModel: FeedViewModel
	val analytics: AnalyticsTracker = (App2.getAppComponent() as AppComponent).analyticsTracker()

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Runs after onCreateView, so viewModel is set. Setting selectedTab fires the observer
		// below, which restores the stored tab in the pager.
		viewModel.selectedTab.value = viewModel.appData.contentHelper.selectedTab
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentSnFeedBinding.inflate(inflater)
		binding.lifecycleOwner = this
		viewModel = ViewModelProvider(this).get(FeedViewModel::class.java)

		// Set ViewPager
		binding.tabVP.registerOnPageChangeCallback(
			object : ViewPager2.OnPageChangeCallback() {
				override fun onPageSelected(position: Int) {
					// Page position is used directly as an index into Tab.values(), so page order
					// must match the declaration order of Tab.
					val newTab = Tab.values()[position]
					analytics.trackScreen(if (newTab == Tab.FOLLOWING) AnalyticsScreen.FOLLOWING else AnalyticsScreen.FOR_YOU)
					binding.followingTab.setTextColor(if (newTab == Tab.FOLLOWING) 0xffffffff.toInt() else 0xff888888.toInt())
					binding.forYouTab.setTextColor(if (newTab == Tab.FOR_YOU) 0xffffffff.toInt() else 0xff888888.toInt())
					viewModel.appData.contentHelper.selectedTab = newTab
					// The page at ordinal 1 loads following content only while followingContents
					// is still null, so it does not reload once content exists.
					if (newTab.ordinal == 1 &&
						viewModel.appData.contentHelper.followingContents.value == null
					) {
						viewModel.appData.contentHelper.loadFollowing()
					}

					// Re-bind the items around the first visible one in the selected tab's list
					binding.tabVP.apply {
						val tabsAdapter = adapter as FeedTabsAdapter
						val fragment: TabFragment = tabsAdapter.tabFragments[newTab.ordinal] as TabFragment
						// A tab fragment may have no view yet, and its binding is not touched
						// until it does.
						if (fragment.view != null) {
							val layoutManager =
								fragment.binding.contentRV.layoutManager as LinearLayoutManager
							val firstVisible = layoutManager.findFirstVisibleItemPosition()
							if (firstVisible != RecyclerView.NO_POSITION) {
								val recyclerView = fragment.binding.contentRV
								val adapter = recyclerView.adapter
								if (adapter != null) {
									// Rebinds the first visible row and its neighbours within
									// bounds. With 5 items, firstVisible 0 notifies 0 and 1, and
									// firstVisible 4 notifies 3 and 4.
									if (firstVisible > 0) {
										adapter.notifyItemChanged(firstVisible - 1)
									}
									adapter.notifyItemChanged(firstVisible)
									if (firstVisible < adapter.itemCount - 1) {
										adapter.notifyItemChanged(firstVisible + 1)
									}
								}
							}
						}
					}

					// Writes only when the flag is false, so observers see no repeated true.
					if (!pendingRefresh.value!!) pendingRefresh.value = true
				}
			})
		binding.tabVP.adapter = FeedTabsAdapter(this)
		navController =
			Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)

		viewModel.selectedTab.observe(viewLifecycleOwner, Observer<Tab> { tab ->
			binding.tabVP.setCurrentItem(tab.ordinal, false)
		})
		viewModel.isSignedIn.observe(viewLifecycleOwner,
			Observer<Boolean> { isSignedIn ->
				binding.topPanel.visibility = ViewUtils.toVisibility(isSignedIn)
			})

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewModel.onCleared()
	}
}
