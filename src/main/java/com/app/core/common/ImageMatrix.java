package com.app.core.common;

import android.graphics.RectF;

/**
 * Receives the rect the image was fitted into, relative to the requested area's top-left.
 */
public interface ImageMatrix {
    void onRect(RectF rect);
}
