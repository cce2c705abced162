/*
 * Picks the pixel of the layer stack's output framebuffer that lies under a screen point, then
 * delivers the int read from it to an index listener through the host's main handler.
 */
package app.texture.layers;

import app.binding.EditorPresenter;
import app.resources2.EditorTool;
import app.gl.Framebuffer;
import app.gl.PixelReader;
import app.render.gl.math.Point2;
import core.math.Transform;

public class FrameCopyTask implements Runnable {

    public final LayerStack layerStack;
    public final Point2 bounds;
    public final EditorTool.IndexListener callback;

    public FrameCopyTask(LayerStack layerStack, Point2 bounds, EditorTool.IndexListener callback) {
        this.layerStack = layerStack;
        this.bounds = bounds;
        this.callback = callback;
    }

    @Override
    public void run() {
        Framebuffer source = this.layerStack.outputBuffer;
        Point2 bounds = this.bounds;
        Transform transform = this.layerStack.host.renderer.imageTransform;
        // Convert the screen point into canvas coordinates
        Point2 point = new Point2(bounds.x, bounds.y);
        // Removes the view's translation, then its scale: with bounds (300, 200), transform x 100,
        // y 50 and scale 2, the canvas point is (100, 75).
        point.subtract(transform.x, transform.y);
        point.divide(transform.scale);
        int[] out = new int[1];
        // The PixelReader draw writes its result into out[0]; the array gives that draw somewhere
        // to put the value.
        source.drawWithoutClear(new PixelReader(source, out, point));

        int index = out[0];
        EditorPresenter host = this.layerStack.host;
        EditorTool.IndexListener callback = this.callback;
        // The index is copied into a local first, so the posted lambda sees the value read here
        // and the listener runs from the host's main handler.
        Runnable runnable = () -> callback.onIndexSelected(index);
        host.mainHandler.post(runnable);
    }
}
