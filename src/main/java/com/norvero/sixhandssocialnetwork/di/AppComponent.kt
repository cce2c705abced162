package com.norvero.sixhandssocialnetwork.di

/** The social component under the name the feed and profile screens import. */
typealias AppComponent = app.social.core.di.AppComponent
