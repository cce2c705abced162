package com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs

/** The feed's pager adapter under the name the feed screen uses. */
typealias TabAdapter = app.feed.ui.FeedTabsAdapter
