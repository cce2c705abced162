/*
 * Shows a profile edit form bound to a ProfileEditViewModel and serves as its receiver for image
 * picking, progress, blocking and closing. onCreateView inflates the binding, looks up two
 * navigation controllers, subscribes to the view model's streams, wires the edit rows to
 * navigation and starts unblocked with no progress shown. The profile observer fills the text
 * fields and avatar, and onActivityCreated seeds that stream from the cached user profile. Avatar
 * loads share one Glide target, which is cleared before each new load and when the view is
 * destroyed.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.Navigation

import app.resources.App2
import app.resources.BillingSkus
import app.social.core.R
import app.social.core.EventObserver
import app.social.core.databinding.FragmentSnProfileEditBinding
import app.social.core.di.AppComponent
import app.social.core.callbacks.ImagePickCallback
import app.ui.base.BaseImageActivity
import app.social.core.ui.screens.profileedit.ProfileCloseCallbacks
import app.social.core.ui.screens.profileedit.ProfileEditCallbacks
import app.social.core.ui.screens.profileedit.ProfileEditViewModel
import app.social.core.ui.screens.profileedit.ProfileUriCallbacks
import app.ui.util.ViewUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.Mode

class SnProfileEditFragment : Fragment(), ProfileEditCallbacks, ProfileUriCallbacks, ProfileCloseCallbacks {

    private lateinit var binding: FragmentSnProfileEditBinding
    private lateinit var vm: ProfileEditViewModel
    private val analytics = (App2.getAppComponent() as AppComponent).analyticsTracker()

    /**
     * The hosting activity must be a BaseImageActivity; any other activity throws
     * ClassCastException.
     */
    override fun pickImage(uriCallback: ImagePickCallback) {
        (requireActivity() as BaseImageActivity).pickImage(uriCallback)
    }

    override fun onImageSelected(uri: Uri) {
        loadAvatar(uri)
    }

    /**
     * Swaps the spinner for the save button, and showProgress does the reverse, so after either
     * call exactly one of the two is visible.
     */
    override fun hideProgress() {
        binding.progress.visibility = View.INVISIBLE
        binding.saveBtn.visibility = View.VISIBLE
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
        binding.saveBtn.visibility = View.INVISIBLE
    }

    /**
     * While enabled, its empty handler consumes back presses, so pressing back does nothing.
     */
    class BackPressedCallback(enable: Boolean) : OnBackPressedCallback(enable) {
        override fun handleOnBackPressed() {}
    }

    private lateinit var backPressedCallback: OnBackPressedCallback
    private lateinit var nc: NavController
    private lateinit var tabNC: NavController

    /**
     * Leaves the edit screen on the fullscreen graph first, then, if the profile tab is showing
     * snProfileFragment, navigates that tab with the refresh action id.
     */
    override fun close() {
        nc.navigateUp()
        val topDest = tabNC.currentDestination
        if (topDest != null && topDest.id == R.id.snProfileFragment)
            tabNC.navigate(ActionOnlyNavDirections(R.id.refresh))
    }

    /**
     * Blocking hides the back button, shows the block view and swallows back presses;
     * backPressedCallback must already be assigned, which is why onCreateView calls this last.
     */
    override fun setBlocked(b: Boolean) {
        binding.backBtn.visibility = ViewUtils.toVisibility(!b)
        binding.block.visibility = ViewUtils.toVisibility(b)
        backPressedCallback.isEnabled = b
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentSnProfileEditBinding.inflate(inflater)
        // The layout calls back into this fragment through its callbacks variable.
        binding.callbacks = this

        ViewUtils.tintIndeterminateProgress(binding.progress, Color.WHITE)
        ViewUtils.tintIndeterminateProgress(binding.avatarProgress, Color.WHITE)

        // Both lookups need the activity to host these ids; otherwise the lookup throws.
        nc = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)
        tabNC = Navigation.findNavController(requireActivity(), R.id.profileNavHostFragment)

        // Scoped to this fragment, so the same instance survives configuration changes.
        vm = ViewModelProvider(this).get(ProfileEditViewModel::class.java)
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onCreateView.
        vm.userLiveData.observe(viewLifecycleOwner, EventObserver(this))
        vm.saveState.observe(viewLifecycleOwner, EventObserver(this))
        vm.closeEvent.observe(viewLifecycleOwner, EventObserver(this))
        vm.profileLiveData.observe(viewLifecycleOwner, {
            loadAvatar(it.userRef)

            binding.userName.setText(it.userName)
            // A null or empty instagram or bio shows the add prompt string instead of blank text.
            if (it.instagram.isNullOrEmpty())
                binding.instagram.setText(R.string.addInstagram)
            else
                binding.instagram.setText(it.instagram)
            if (it.bio.isNullOrEmpty())
                binding.bio.setText(R.string.addBio)
            else
                binding.bio.setText(it.bio)
        })

        binding.viewModel = vm
        // The username row opens the username editor.
        binding.changeUserNameBtn.setOnClickListener {
            nc.navigate(R.id.toEditUsernameFragment, Bundle().apply { putSerializable("mode", Mode.EDIT) })
        }
        binding.changeBioBtn.setOnClickListener { nc.navigate(R.id.toEnterBio) }
        binding.changeInstagramBtn.setOnClickListener { nc.navigate(R.id.toEnterInstagram) }
        // Starts with the save button visible and the spinner hidden.
        hideProgress()

        // Registered disabled and bound to the view lifecycle, so it is removed along with the
        // view; setBlocked(false) then sets the matching unblocked UI.
        backPressedCallback = BackPressedCallback(false)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        setBlocked(false)

        analytics.trackScreen(AnalyticsScreen.EDIT_PROFILE)

        return binding.root
    }

    /**
     * Runs after onCreateView, so the profile observer is already registered; copying the cached
     * profile into profileLiveData fills the form, and a missing profile leaves the stream
     * unchanged.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        vm.userData.userLiveData.value?.data?.let { vm.profileLiveData.value = it }
    }

    /**
     * Keeps the current avatar request so it can be cancelled before a new load and when the view
     * is destroyed.
     */
    private var avatarTarget: Target<*>? = null

    /**
     * data is either a picked Uri or a profile's userRef; the spinner stays visible until the
     * completion lambda hides it.
     */
    private fun loadAvatar(data: Any) {
        Glide.with(requireContext()).clear(avatarTarget)
        binding.avatarProgress.visibility = View.VISIBLE
        avatarTarget = ViewUtils.loadImageWithSignature(binding.avatar, data, BillingSkus.PROFILE_AVATAR_MAX_SIZE) {
            binding.avatarProgress.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the view model the view is gone, then cancels any avatar load still targeting the
        // destroyed view.
        vm.onDestroy()
        Glide.with(requireContext()).clear(avatarTarget)
    }
}
