/*
 * Wraps one OpenGL ES 3.0 framebuffer with one or more colour textures, plus an optional 4-sample
 * renderbuffer kept on a second framebuffer. create() makes a bare framebuffer with one empty slot
 * for setTexture(), while allocate() and allocateWithMsaa() create textures sized by width, height
 * and format and attach them. drawWith(), drawWithoutClear(), clear() and readRegion() record the
 * bound framebuffer and viewport in the saved fields, bind this framebuffer with every attachment
 * as a draw buffer, do their work and then restore both. The methods that attach or detach
 * textures query and restore the framebuffer and renderbuffer bindings locally, so the caller's
 * bindings survive.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES30;

import app.render.gl.draw.Drawable2;

import com.norvero.core.ogl.enums.GLColorAttachment;
import com.norvero.core.ogl.enums.PixelFormat;

import java.nio.Buffer;
import java.nio.IntBuffer;

public class Framebuffer {
    /**
     * The GL colour attachment constant for each slot, also passed as the draw-buffer list; slot i
     * holds the i-th GLColorAttachment value.
     */
    public int[] attachmentIds;
    public boolean multisampled;
    public int msaaFramebuffer;
    public int msaaRenderbuffer;
    public PixelFormat format;
    /**
     * -1 means no framebuffer exists; release() sets it back to -1, and allocateWithMsaa()
     * generates a framebuffer only in that case.
     */
    public int framebufferId = -1;
    public int width = 1;
    public int height = 1;
    /**
     * Each instance has one saved slot, filled by saveState() and read by restoreViewport(), so
     * the two calls pair up only one level deep.
     */
    public int[] savedViewport = new int[4];
    public int[] savedFramebuffer = new int[1];
    public Texture[] textures;

    public Framebuffer() {
        multisampled = false;
    }

    /**
     * Leaves slot 0 empty for setTexture(); width and height keep their defaults and format stays
     * unset until a texture is attached.
     */
    public void create() {
        int[] tmp = new int[1];
        GLES30.glGenFramebuffers(1, tmp, 0);
        framebufferId = tmp[0];
        textures = new Texture[1];
        attachmentIds = new int[1];
        attachmentIds[0] = GLColorAttachment.ATTACHMENT0.value;
    }

    public void allocate(int width2, int height2, PixelFormat format2, int attachmentCount) {
        // A single attachment goes through allocateWithMsaa(), which reuses an existing
        // framebuffer; two or more replace the framebuffer through release().
        if (attachmentCount == 1) {
            allocateWithMsaa(width2, height2, format2, false);
            return;
        }
        width = width2;
        height = height2;
        format = format2;
        int[] previous = new int[2];
        // Both bindings are read before anything is bound, so the caller's framebuffer and
        // renderbuffer can be bound again at the end.
        GLES30.glGetIntegerv(GLES30.GL_FRAMEBUFFER_BINDING, previous, 0);
        GLES30.glGetIntegerv(GLES30.GL_RENDERBUFFER_BINDING, previous, 1);
        // Allocating again makes a new framebuffer, so the old one and its textures go first.
        release();
        int[] tmp = new int[1];
        GLES30.glGenFramebuffers(1, tmp, 0);
        framebufferId = tmp[0];
        textures = new Texture[attachmentCount];
        attachmentIds = new int[attachmentCount];
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId);
        // Each attachTexture(i) call makes a width x height texture in format and attaches it to
        // the framebuffer bound just above; for attachmentCount 3 that fills colour attachments 0,
        // 1 and 2.
        for (int i = 0; i < attachmentCount; i++) {
            attachTexture(i);
        }
        // attachTexture() leaves its last texture bound, so the 2D texture binding is cleared
        // here.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glBindRenderbuffer(GLES30.GL_RENDERBUFFER, previous[1]);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, previous[0]);
    }

    public void allocateWithMsaa(int width2, int height2, PixelFormat format2, boolean msaa) {
        int[] tmp;
        width = width2;
        height = height2;
        format = format2;
        multisampled = msaa;
        int[] previous = new int[2];
        GLES30.glGetIntegerv(GLES30.GL_FRAMEBUFFER_BINDING, previous, 0);
        GLES30.glGetIntegerv(GLES30.GL_RENDERBUFFER_BINDING, previous, 1);
        // The framebuffer and the slot arrays are made only on first use; later calls keep the
        // same framebuffer and replace only slot 0.
        if (framebufferId == -1) {
            tmp = new int[1];
            GLES30.glGenFramebuffers(1, tmp, 0);
            framebufferId = tmp[0];
            textures = new Texture[1];
            attachmentIds = new int[1];
        } else if (textures[0] != null) {
            // Allocating again replaces slot 0, so its texture is released as release() would.
            textures[0].release();
        }
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId);
        attachTexture(0);
        // The textured framebuffer stays single-sample; the 4-sample renderbuffer uses the
        // texture's format and size and is attached as colour attachment 0 of its own framebuffer.
        if (multisampled) {
            tmp = new int[1];
            GLES30.glGenRenderbuffers(1, tmp, 0);
            msaaRenderbuffer = tmp[0];
            GLES30.glGenFramebuffers(1, tmp, 0);
            msaaFramebuffer = tmp[0];
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, msaaFramebuffer);
            GLES30.glBindRenderbuffer(GLES30.GL_RENDERBUFFER, msaaRenderbuffer);
            GLES30.glRenderbufferStorageMultisample(GLES30.GL_RENDERBUFFER, 4, format.value, width2, height2);
            GLES30.glFramebufferRenderbuffer(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0, GLES30.GL_RENDERBUFFER, msaaRenderbuffer);
        }
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glBindRenderbuffer(GLES30.GL_RENDERBUFFER, previous[1]);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, previous[0]);
    }

    /**
     * After deletion the framebuffer id is set to -1 and the slot array to null, so a repeat call
     * skips both.
     */
    public void release() {
        int[] tmp;
        if (framebufferId != -1) {
            tmp = new int[1];
            tmp[0] = framebufferId;
            GLES30.glDeleteFramebuffers(1, tmp, 0);
            framebufferId = -1;
        }
        // Every texture in the slots is released, including one handed in through setTexture();
        // FramebufferPool.detachAndDelete() detaches slot 0 first so that such a texture is kept.
        if (textures != null) {
            Texture[] textureArr = textures;
            for (Texture texture : textureArr) {
                if (texture != null) {
                    texture.release();
                }
            }
            textures = null;
        }
        if (multisampled) {
            tmp = new int[1];
            tmp[0] = msaaFramebuffer;
            GLES30.glDeleteFramebuffers(1, tmp, 0);
            tmp = new int[1];
            tmp[0] = msaaRenderbuffer;
            GLES30.glDeleteRenderbuffers(1, tmp, 0);
            msaaFramebuffer = -1;
            msaaRenderbuffer = -1;
        }
    }

    /**
     * Requires create() or an allocate call first, because it writes textures[0] and reads
     * attachmentIds[0]. The framebuffer then takes its size and format from the texture, so later
     * draws set the viewport to the texture's size. The previous slot-0 texture is replaced, not
     * released.
     */
    public void setTexture(Texture texture) {
        int[] previous = new int[2];
        GLES30.glGetIntegerv(GLES30.GL_FRAMEBUFFER_BINDING, previous, 0);
        GLES30.glGetIntegerv(GLES30.GL_RENDERBUFFER_BINDING, previous, 1);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId);
        textures[0] = texture;
        format = texture.format;
        width = texture.width;
        height = texture.height;
        texture.bind();
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, attachmentIds[0], GLES30.GL_TEXTURE_2D, texture.textureId, 0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glBindRenderbuffer(GLES30.GL_RENDERBUFFER, previous[1]);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, previous[0]);
    }

    /**
     * Precondition: this framebuffer is bound to GL_FRAMEBUFFER and width, height and format are
     * already set. The index picks an enum constant by declaration order, so it must be below the
     * number of GLColorAttachment constants.
     */
    public final void attachTexture(int index) {
        Texture texture = new Texture(width, height, format);
        textures[index] = texture;
        texture.bind();
        int colorAttachment = GLColorAttachment.values()[index].value;
        attachmentIds[index] = colorAttachment;
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, colorAttachment, GLES30.GL_TEXTURE_2D, texture.textureId, 0);
    }

    public Texture getTexture() {
        if (textures == null) {
            return null;
        }
        return textures[0];
    }

    public int getAttachmentCount() {
        // Counts slots, not textures: after create() this is 1 even while slot 0 is empty, and it
        // becomes 0 only after release().
        return textures == null ? 0 : textures.length;
    }

    /**
     * Drops slot 0 both from this object and from the GL attachment; the texture itself is not
     * released, so whoever supplied it still holds it.
     */
    public void detachTexture() {
        if (textures == null) {
            return;
        }
        textures[0] = null;
        int[] previous = new int[2];
        GLES30.glGetIntegerv(GLES30.GL_FRAMEBUFFER_BINDING, previous, 0);
        GLES30.glGetIntegerv(GLES30.GL_RENDERBUFFER_BINDING, previous, 1);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId);
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, attachmentIds[0], GLES30.GL_TEXTURE_2D, 0, 0);
        GLES30.glBindRenderbuffer(GLES30.GL_RENDERBUFFER, previous[1]);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, previous[0]);
    }

    public void clear(float red, float green, float blue, float alpha) {
        // A zero or negative size skips the whole clear, so the saved state and the GL bindings
        // are left untouched.
        if (width > 0 && height > 0) {
            saveState();
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId);
            GLES30.glCheckFramebufferStatus(GLES30.GL_FRAMEBUFFER);
            GLES30.glViewport(0, 0, width, height);
            // Every attachment is made a draw buffer, so the clear colour fills every colour
            // texture, not only the first.
            GLES30.glDrawBuffers(attachmentIds.length, attachmentIds, 0);
            GLES30.glClearColor(red, green, blue, alpha);
            GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
            restoreViewport();
        }
    }

    /**
     * Clears every attachment to transparent black, then calls draw() with this framebuffer bound
     * and the viewport covering width x height.
     */
    public void drawWith(Drawable2 drawable2) {
        saveState();
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId);
        GLES30.glViewport(0, 0, width, height);
        GLES30.glDrawBuffers(attachmentIds.length, attachmentIds, 0);
        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
        drawable2.draw();
        restoreViewport();
    }

    // Copies the colour buffer of other into this framebuffer.
    public void blitTo(Framebuffer other) {
        int[] previous = new int[1];
        GLES30.glGetIntegerv(GLES30.GL_FRAMEBUFFER_BINDING, previous, 0);
        GLES30.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, other.framebufferId);
        GLES30.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, framebufferId);
        // The source and destination rectangles both use this framebuffer's width x height from
        // the origin, so only that much of other is copied.
        GLES30.glBlitFramebuffer(0, 0, width, height, 0, 0, width, height, GLES30.GL_COLOR_BUFFER_BIT, GLES30.GL_NEAREST);
        // Binding GL_FRAMEBUFFER sets the read and draw targets together, back to the framebuffer
        // that was bound at entry.
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, previous[0]);
    }

    /**
     * Works like drawWith() without the clear, so draw() adds to what the attachments already
     * hold.
     */
    public void drawWithoutClear(Drawable2 drawable2) {
        saveState();
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId);
        GLES30.glViewport(0, 0, width, height);
        GLES30.glDrawBuffers(attachmentIds.length, attachmentIds, 0);
        drawable2.draw();
        restoreViewport();
    }

    public Bitmap toBitmap() {
        return readRegion(0, 0, width, height);
    }

    /**
     * The parameters shadow the fields: the viewport uses this.width and this.height, while x, y,
     * width and height select the region to read, in GL window coordinates with y counted from the
     * bottom.
     */
    public Bitmap readRegion(int x, int y, int width, int height) {
        Bitmap[] dest = new Bitmap[1];
        saveState();
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId);
        GLES30.glViewport(0, 0, this.width, this.height);
        GLES30.glDrawBuffers(attachmentIds.length, attachmentIds, 0);
        readPixels(dest, x, y, width, height);
        restoreViewport();
        return dest[0];
    }

    public void readPixels(Bitmap[] dest, int x, int y, int w, int h) {
        // Holds one int per pixel; a w or h of 0 gives empty arrays, and Bitmap.createBitmap then
        // throws.
        int[] pixels = new int[(w * h)];
        int[] pixelsBuffer = new int[(w * h)];
        IntBuffer buffer = IntBuffer.wrap(pixels);
        ((Buffer) buffer).position(0);
        GLES30.glReadPixels(x, y, w, h, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, buffer);
        int j = 0;
        int k = 0;
        // j advances together with k, so each row lands at the index it was read from and the
        // bitmap keeps the row order of glReadPixels.
        while (k < h) {
            for (int i = 0; i < w; i++) {
                // Example with red in the low byte: pix 0xFF0000FF becomes 0xFFFF0000, because the
                // low byte and bits 16 to 23 trade places while alpha and green stay. The & 255
                // drops the sign bits that >> 16 copies in.
                int pix = pixels[(k * w) + i];
                // swap red and blue channels (RGBA bytes to ARGB int)
                int pb = ((pix >> 16) & 255) | (pix & -16711936) | ((pix << 16) & 16711680);
                pixelsBuffer[(j * w) + i] = pb;
            }
            k++;
            j++;
        }
        dest[0] = Bitmap.createBitmap(pixelsBuffer, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Restores what saveState() recorded, so it must follow a saveState() call on the same
     * instance.
     */
    public final void restoreViewport() {
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, savedFramebuffer[0]);
        GLES30.glViewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);
    }

    public final void saveState() {
        GLES30.glGetIntegerv(GLES30.GL_FRAMEBUFFER_BINDING, savedFramebuffer, 0);
        GLES30.glGetIntegerv(GLES30.GL_VIEWPORT, savedViewport, 0);
    }
}
