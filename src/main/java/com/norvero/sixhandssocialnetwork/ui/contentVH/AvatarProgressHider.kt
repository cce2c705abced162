/*
 * Callable that hides the given content holder's avatar progress view by setting it to GONE each
 * time it is invoked.
 */
package com.norvero.sixhandssocialnetwork.ui.contentVH

import android.view.View
import app.feed.holders.ContentViewHolder

class AvatarProgressHider(private val holder: ContentViewHolder): () -> Unit {
    override fun invoke() {
        holder.apply {
            binding.avatarProgress.visibility = View.GONE
        }
    }
}
