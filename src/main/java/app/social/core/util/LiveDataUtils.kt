package app.social.core.util

/** The LiveData helpers (ViewUtils.Helpers) under the name UserData imports. */
typealias LiveDataUtils = app.ui.util.ViewUtils.Helpers
