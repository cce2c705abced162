package com.norvero.abstracta;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Stand-in for the device's OpenGL ES limits (robolectric.properties): Robolectric's GL answers no
 * queries, so GL_MAX_TEXTURE_SIZE reads 4096, as on a common phone. Nothing is drawn.
 */
@Implements(GLES20.class)
public class GlStandIn extends ShadowGLES20 {
    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        if (pname == GLES20.GL_MAX_TEXTURE_SIZE) params[offset] = 4096;
    }
}
