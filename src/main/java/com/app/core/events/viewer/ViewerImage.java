/*
 * Viewer event pairing an image's RectF bounds with its ImageMatrix, both held by reference.
 */
package com.app.core.events.viewer;

import android.graphics.RectF;

import com.app.core.common.ImageMatrix;

public class ViewerImage {
    public RectF bounds;
    public ImageMatrix matrix;

    public ViewerImage(RectF bounds, ImageMatrix matrix) {
        this.bounds = bounds;
        this.matrix = matrix;
    }
}
