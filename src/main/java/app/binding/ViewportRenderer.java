/*
 * Renders the image into a band of the surface inset by topMargin and bottomMargin.
 * onSurfaceChanged stores that band in bounds, and setImageSize fits the image into it, so the fit
 * uses the current band only if the surface has changed first.
 */
package app.binding;

import android.graphics.RectF;

import app.render.view.ImageRenderer;

import javax.microedition.khronos.opengles.GL10;

public class ViewportRenderer extends ImageRenderer {

    public int topMargin;

    public int bottomMargin;

    public RectF bounds = new RectF();

    public ViewportRenderer(int topMargin, int bottomMargin) {
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        fitRect(bounds);
        viewTransform.set(imageTransform);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
        // For example, a 1080x1920 surface with topMargin 100 and bottomMargin 200 gives (0, 100,
        // 1080, 1720).
        bounds.set(0, topMargin, viewWidth, viewHeight - bottomMargin);
    }
}
