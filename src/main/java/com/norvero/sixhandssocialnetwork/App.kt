package com.norvero.sixhandssocialnetwork

import app.resources.App2
import app.social.core.di.AppComponent

/** The social component and the guest user session as the feed and profile screens reach them (App2 holds both). */
object App {
    var userComponent: AppComponent.UserComponentImpl?
        get() = App2.session
        set(value) {
            App2.session = value
        }

    fun component(): AppComponent = App2.getAppComponent()

    fun appComponent(): AppComponent = App2.getAppComponent()
}
