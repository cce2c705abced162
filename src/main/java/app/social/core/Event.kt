package app.social.core

/** A value with its load state (Resource) under the name the app feed uses. */
typealias Event<T> = app.resources.Resource<T>
