package app.ui.util;

import android.view.View;

import u.c.e;

/**
 * Holds a view and an alpha value, and applies that alpha to the view whenever a is called.
 */
public final class ViewAlphaAction implements e {
    public final float alpha;
    public final View view;

    @Override
    public final void a(u.c.c_2 completableEmitter) {
        this.view.setAlpha(this.alpha);
    }

    public ViewAlphaAction(View view2, float f) {
        this.view = view2;
        this.alpha = f;
    }
}
