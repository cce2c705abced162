/*
 * Sign-out callback that only calls close on the receiver and does no other work itself.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit

import app.social.core.ui.screens.profileedit.ProfileCloseCallbacks

object SnProfileEditViewModelOnSignOutBtnClick1 : (ProfileCloseCallbacks) -> Unit {
    override fun invoke(it: ProfileCloseCallbacks) = it.close()
}
