/*
 * Runnable that marks an ImageRenderer dirty, so its next frame refits the image to the view.
 */
package app.render.view;

public final class DirtyFlagSetter implements Runnable {

    public final ImageRenderer renderer;

    @Override
    public final void run() {
        renderer.dirty = true;
    }

    public DirtyFlagSetter(ImageRenderer renderer) {
        this.renderer = renderer;
    }
}
