package app.social.core.ui.content

/** The feed card holder under the name the avatar progress callback uses. */
typealias ContentVH = app.feed.holders.ContentViewHolder
