/*
 * Holds a profile screen's user data and live resource streams, and turns content clicks into
 * screen actions. Each click posts a ProfileCallbacks action on contentClicks that calls
 * onTabSelected with the clicked position. The lateinit properties must be assigned before they
 * are read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile

import androidx.lifecycle.LiveData

import app.resources.App2
import app.social.core.BaseViewModel
import app.social.core.CallbackLiveData
import app.resources.Resource
import app.social.core.di.AppComponent
import app.data.UserProfile
import app.profile.ui.ProfileCallbacks
import app.profile.content2.ContentClickListener

import com.norvero.sixhandssocialnetwork.UserData
import com.norvero.sixhandssocialnetwork.models.Content

class SnProfileViewModel : BaseViewModel(), ContentClickListener {

    lateinit var userData: UserData
    lateinit var userLiveData: LiveData<Resource<UserProfile>>
    lateinit var contentLiveData: LiveData<Resource<List<Content>>>
    lateinit var activeUserFollowingLiveData: LiveData<Resource<HashSet<String>>>
    /**
     * Both fields cast the app component to AppComponent, so any other component type throws
     * ClassCastException when the view model is constructed.
     */
    val appData = (App2.getAppComponent() as AppComponent).appData()
    val analytics = (App2.getAppComponent() as AppComponent).analyticsTracker()

    init {
        // the returned value is not used
        (App2.getAppComponent() as AppComponent).appData()
    }

    val contentClicks = CallbackLiveData<ProfileCallbacks>()

    override fun onContentClick(pos: Int) {
        contentClicks.post { onTabSelected(pos) }
    }
}
