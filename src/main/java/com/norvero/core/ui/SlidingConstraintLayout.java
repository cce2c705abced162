/*
 * Makes a constraint layout whose translation is set as a fraction of its own size; for example,
 * width 400 and xFraction -0.5 give a translationX of -200. While the size is still 0, each setter
 * stores the fraction and registers one pre-draw listener per axis. That listener removes itself
 * and reapplies the stored field before the next draw, so the latest value set before measuring
 * wins.
 */
package com.norvero.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SlidingConstraintLayout extends ConstraintLayout {
    /**
     * Fraction of the width applied as translationX. It is kept even while the width is 0, so a
     * deferred listener can read it.
     */
    public float xFraction = .0f;

    public float yFraction = .0f;

    /**
     * Pending one-shot listeners, non-null only while a deferred update is waiting; this stops
     * duplicates from being registered.
     */
    public ViewTreeObserver.OnPreDrawListener xPreDrawListener = null;
    public ViewTreeObserver.OnPreDrawListener yPreDrawListener = null;

    public SlidingConstraintLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public float getXFraction() {
        return xFraction;
    }

    public void setXFraction(final float xFraction) {
        this.xFraction = xFraction;

        int width = getWidth();
        if (width == 0) {
            // Defer until the view has been measured.
            if (xPreDrawListener == null) {
                xPreDrawListener = () -> {
                    // Removes itself first so it fires only once; if the width is still 0, the
                    // call below registers a fresh listener.
                    getViewTreeObserver().removeOnPreDrawListener(xPreDrawListener);
                    xPreDrawListener = null;
                    // Reads the field rather than the captured argument, so a value set later but
                    // before this draw is honoured.
                    setXFraction(this.xFraction);
                    // Returning true lets the pending draw go ahead.
                    return true;
                };
                getViewTreeObserver().addOnPreDrawListener(xPreDrawListener);
            }

        } else {
            setTranslationX(width * xFraction);
        }
    }

    public float getYFraction() {
        return yFraction;
    }

    public void setYFraction(final float yFraction) {
        this.yFraction = yFraction;

        int height = getHeight();
        if (height == 0) {
            // Defer until the view has been measured.
            if (yPreDrawListener == null) {
                yPreDrawListener = () -> {
                    getViewTreeObserver().removeOnPreDrawListener(yPreDrawListener);
                    yPreDrawListener = null;
                    setYFraction(this.yFraction);
                    return true;
                };
                getViewTreeObserver().addOnPreDrawListener(yPreDrawListener);
            }

        } else {
            setTranslationY(height * yFraction);
        }
    }
}
