/*
 * Copies each animated value into the view's alpha, so the animator must produce Float values,
 * such as ofFloat(0f, 1f) fading it in.
 */
package app.permissions.upload

import android.animation.ValueAnimator
import android.view.View

class AlphaUpdateListener(val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.alpha = value
    }
}
