/*
 * Bitmap-backed Canvas in which each of the four overridden clipRect overloads returns at once
 * without calling the base class, so those calls leave the clip as it was.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

// Canvas that ignores every clipping request.
public class NoClipCanvas extends Canvas {

    public NoClipCanvas(final Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public boolean clipRect(final Rect rect) {
        // true tells callers the clip is non-empty.
        return true;
    }

    @Override
    public boolean clipRect(final RectF rect) {
        return true;
    }

    @Override
    public boolean clipRect(final int left, final int top, final int right, final int bottom) {
        return true;
    }

    @Override
    public boolean clipRect(final float left, final float top, final float right, final float bottom) {
        return true;
    }
}
