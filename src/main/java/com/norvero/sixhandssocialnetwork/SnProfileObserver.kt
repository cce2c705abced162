package com.norvero.sixhandssocialnetwork

/** Runs the profile view model's callbacks on the profile screen. */
typealias SnProfileObserver = app.social.core.EventObserver<app.profile.ui.ProfileCallbacks>
