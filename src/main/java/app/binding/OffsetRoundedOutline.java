package app.binding;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import c.i.a.b.d.n.f;

import w.g.b.Intrinsics;

public final class OffsetRoundedOutline extends ViewOutlineProvider {
    public final float radius;

    public OffsetRoundedOutline(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if(view == null) {
            Intrinsics.e("view");
            throw null;
        } else if(outline == null) {
            Intrinsics.e("outline");
            throw null;
        } else {
            int radius = (int)f.t0(this.radius);
            // The rect extends left and down by the radius, so only the top-right corner stays
            // inside the view as rounded. Radius 8 on a 100x50 view gives (-8, 0, 100, 58).
            outline.setRoundRect(0 - radius, 0, view.getWidth(), view.getHeight() + radius, (float)radius);
        }
    }
}
