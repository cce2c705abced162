package com.norvero.sixhandssocialnetwork.ui.fragments.profile

/** The profile's first callback (own or guest profile) under the name the profile screen uses. */
typealias ContentClickHandler = SnProfileViewModelOnCreate3
