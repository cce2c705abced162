package app.binding;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import c.i.a.b.d.n.f;

import w.g.b.Intrinsics;

/**
 * Rounds all four corners over the view's exact bounds.
 */
public final class RoundedCornerOutline extends ViewOutlineProvider {
    public final float radius;

    public RoundedCornerOutline(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (view == null) {
            Intrinsics.e("view");
            throw null;
        } else if (outline == null) {
            Intrinsics.e("outline");
            throw null;
        } else {
            // The converted radius is cast to int, so any fractional part is dropped before the
            // corners are rounded.
            int radius = (int)f.t0(this.radius);
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (float)radius);
        }
    }
}
