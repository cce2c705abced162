/*
 * Wraps one GL_TEXTURE_2D object. Each constructor generates a texture name and fills it either
 * with uninitialized storage of a given size and PixelFormat or with a Bitmap's pixels, then
 * applies the wrap and filter fields. Each path binds, configures and unbinds to 0. release is
 * reference counted and frees the GL name once the count reaches zero.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.norvero.core.ogl.enums.GLMagFilter;
import com.norvero.core.ogl.enums.GLMinFilter;
import com.norvero.core.ogl.enums.GLTextureWrap;
import com.norvero.core.ogl.enums.PixelFormat;

public class Texture {

    /**
     * Starts at 1 for the creator. release deletes only when the count falls to 0, so a count of 2
     * needs two releases.
     */
    public int refCount = 1;
    public int textureId = -1;
    public PixelFormat format = PixelFormat.RGBA;
    public int width = -1;
    public int height = -1;
    public GLMinFilter minFilter = GLMinFilter.LINEAR;
    public GLMagFilter magFilter = GLMagFilter.LINEAR;
    public GLTextureWrap wrapS = GLTextureWrap.CLAMP_TO_EDGE;
    public GLTextureWrap wrapT = GLTextureWrap.CLAMP_TO_EDGE;

    public Texture(int width, int height, PixelFormat format) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        this.format = format;
        this.width = width;
        this.height = height;
        allocate();
    }

    /**
     * Keeps the field default of RGBA as the format.
     */
    public Texture(int width, int height) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        this.width = width;
        this.height = height;
        allocate();
    }

    public Texture(Bitmap source) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        this.format = PixelFormat.RGBA;
        this.width = source.getWidth();
        this.height = source.getHeight();
        bind();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, format.format, source, 0);
        prepareTextureParams();
        unbind();
    }

    public void bind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }

    public void release() {
        --refCount;
        // After deletion textureId is -1, so further releases only decrement and never delete
        // twice.
        if (textureId != -1 && refCount == 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
            width = -1;
            height = -1;
        }
    }

    public final void allocate() {
        bind();
        // Null data allocates width by height storage in this format without uploading any pixels.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format.internalFormat, width, height, 0,
                format.format, format.type, null);
        prepareTextureParams();
        unbind();
    }

    /**
     * These settings apply to whatever texture is currently bound, so callers must bind first.
     * Field changes made after construction reach GL only through another call made with this
     * texture bound.
     */
    public final void prepareTextureParams() {
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrapS.value);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrapT.value);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter.value);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter.value);
    }

    public void unbind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

}
