/*
 * Chooses the follow-button action for the profile being viewed: onScrollToTop when the active
 * user follows it, otherwise onRetry.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile

import app.profile.ui.ProfileCallbacks

import com.norvero.sixhandssocialnetwork.UserData

class SnProfileViewModelFollowBtnClick1(private val userData: UserData, private val viewModel: SnProfileViewModel) : (ProfileCallbacks) -> Unit {
    override fun invoke(it: ProfileCallbacks) {
        val uid = this.viewModel.userData.userId
        // True if the following set holds the uid or followStates marks it true; a missing set or
        // entry counts as false.
        val follows = userData.followingLiveData.value?.data?.contains(uid)
                ?: false || (userData.followStates[uid]
                ?: false)
        if (follows)
            it.onScrollToTop()
        else
            it.onRetry()
    }
}
