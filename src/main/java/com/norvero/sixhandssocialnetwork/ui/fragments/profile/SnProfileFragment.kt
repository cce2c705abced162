/*
 * Shows a user profile: the signed-in user's own when there is no userId argument, or another
 * user's as a guest view, with avatar, bio, follow controls and a two-page tab pager. onCreateView
 * wires the views, the two nav controllers and the click handlers. onActivityCreated then points
 * the view model at the right user data and observes both the profile and the followed-user ids,
 * attaching the pager adapter last. guestMode starts true and is replaced through setRefreshing,
 * which swaps the edit and settings controls for back and follow controls. The shared App2.session
 * user component is reused or built for guest profiles and set to null by closeFullScreen, or by
 * onDestroyView for the own profile.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import app.resources.App2
import com.norvero.sixhandssocialnetwork.ImageOptions
import app.social.core.R
import app.social.core.EventObserver
import app.data.UserProfile
import com.norvero.sixhandssocialnetwork.databinding.FragmentSnProfileBinding
import app.social.core.di.AppComponent
import com.norvero.sixhandssocialnetwork.di.UserRequest
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.exceptions.UserSignOutException
import app.profile.tabs.ProfileTabListener
import app.profile.ui.ProfileCallbacks
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.Tab
import app.profile.tabs.ProfilePagerAdapter
import app.ui.util.ViewUtils
import app.ui.util.ViewUtils.Helpers

class SnProfileFragment : Fragment(), ProfileCallbacks {
    private val analytics = (App2.getAppComponent() as AppComponent).analyticsTracker()

    private lateinit var binding: FragmentSnProfileBinding

    private lateinit var viewModel: SnProfileViewModel

    private lateinit var profileNavController: NavController
    private lateinit var fullScreenNavController: NavController

    /**
     * Starts true, so guest behaviour applies until setRefreshing reports otherwise;
     * closeFullScreen, onTabSelected, onDestroyView and the followed-ids observer all branch on
     * it.
     */
    private var guestMode: Boolean = true
    /**
     * Last successfully loaded profile; the followed-ids observer needs it to know which user id
     * to look up and does nothing while it is null.
     */
    private var profileInfo: UserProfile? = null
    /**
     * Kept so onDestroyView can cancel the avatar load through Glide.
     */
    private var avatarTarget: Target<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSnProfileBinding.inflate(inflater).apply {
            lifecycleOwner = this@SnProfileFragment
            bio.movementMethod = LinkMovementMethod.getInstance()
            instagramLayout.visibility = View.GONE

            ViewUtils.tintProgressBar(progress, Color.WHITE)
            ViewUtils.tintProgressBar(avatarProgress, Color.WHITE)
            ViewUtils.tintProgressBar(subscribeProgress, Color.WHITE)

            subscribeProgress.visibility = View.GONE
            progressLayout.visibility = View.VISIBLE
        }
        // Both hosts are looked up in the activity, so their NavHostFragments must already exist
        // when this view is created; profileNavController is used only for the sign-out refresh,
        // and fullScreenNavController for every other navigation.
        profileNavController = Navigation.findNavController(requireActivity(), R.id.profileNavHostFragment)
        fullScreenNavController = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)

        viewModel = ViewModelProvider(this).get(SnProfileViewModel::class.java)
        binding.viewModel = viewModel
        // Own profile: edit and settings; guest profile: back, follow, or log in to follow.
        binding.editBtn.setOnClickListener { fullScreenNavController.navigate(R.id.emptyToProfileEdit) }
        binding.settingsBtn.setOnClickListener { fullScreenNavController.navigate(R.id.toSettings) }
        binding.backBtn.setOnClickListener { closeFullScreen() }
        binding.loginToFollowBtn.setOnClickListener { fullScreenNavController.navigate(R.id.toLogin) }
        binding.followBtn.setOnClickListener {
            // Nothing happens without a signed-in user.
            val activeUser = viewModel.appData.currentUser ?: return@setOnClickListener
            val userId = viewModel.userData.userId
            val following = viewModel.activeUserFollowingLiveData.value?.data?.contains(userId) ?: false
            // A follow state stored on the active user overrides the loaded id list, so repeated
            // taps toggle before the list refreshes. Example: with no stored state and userId in
            // the list, following is true, follow becomes false and an unfollow runs; a stored
            // false instead gives follow true whatever the list says.
            val follow = !(activeUser.followStates[userId] ?: following)
            activeUser.followStates[userId] = follow
            activeUser.runFollowTask(userId, follow)
            viewModel.contentClicks.setEvent(SnProfileViewModelFollowBtnClick1(activeUser, viewModel))
        }
        // Tabs are addressed by enum ordinal, which has to match the adapter's page order because
        // onPageSelected maps positions back through Tab.values().
        binding.contentTab.setOnClickListener { binding.tabVP.currentItem = Tab.CONTENT.ordinal }
        binding.collectionsTab.setOnClickListener { binding.tabVP.currentItem = Tab.COLLECTIONS.ordinal }
        // Events posted to contentClicks, including the follow click above, are handed to an
        // EventObserver built on this fragment.
        viewModel.contentClicks.observe(viewLifecycleOwner, EventObserver(this))

        binding.tabVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position indexes Tab.values() directly, so the adapter must not have more pages
                // than Tab has values.
                val tab = Tab.values()[position]
                val checkedColor = Color.WHITE
                val uncheckedColor = Color.GRAY
                binding.contentTab.setTextColor(if (tab == Tab.CONTENT) checkedColor else uncheckedColor)
                binding.collectionsTab.setTextColor(if (tab == Tab.COLLECTIONS) checkedColor else uncheckedColor)

                // Load the content when it has never been requested or came back empty
                if (tab.ordinal == 0) {
                    val content = viewModel.contentLiveData.value
                    if (content == null || (content.data == null && content.status == Status.SUCCESS)) {
                        viewModel.userData.nextContentPage()
                    }
                }

                // tabFragments is indexed by the same ordinal; only fragments implementing
                // ProfileTabListener are refreshed on selection.
                val fragment = (binding.tabVP.adapter as ProfilePagerAdapter).tabFragments[tab.ordinal]
                if (fragment is ProfileTabListener) {
                    fragment.refresh()
                }
            }
        })

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing userId argument means the own profile. requireArguments throws if no arguments
        // bundle was set.
        val userIdArg = requireArguments().getString("userId")
        if (userIdArg == null) {
            val appData = viewModel.appData
            // Requires a signed-in user; a null currentUser throws here.
            viewModel.userData = appData.currentUser!!
            // switchMap follows whichever user data appData currently holds, so the profile keeps
            // up if that object is replaced.
            viewModel.userLiveData = Transformations.switchMap(appData.userDataLiveData) { userData ->
                userData.userLiveData
            }

            val tracker = viewModel.analytics
            // The own-profile screen view is not recorded while analytics reports FOR_YOU as the
            // current screen.
            if (tracker.currentScreen != AnalyticsScreen.FOR_YOU) {
                tracker.setCurrentScreen(AnalyticsScreen.USER_PROFILE)
                viewModel.analytics.sendScreenView()
            }
        } else {
            // An existing user component is reused when it belongs to this user. Otherwise a new
            // one is built, as also happens after closeFullScreen or onDestroyView clears it.
            if (App2.session == null || App2.session!!.getUserData().userId != userIdArg) {
                App2.session = (App2.getAppComponent() as AppComponent).UserComponentImpl(UserRequest(userIdArg), null)
            }
            viewModel.analytics.setCurrentScreen(AnalyticsScreen.GUEST_USER_PROFILE)
            val userData = App2.session!!.getUserData()
            viewModel.userData = userData
            viewModel.userLiveData = userData.userLiveData
        }

        // The content feed comes from whichever user data was chosen above.
        viewModel.contentLiveData = viewModel.userData.contentsLiveData

        viewModel.contentClicks.value = SnProfileViewModelOnCreate3(viewModel)
        viewModel.activeUserFollowingLiveData = viewModel.appData.followedUserIds

        // Registered on the fragment lifecycle rather than the view lifecycle, so userData
        // receives events for the whole fragment.
        lifecycle.addObserver(viewModel.userData)

        viewModel.userLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { userProfile ->
                        this.profileInfo = userProfile

                        if (userProfile.instagram.isNullOrEmpty()) {
                            // INVISIBLE keeps the row's space, unlike the GONE set in
                            // onCreateView.
                            binding.instagramLayout.visibility = View.INVISIBLE
                        }
                        else {
                            binding.instagramLayout.visibility = View.VISIBLE
                            binding.instagram.text = userProfile.instagram
                        }

                        binding.bio.text = userProfile.bio
                        // Linkify runs after the text is set, and the LinkMovementMethod from
                        // onCreateView makes the found web links clickable.
                        Linkify.addLinks(binding.bio, Linkify.WEB_URLS)

                        binding.userName.text = userProfile.userName

                        binding.avatarProgress.visibility = View.VISIBLE
                        // The returned target is kept for clearing; the completion block hides the
                        // spinner.
                        avatarTarget = Helpers.loadImageWithSignature(binding.avatar, userProfile.userRef, ImageOptions.avatar) {
                            binding.avatarProgress.visibility = View.GONE
                        }

                        // The same button setup runs in the followed-ids observer below, so the
                        // button is set whichever LiveData delivers last. Here it runs only in
                        // guest mode once the id list is loaded. onScrollToTop shows the unfollow
                        // label, and onRetry shows the follow label.
                        viewModel.activeUserFollowingLiveData.value?.data?.takeIf { guestMode }?.let { ids ->
                            binding.editBtn.visibility = View.GONE
                            binding.followBtn.visibility = View.VISIBLE
                            binding.loginToFollowBtn.visibility = View.GONE

                            if (ids.contains(userProfile.userId)) {
                                onScrollToTop()
                            } else {
                                onRetry()
                            }

                            binding.editFollowBtnsLayout.visibility = View.VISIBLE
                        }
                    }

                    binding.progressLayout.visibility = View.GONE
                    binding.userName.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    handleLoadError(it.error)
                }
                Status.LOADING -> {
                    binding.progressLayout.visibility = View.VISIBLE
                    binding.noInternetConnection.visibility = View.GONE
                    binding.userName.visibility = View.GONE
                }
            }
        }

        // Ignored outside guest mode. An error shows the log-in-to-follow button instead of
        // follow. Success needs profileInfo, so ids arriving before the profile are handled by the
        // profile observer instead.
        viewModel.activeUserFollowingLiveData.observe(viewLifecycleOwner) {
            if (guestMode) {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { ids ->
                            profileInfo?.let { profileInfo ->
                                binding.editBtn.visibility = View.GONE
                                binding.followBtn.visibility = View.VISIBLE
                                binding.loginToFollowBtn.visibility = View.GONE

                                if (ids.contains(profileInfo.userId)) {
                                    onScrollToTop()
                                } else {
                                    onRetry()
                                }

                                binding.editFollowBtnsLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                    Status.LOADING -> {
                        binding.editFollowBtnsLayout.visibility = View.INVISIBLE
                    }
                    Status.ERROR -> {
                        binding.editBtn.visibility = View.GONE
                        binding.followBtn.visibility = View.GONE
                        binding.loginToFollowBtn.visibility = View.VISIBLE

                        binding.editFollowBtnsLayout.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Attached after userData and contentLiveData are assigned, since the page-change callback
        // reads them on the first page selection.
        binding.tabVP.adapter = ProfilePagerAdapter(this)
    }

    /**
     * Records the mode and switches between own-profile controls (edit, settings) and guest
     * controls (back, follow). In guest mode a back-press callback tied to the view lifecycle
     * closes the full-screen profile instead of the default back action.
     */
    override fun setRefreshing(isGuest: Boolean) {
        guestMode = isGuest
        val editVisibility = Helpers.toVisibility(!isGuest)
        val backVisibility = Helpers.toVisibility(isGuest)

        binding.editBtn.visibility = editVisibility
        binding.settingsBtn.visibility = editVisibility
        binding.backBtn.visibility = backVisibility
        binding.followBtnLayout.visibility = backVisibility

        if (guestMode) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeFullScreen()
                }
            })
        }
        else {
            binding.editFollowBtnsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Acts only in guest mode: it drops the shared user component so the next guest profile builds
     * a new one, then pops the full-screen stack.
     */
    fun closeFullScreen() {
        if (guestMode) {
            App2.session = null
            fullScreenNavController.popBackStack()
        }
    }

    /**
     * The chosen position travels as the "contentPosition" argument; the navigation action depends
     * on whether the profile is a guest one.
     */
    override fun onTabSelected(contentPosition: Int) {
        val bundle = Bundle()
        bundle.putInt("contentPosition", contentPosition)

        if (guestMode) {
            fullScreenNavController.navigate(R.id.guestProfileToProfileFeed, bundle)
        }
        else {
            fullScreenNavController.navigate(R.id.emptyToProfileFeed, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // For the own profile the shared session is cleared here; guest profiles clear it in
        // closeFullScreen.
        if (!guestMode) App2.session = null
        // Glide refuses a destroyed activity (leaving the app); its loads end with it then.
        if (activity?.isDestroyed == true) return viewModel.onViewDestroyed()
        // Clearing the kept target cancels a pending avatar load and frees its resources.
        context?.let { Glide.with(it).clear(avatarTarget) }
        viewModel.onViewDestroyed()
    }

    /**
     * Styles the follow button as already following, with gray text and the unfollow label.
     */
    override fun onScrollToTop() {
        binding.followBtn.setTextColor(Color.GRAY)
        binding.followBtn.setText(R.string.unfollow)
    }

    /**
     * Styles the follow button as not following, with white text and the follow label.
     */
    override fun onRetry() {
        binding.followBtn.setTextColor(Color.WHITE)
        binding.followBtn.setText(R.string.follow)
    }

    /**
     * Logs the error, shows the no-connection banner for network errors, and sends a signed-out
     * user through the profile graph's refresh action. t must be non-null, because it is
     * dereferenced before the checks.
     */
    private fun handleLoadError(t: Throwable?) {
        t?.printStackTrace()
        if (Helpers.isNetworkError(t!!))
            binding.noInternetConnection.visibility = View.VISIBLE

        if (t is UserSignOutException)
            profileNavController.navigate(R.id.refresh)
    }
}
