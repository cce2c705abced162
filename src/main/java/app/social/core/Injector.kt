package app.social.core

import app.social.core.di.AppComponent

/** Holds the social home's navigation while its view exists. */
object Injector {
    /** Navigation of the social home, set while its view exists. */
    @JvmField
    var navigationComponent: AppComponent.NavigationComponent? = null
}
