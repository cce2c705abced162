/*
 * Delivers a chosen Uri to a ProfileUriCallbacks receiver; SnProfileEditFragment loads it as the
 * avatar.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit

import android.net.Uri

import app.social.core.ui.screens.profileedit.ProfileUriCallbacks

class SnProfileEditViewModelOnImageSelected21(private val uri: Uri) : (ProfileUriCallbacks) -> Unit {
    override fun invoke(it: ProfileUriCallbacks) = it.onImageSelected(uri)
}
