package com.norvero.sixhandssocialnetwork.ui.fragments.profile

/** The profile screen's callbacks under the name the profile screen uses. */
typealias ProfileCallbacks = app.profile.ui.ProfileCallbacks
