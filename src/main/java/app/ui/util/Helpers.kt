package app.ui.util

import android.text.Spanned
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.request.target.Target

/**
 * ViewUtils.Helpers under the name some callers import (Helpers.x from Kotlin,
 * Helpers.Companion.x from Java): each function hands over to ViewUtils.
 */
class Helpers {
    companion object {
        fun toVisibility(constraint: Boolean): Int = ViewUtils.Helpers.toVisibility(constraint)
        fun isNetworkError(throwable: Throwable): Boolean = ViewUtils.Helpers.isNetworkError(throwable)
        fun fromHtml(html: String): Spanned = ViewUtils.Helpers.fromHtml(html)
        fun roundToDecimals(number: Float, decimals: Int): Float = ViewUtils.Helpers.roundToDecimals(number, decimals)
        fun printCurrencySymbol(code: String): String = ViewUtils.Helpers.printCurrencySymbol(code)
        fun tintIndeterminateProgress(progressBar: ProgressBar, color: Int) = ViewUtils.Helpers.tintIndeterminateProgress(progressBar, color)
        fun tintProgressBar(progressBar: ProgressBar, color: Int) = ViewUtils.tintProgressBar(progressBar, color)

        /** Loads an image with a cache signature, like ViewUtils.Helpers.loadImageWithSignature. */
        fun loadImage(imageView: ImageView, model: Any, signature: String, onComplete: () -> Unit): Target<*> =
            ViewUtils.Helpers.loadImageWithSignature(imageView, model, signature, onComplete)
    }
}
