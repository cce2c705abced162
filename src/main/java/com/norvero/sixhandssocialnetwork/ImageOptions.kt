package com.norvero.sixhandssocialnetwork

import app.resources.BillingSkus

/** Glide options of the social images. */
object ImageOptions {
    /** Signature of avatar images. */
    const val avatar: String = BillingSkus.avatarSignature
}
