/*
 * Passes the view model's userData.fresh flag to setRefreshing on the given ProfileCallbacks.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile

import app.profile.ui.ProfileCallbacks

class SnProfileViewModelOnCreate3(private val viewModel: SnProfileViewModel) : (ProfileCallbacks) -> Unit {
    override fun invoke(it: ProfileCallbacks) = it.setRefreshing(viewModel.userData.fresh)
}
