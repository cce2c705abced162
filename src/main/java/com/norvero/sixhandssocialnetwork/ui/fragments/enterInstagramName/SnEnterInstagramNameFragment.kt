/*
 * Instagram name editor on SnEnterTextFragment: bind gets the InstagramViewModel, fills the field
 * from the app data's cached user and forwards view and navigation events here. Each save first
 * hides the error icon and message, then sends the text, so a new refusal starts from a clean
 * screen.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName

import android.view.View

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import app.profile.instagram.InstagramNavigator
import app.profile.instagram.InstagramView
import app.profile.instagram.InstagramViewModel
import app.social.core.EventObserver
import app.social.core.R

import com.norvero.sixhandssocialnetwork.ui.fragments.SnEnterTextFragment

/** Edits the signed-in user's Instagram name (snEnterInstagramFragment, from the profile edit screen). */
class SnEnterInstagramNameFragment : SnEnterTextFragment(R.layout.fragment_sn_enter_instagram, R.id.instagramField),
    InstagramView, InstagramNavigator {

    private lateinit var vm: InstagramViewModel

    override fun bind(save: View) {
        vm = ViewModelProvider(this).get(InstagramViewModel::class.java)
        // Reads the user through vm.appData; a missing user or name leaves the field empty.
        field.setText(vm.appData.userLiveData.value?.data?.instagram)
        save.setOnClickListener {
            // Runs before the request, so the last refusal's marks are gone while it is pending.
            showInstagramSaved()
            vm.onSaveBtnClick(field.text.toString())
        }
        vm.viewEvents.observe(viewLifecycleOwner, EventObserver<InstagramView>(this))
        vm.navigationEvents.observe(viewLifecycleOwner, EventObserver<InstagramNavigator>(this))
    }

    override fun clearInstagramName() {
        field.setText("")
    }

    /** Clears the marks of an earlier refusal. */
    override fun showInstagramSaved() {
        ViewCompat.requireViewById<View>(root, R.id.errorIcon).visibility = View.GONE
        ViewCompat.requireViewById<View>(root, R.id.message).visibility = View.GONE
    }

    override fun showInstagramError() {
        // Only the icon shows here; the message text arrives separately through showMessage.
        ViewCompat.requireViewById<View>(root, R.id.errorIcon).visibility = View.VISIBLE
    }

    override fun onInstagramNameSaved() = leave()
}
