package app.common

/** Callbacks of a thumbnail load whose end needs no handling: loaded and failed. */
object Placeholders {
    @JvmField
    val placeholder: () -> Unit = {}

    @JvmField
    val error: () -> Unit = {}
}
