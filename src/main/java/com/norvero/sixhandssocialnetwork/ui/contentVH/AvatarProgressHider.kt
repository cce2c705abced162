package com.norvero.sixhandssocialnetwork.ui.contentVH

import android.view.View
import app.social.core.ui.content.ContentVH

class AvatarProgressHider(private val holder: ContentVH): () -> Unit {
    override fun invoke() {
        holder.apply {
            // GONE rather than INVISIBLE, so the spinner also frees its layout space.
            binding.avatarProgress.visibility = View.GONE
        }
    }
}
