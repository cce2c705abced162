/*
 * Supplies an outline shifted radius pixels past the view's left edge and extended the same amount
 * below it, so only the top-right rounded corner lies inside the view.
 */
package app.binding;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.support.common.util.display.metrics.DensityUtils;


public final class OffsetRoundedOutline extends ViewOutlineProvider {
    public final float radius;

    public OffsetRoundedOutline(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if(view == null) {
            throw new NullPointerException("view");
        } else if(outline == null) {
            throw new NullPointerException("outline");
        } else {
            int radius = (int)DensityUtils.dpToPx(this.radius);
            // With a converted radius of 16 on a 200x100 view the rect is (-16, 0, 200, 116).
            outline.setRoundRect(0 - radius, 0, view.getWidth(), view.getHeight() + radius, (float)radius);
        }
    }
}
