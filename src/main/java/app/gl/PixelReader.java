/*
 * Implements Drawable2 so that draw() runs while a Framebuffer has itself bound; it reads the
 * single pixel at target into pixels[0] as an ARGB int.
 */
package app.gl;

import android.opengl.GLES20;

import app.render.gl.draw.Drawable2;
import app.render.gl.math.Point2;

import java.nio.Buffer;
import java.nio.IntBuffer;

public class PixelReader implements Drawable2 {
    public final int[] pixels;
    public final Point2 target;

    public PixelReader(Framebuffer framebuffer, int[] pixels2, Point2 target2) {
        pixels = pixels2;
        target = target2;
    }

    @Override
    public void draw() {
        IntBuffer buffer = IntBuffer.wrap(pixels);
        ((Buffer) buffer).position(0);
        GLES20.glReadPixels((int) target.x, (int) target.y, 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        // swap red and blue channels (RGBA bytes to ARGB int)
        pixels[0] = ((pixels[0] << 16) & 16711680) | ((pixels[0] >> 16) & 255) | (pixels[0] & -16711936);
        // A pixel read as all-zero bytes is stored as -16777216 instead, so 0 never comes back as
        // a result.
        if (pixels[0] == 0) {
            pixels[0] = -16777216;
        }
    }
}
