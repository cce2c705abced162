/*
 * Asks a ProfileEditCallbacks receiver to pick an image, passing its stored ImageSource as the
 * pick callback.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit

import app.social.core.ui.screens.profileedit.ImageSource
import app.social.core.ui.screens.profileedit.ProfileEditCallbacks

class SnProfileEditViewModelOnChangePhotoBtnClick1(private val source: ImageSource) : (ProfileEditCallbacks) -> Unit {
    override fun invoke(it: ProfileEditCallbacks) {
        it.pickImage(source)
    }
}
