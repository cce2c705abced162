package app.social.core.imagepick

/** The image pick callback under the name the profile edit screen imports. */
typealias ImagePickCallback = app.social.core.callbacks.ImagePickCallback
