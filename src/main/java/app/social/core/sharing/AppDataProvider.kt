package app.social.core.sharing

/** The feeds' helper, which prepares shares, under the name the app feed uses. */
typealias AppDataProvider = com.norvero.sixhandssocialnetwork.appdata.ContentHelper
