/*
 * Supplies an outline that reaches radius pixels past the view's right and bottom edges, so only
 * the top-left rounded corner lies inside the view.
 */
package app.binding;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.support.common.util.display.metrics.DensityUtils;


public final class ExpandedRoundedOutline extends ViewOutlineProvider {
    public final float radius;

    public ExpandedRoundedOutline(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if(view == null) {
            throw new NullPointerException("view");
        } else if(outline == null) {
            throw new NullPointerException("outline");
        } else {
            // radius is passed through DensityUtils.dpToPx and truncated to int, so a result of
            // 16.8 becomes 16.
            int radius = (int)DensityUtils.dpToPx(this.radius);
            outline.setRoundRect(0, 0, view.getWidth() + radius, view.getHeight() + radius, (float)radius);
        }
    }
}
