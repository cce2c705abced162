package com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs

/** The profile's pager adapter under the name the profile screen uses. */
typealias TabAdapter = app.profile.tabs.ProfilePagerAdapter
