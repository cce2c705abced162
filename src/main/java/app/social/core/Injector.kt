package app.social.core

import app.resources.App2
import app.social.core.di.AppComponent

/** The social component and the guest user session as the social screens reach them (App2 holds both). */
object Injector {
    /** Navigation of the social home, set while its view exists. */
    @JvmField
    var navigationComponent: AppComponent.NavigationComponent? = null

    var session: AppComponent.UserComponentImpl?
        get() = App2.session
        set(value) {
            App2.session = value
        }

    @JvmStatic
    fun getAppComponent(): AppComponent = App2.getAppComponent()

    @JvmStatic
    fun component(): AppComponent = App2.getAppComponent()
}
