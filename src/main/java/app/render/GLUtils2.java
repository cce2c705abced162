package app.render;

import android.opengl.GLES20;

import core.math.ColorValue;

/**
 * Blend state shared by the eraser passes.
 */
public final class GLUtils2 {
    /** Constant blend colour; its alpha is set per pass. */
    public static ColorValue blendColor = new ColorValue();

    /** Back to the premultiplied blending set up when the surface is created. */
    public static void resetBlend() {
        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }
}
