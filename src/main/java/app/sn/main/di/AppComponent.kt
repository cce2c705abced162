package app.sn.main.di

/** The social component under the name the feed tab imports. */
typealias AppComponent = app.social.core.di.AppComponent
