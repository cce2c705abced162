/*
 * Supplies an outline that rounds all four corners of the view, its rect matching the view's
 * bounds exactly.
 */
package app.binding;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.support.common.util.display.metrics.DensityUtils;


public final class RoundedCornerOutline extends ViewOutlineProvider {
    public final float radius;

    public RoundedCornerOutline(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (view == null) {
            throw new NullPointerException("view");
        } else if (outline == null) {
            throw new NullPointerException("outline");
        } else {
            int radius = (int)DensityUtils.dpToPx(this.radius);
            // radius is passed through DensityUtils.dpToPx and truncated to int, so a result of
            // 16.8 becomes 16.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (float)radius);
        }
    }
}
