/*
 * Supplies an outline whose rounded rect starts radius pixels above the view, leaving only the
 * bottom corners rounded inside its bounds.
 */
package app.binding;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;


/**
 * Используется для округления углов компонента
 */
public final class CornerOutline extends ViewOutlineProvider {
    public final int radius;

    public CornerOutline(int radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if(view == null) {
            throw new NullPointerException("view");
        } else if(outline == null) {
            throw new NullPointerException("outline");
        } else {
            // radius is raw pixels, not dp: 16 on a 100px-tall view spans y -16 to 100.
            outline.setRoundRect(0, -this.radius, view.getWidth(), view.getHeight(), (float)this.radius);
        }
    }
}
