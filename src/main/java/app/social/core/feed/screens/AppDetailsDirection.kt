package app.social.core.feed.screens

/** The toApp action under the name the user feed uses. */
typealias AppDetailsDirection = app.sn.main.ui.feed.ToAppDirections
