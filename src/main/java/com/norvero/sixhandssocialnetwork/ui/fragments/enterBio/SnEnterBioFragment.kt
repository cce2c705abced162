/*
 * Bio editor on SnEnterTextFragment: bind gets the BioViewModel, fills the field from cached user
 * data, sends the text on save and routes view and navigation events here, which clear the field
 * or leave.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterBio

import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.profile.bio.BioNavigator
import app.profile.bio.BioView
import app.profile.bio.BioViewModel
import app.social.core.EventObserver
import app.social.core.R

import com.norvero.sixhandssocialnetwork.ui.fragments.SnEnterTextFragment

/** Edits the signed-in user's bio (snEnterBioFragment, from the profile edit screen). */
class SnEnterBioFragment : SnEnterTextFragment(R.layout.fragment_sn_enter_bio, R.id.bioField), BioView, BioNavigator {

    private lateinit var vm: BioViewModel

    override fun bind(save: View) {
        vm = ViewModelProvider(this).get(BioViewModel::class.java)
        // A missing user or bio leaves the field empty.
        field.setText(vm.userLiveData.value?.data?.bio)
        save.setOnClickListener { vm.onSaveBtnClick(field.text.toString()) }
        // Tied to viewLifecycleOwner, so events stop when the view goes.
        vm.viewEvents.observe(viewLifecycleOwner, EventObserver<BioView>(this))
        vm.navigationEvents.observe(viewLifecycleOwner, EventObserver<BioNavigator>(this))
    }

    override fun clearBio() {
        field.setText("")
    }

    override fun onBioSaved() = leave()
}
