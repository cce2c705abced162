package app.social.core

/** Runs a view model's events on the screen (the EventObserver under the name the profile edit screen uses). */
typealias ViewStateObserver<T> = EventObserver<T>
