/*
 * Keeps an ordered list of layers, where index 0 is drawn first, and composites them through one
 * shader into a canvas-sized output framebuffer. Drawing happens one layer at a time:
 * applyTransform writes the shared model matrix and drawTexture draws with it. After each edit,
 * finishGesture pre-renders the layers below and above the selected one into two scratch buffers,
 * so drawFrame only has to draw the selected layer live. Layers merged by mergeItem build up in
 * tempBuffer, which is drawn beneath everything. The canvas size, projection and buffers come from
 * initBuffers, which runs lazily when the first layer is added. Each layer gets a 128x128
 * thumbnail, and selection changes are posted to listeners on the host's main handler.
 */
package app.texture.layers;

import app.support.common.util.display.metrics.DensityUtils;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import app.binding.EditorPresenter;
import app.effects.EffectRegistry;
import app.resources2.EditorTool;
import com.norvero.abstracta.effects.glitch.GlitchHelper;
import app.render.QuadGeometry;
import app.gl.Framebuffer;
import app.gl.FramebufferPool;
import app.gl.ShaderProgram;
import app.gl.Texture;
import app.render.gl.math.Matrix4;
import com.app.core.layers.BitmapLayer;
import com.app.core.layers.EffectLayer;
import com.app.core.layers.LayerBase;
import core.math.ColorValue;
import core.math.Transform;
import app.render.view.RenderTag;
import app.text.TextStyle;

import com.norvero.core.ogl.enums.GLMagFilter;
import com.norvero.core.ogl.enums.GLMinFilter;
import com.norvero.core.ogl.enums.PixelFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LayerStack extends EditorTool implements RenderTag {

    /**
     * This projection spans 0 to 128 on both axes, matching the 128x128 target that
     * renderThumbnail draws into.
     */
    public static final Matrix4 defaultProjection = Matrix4.ortho(0, 128, 0, 128, 0, 1);

    /**
     * Shared scratch matrix: applyTransform overwrites it before each draw and drawTexture reads
     * it, so every draw must set it first.
     */
    public Matrix4 model = Matrix4.identity();
    public List<LayerBase> layers = new ArrayList<>();
    /**
     * Thumbnails are keyed by the layer object; removeItem and replaceLayer drop the entry for a
     * released layer.
     */
    public Map<LayerBase, Bitmap> thumbnails = new HashMap<>();
    public int canvasWidth, canvasHeight;
    public boolean smoothing = true;
    public float opacity = 1f;
    /**
     * While this is nonzero, tempBuffer holds the merged content, drawFrame paints it first, and
     * renderToTexture renders even with an empty list.
     */
    public int mergedLayerCount = 0;
    public Set<EditorTool.ItemChooser> listeners = new HashSet<>();
    public ShaderProgram shaderProgram;
    public Matrix4 projection;
    public EffectRegistry environment;
    public FramebufferPool bufferFactory;
    public Framebuffer tempBuffer;
    /**
     * scratchA caches the layers above the selection and scratchB the layers below it; both are
     * filled by finishGesture.
     */
    public Framebuffer scratchA, scratchB;
    /**
     * When set, drawFrame draws the matching scratch buffer instead of drawing those layers one by
     * one.
     */
    public boolean hasAbove, hasBelow;
    public LayerBase selectedLayer;
    public Framebuffer outputBuffer;
    public EditorPresenter host;

    public LayerStack(EditorPresenter host, EffectRegistry environment) {
        this.environment = environment;
        this.host = host;
        // Every draw in this class, thumbnails included, goes through this single program.
        this.shaderProgram = host.bitmapCache.programs.get("shapeTexturing");
    }

    /**
     * Needs a selected layer. The new bitmap layer takes over its list slot, index and transform,
     * so it keeps the same place in the stack and on the canvas.
     */
    public BitmapLayer replaceLayer(TextStyle style, Bitmap bitmap){
        Texture texture = new Texture(bitmap);
        BitmapLayer result = new BitmapLayer(style, texture, this.environment);

        LayerBase original = this.selectedLayer;
        result.selectedIndex = original.selectedIndex;
        result.transform.set(original.transform);

        this.selectedLayer = result;

        // list.set relies on selectedIndex matching the list position, which reindexLayers keeps
        // true.
        this.layers.set(result.selectedIndex, result);
        // The old layer is released only after it has left the list. Its thumbnail is then
        // replaced with one for the new layer.
        original.release();

        this.thumbnails.remove(original);
        this.renderThumbnail(result, false);

        this.finishGesture();

        return result;
    }

    /**
     * Sizes the model to the full canvas and centers it, for drawing canvas-sized buffers; a
     * 2000x4096 canvas gives scale (2000, 4096) and translation (1000, 2048).
     */
    public final void resetTransform() {
        applyTransform(this.canvasWidth, this.canvasHeight,
                this.canvasWidth / 2f, this.canvasHeight / 2f, 0f);
    }

    public void setSmoothing(boolean value) {
        // When nothing changes, it returns early, skipping the texture bind. Otherwise it switches
        // only the output buffer's texture between LINEAR and NEAREST filtering, and outputBuffer
        // must exist.
        if (this.smoothing == value) {
            return;
        }

        Texture texture = this.outputBuffer.getTexture();
        texture.bind();

        GLMinFilter minFilter = !value ? GLMinFilter.NEAREST : GLMinFilter.LINEAR;
        texture.minFilter = minFilter;
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter.value);

        GLMagFilter magFilter = !value ? GLMagFilter.NEAREST : GLMagFilter.LINEAR;
        texture.magFilter = magFilter;
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter.value);

        texture.unbind();

        this.smoothing = value;
    }

    /**
     * translateM and scaleM multiply on the right, so the translation is applied to the matrix
     * first and the scale last, with the rotation about z between them.
     */
    public final void applyTransform(float scaleX, float scaleY, float translateX, float translateY, float rotation) {
        Matrix4 mat = this.model;
        mat.reset();
        Matrix.translateM(mat.values, 0, translateX, translateY, 0);
        mat.rotate(rotation, 0, 0, 1);
        Matrix.scaleM(mat.values, 0, scaleX, scaleY, 1);
    }

    /**
     * The region is in fractions of the canvas. The origin is clamped to at least 0 and the size
     * to at most the canvas size: on a 2000x4096 canvas, left 0.25, top 0.1, width 0.5, height 0.5
     * reads 1000x2048 pixels at (500, 409). Smoothing is turned on for the render and set back to
     * its old value afterwards.
     */
    public Bitmap captureRegion(RectF region) {
        boolean isSmoothing = this.smoothing;
        this.setSmoothing(true);
        this.renderToTexture();

        Framebuffer buffer = this.outputBuffer;
        int x = Math.max((int) (region.left * this.canvasWidth), 0);
        int y = Math.max((int) (region.top * this.canvasHeight), 0);

        float width = region.width();
        int capturedWidth = Math.min((int)(width * this.canvasWidth), this.canvasWidth);

        float height = region.height();
        int capturedHeight = Math.min((int)(height * this.canvasHeight), this.canvasHeight);

        Bitmap bitmap = buffer.readRegion(x, y, capturedWidth, capturedHeight);
        this.setSmoothing(isSmoothing);

        return bitmap;
    }

    /**
     * Makes each layer's selectedIndex equal its list position; finishGesture, drawFrame,
     * findNeighbourIndex and replaceLayer all depend on this after any insert or removal.
     */
    public final void reindexLayers() {
        for (int i = 0; i < this.layers.size(); ++i) {
            this.layers.get(i).selectedIndex = i;
        }
    }

    // Renders a 128x128 preview of the layer's texture, fitted and centered
    public void renderThumbnail(LayerBase layer, boolean useLayerTexture) {
        Framebuffer renderTarget = new Framebuffer();
        renderTarget.create();

        Framebuffer targetBuffer = new Framebuffer();
        targetBuffer.allocateWithMsaa(128, 128, PixelFormat.RGBA, false);

        Texture texture;
        // True draws the layer's rendered output. False takes the raw EffectLayer texture, so the
        // layer must then be an EffectLayer.
        if (useLayerTexture) {
            texture = layer.render();
        } else {
            texture = ((EffectLayer) layer).texture;
        }

        renderTarget.setTexture(texture);
        Matrix4 thumbnailModel = Matrix4.identity();

        int width = texture.width;
        int height = texture.height;
        // For a 512x256 texture the fit is min(0.25, 0.5) = 0.25, giving a 128x64 image moved up
        // by (128 - 64) / 2 = 32 so it sits centered.
        float fit = Math.min(128.0F / (float)width, 128.0F / (float)height);
        thumbnailModel.translate((128.0F - (float)texture.width * fit) / 2.0F, (128.0F - (float)texture.height * fit) / 2.0F, 0.0F);
        thumbnailModel.scale((float)width * fit, (float)height * fit, 0.0F);

        GLES20.glUseProgram(this.shaderProgram.programId);

        GLES20.glUniformMatrix4fv(this.shaderProgram.uniformLocation("u_ProjM"), 1, false, defaultProjection.values, 0);
        GLES20.glUniformMatrix4fv(this.shaderProgram.uniformLocation("u_ModelM"), 1, false, thumbnailModel.values, 0);
        this.shaderProgram.bindTexture("u_Texture", 0, texture);
        GLES20.glUniform1f(this.shaderProgram.uniformLocation("u_Opacity"), 1.0F);

        // Uses QuadGeometry.quad, not the centeredQuad that drawTexture uses, with the offset
        // computed above.
        QuadGeometry.quad.bindAttributes(this.shaderProgram);
        targetBuffer.drawWith(QuadGeometry.quad);
        Bitmap thumbnail = targetBuffer.toBitmap();
        // The temporary target is released once its pixels are copied into a bitmap; put replaces
        // any earlier thumbnail for the same layer.
        targetBuffer.release();
        this.thumbnails.put(layer, thumbnail);
        // The layer's texture is detached before the wrapper framebuffer is released, as the layer
        // still uses that texture.
        renderTarget.detachTexture();
        renderTarget.release();
    }

    @Override
    public void setListener(ItemChooser listener) {
        // A null listener is ignored, and because listeners is a set, adding the same one twice
        // has no effect.
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    @Override
    public LayerBase duplicateItem(int baseIndex) {
        LayerBase layer = this.layers.get(baseIndex);
        layer = new EffectLayer((EffectLayer) layer);
        this.layers.add(baseIndex + 1, layer);

        this.renderThumbnail(layer, false);
        // Indices are renumbered before the caches are rebuilt, because finishGesture reads the
        // selected layer's index.
        this.reindexLayers();
        this.finishGesture();

        final LayerBase copy = layer;

        GlitchHelper effectsManager = this.host.glitchHelper;
        // The effects render is run through runOnGlThread.
        effectsManager.appContext.runOnGlThread(() -> effectsManager.render(copy));

        return layer;
    }

    /** Selects the layer at baseIndex (the list calls it so). */
    @Override
    public void selectItem(int baseIndex) {
        this.animateAfterLoad(baseIndex);
    }

    @Override
    public void removeItem(int baseIndex) {
        // Renumbering first matters, since the neighbour search returns selectedIndex values.
        LayerBase layer = this.layers.remove(baseIndex);
        layer.release();
        this.thumbnails.remove(layer);
        this.reindexLayers();

        if (this.selectedLayer == layer) {
            // After the removal, the layer directly above has shifted into baseIndex.
            int index = baseIndex < this.layers.size() && this.layers.get(baseIndex).enabled
                    ? baseIndex : this.findNeighbourIndex(baseIndex);
            this.animateAfterLoad(index);
        } else {
            this.finishGesture();
        }
    }

    @Override
    public void hideOtherItems() {
        boolean changed = false;

        for (LayerBase layer: this.layers) {
            if (layer != this.selectedLayer && layer.enabled) {
                layer.enabled = false;
                changed = true;
            }
        }

        if (changed) {
            this.finishGesture();
        }
    }

    @Override
    public void hideItem(int index) {
        LayerBase layer = this.layers.get(index);
        layer.enabled = false;

        // Hiding the selected layer moves the selection to the nearest enabled layer, searching
        // above first, or clears it when none is left.
        if (layer == this.selectedLayer) {
            int neighbourIndex = this.findNeighbourIndex(index);
            this.animateAfterLoad(neighbourIndex);
        } else {
            this.finishGesture();
        }
    }

    // Draws the layer into the merged buffer, then removes it from the stack
    @Override
    public void mergeItem(int index) {
        // The first merge takes a pool buffer and clears it to transparent; later merges draw over
        // it, so the content builds up. This requires bufferFactory to exist.
        if (this.mergedLayerCount == 0) {
            FramebufferPool pool = this.bufferFactory;
            Framebuffer buffer = pool.obtainDefault();
            this.tempBuffer = buffer;

            Framebuffer target = this.tempBuffer;
            float alpha = 0f;
            target.clear(alpha, alpha, alpha, alpha);
        }

        LayerBase layer = this.layers.get(index);
        Transform transform = layer.transform;
        Texture texture = layer.render();

        Framebuffer frame = this.tempBuffer;

        // Binds tempBuffer by hand with a viewport of its own size and all its attachments as draw
        // buffers, then restores the previous viewport afterwards.
        frame.saveState();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frame.framebufferId);
        GLES20.glViewport(0, 0, frame.width, frame.height);
        int[] buffers = frame.attachmentIds;
        GLES30.glDrawBuffers(buffers.length, buffers, 0);

        this.drawTransformedLayer(layer, transform, texture);

        frame.restoreViewport();

        // The count goes up before removeItem, so later frames and renderToTexture already treat
        // tempBuffer as holding content.
        ++this.mergedLayerCount;
        this.removeItem(index);
    }

    // Pre-renders the layers below and above the selection into cached buffers
    @Override
    public void finishGesture() {
        // Caching needs a selected layer and more than one layer.
        int size = this.layers.size();

        if (size > 1 && this.selectedLayer != null) {
            int index = this.selectedLayer.selectedIndex;
            // With more than one layer, index 0 can never be the last one, so this reduces to "not
            // the top layer": for size 3, indices 0 and 1 give true and 2 gives false.
            this.hasAbove = index == 0 || index != size - 1;
            this.hasBelow = index - 1 >= 0;

            if (this.hasBelow) {
                Framebuffer scratch = this.scratchB;
                // drawLayersBelow and drawLayersAbove reset these flags to whether they drew any
                // enabled layer, so a cache made only of hidden layers is not used.
                scratch.drawWith(() -> this.drawLayersBelow(index));
            }

            if (this.hasAbove) {
                Framebuffer scratch = this.scratchA;
                scratch.drawWith(() -> this.drawLayersAbove(index));
            }
        } else {
            this.hasAbove = false;
            this.hasBelow = false;
        }
    }

    @Override
    public void animateAfterLoad(int baseIndex) {
        LayerBase layer = this.selectedLayer;
        if (layer != null) {
            layer.visible = false;
        }

        if (baseIndex >= 0) {
            layer = this.layers.get(baseIndex);
            this.selectedLayer = layer;
            layer.enabled = true;
            layer.visible = true;
        } else {
            this.selectedLayer = null;
        }

        this.notifySelectionChanged();
        this.finishGesture();

        super.animateAfterLoad(baseIndex);
    }

    @Override
    public void showAllItems() {
        boolean changed = false;

        for (LayerBase layer : this.layers) {
            // Caches are rebuilt only when a hidden layer was actually re-enabled.
            if (!layer.enabled) {
                layer.enabled = true;
                changed = true;
            }
        }

        if (changed) {
            this.finishGesture();
        }
    }

    /** The list order changed (a drag in the layer list): indices follow the new order. */
    public void notifyLayersChanged() {
        this.reindexLayers();
    }

    public void notifySelectionChanged() {
        // The lambda reads selectedLayer when it runs on the main handler, not when it is posted,
        // so it reports whatever the selection is at that moment.
        Runnable runnable = () -> {
            for (ItemChooser listener : this.listeners) {
                listener.onItemChosen(this.selectedLayer);
            }
        };
        this.host.mainHandler.post(runnable);
    }

    public SizedTextureLayer createBlankLayer(int color) {
        if (this.bufferFactory == null) {
            this.initBuffers();
        }

        // A pool framebuffer is borrowed only to clear a new canvas-sized texture to the color
        // ColorValue derives from the int; the buffer goes back to the pool and the texture stays
        // with the layer.
        Framebuffer buffer = this.bufferFactory.obtain();
        Texture texture = new Texture(this.canvasWidth, this.canvasHeight, PixelFormat.RGBA);
        buffer.setTexture(texture);
        ColorValue colorValue = new ColorValue(color);
        buffer.clear(colorValue.red, colorValue.green, colorValue.blue, colorValue.alpha);

        if (this.bufferFactory == null) {
            this.initBuffers();
        }
        this.bufferFactory.recycle(buffer);

        SizedTextureLayer layer = new SizedTextureLayer(color, texture, this.environment);
        this.appendLayer(layer);

        return layer;
    }

    /** Fills the selected layer with the color, if it is a color layer. */
    public void setColor(int color) {
        if (this.selectedLayer instanceof SizedTextureLayer) {
            ((SizedTextureLayer) this.selectedLayer).setSize(color);
        }
    }


    public BitmapLayer addLayerFromBitmap(TextStyle style, Bitmap bitmap) {
        Texture texture = new Texture(bitmap);
        BitmapLayer layer = new BitmapLayer(style, texture, this.environment);
        this.appendLayer(layer);

        return layer;
    }

    public EffectLayer addImageLayer(Bitmap bitmap, boolean recyclable) {
        Texture texture = new Texture(bitmap);
        EffectLayer layer = new ImageTextureLayer(texture, this.environment, recyclable);
        this.appendLayer(layer);

        return layer;
    }

    /**
     * Looks upward first (higher indices), then downward, and returns the first enabled layer's
     * selectedIndex. When the only layer is baseIndex itself, the fallback returns 0 if it is
     * enabled, otherwise -1.
     */
    public final int findNeighbourIndex(int baseIndex) {
        int index;
        for(index = baseIndex + 1; index < this.layers.size(); ++index) {
            if (this.layers.get(index).enabled) {
                return this.layers.get(index).selectedIndex;
            }
        }

        for(index = baseIndex - 1; index >= 0; --index) {
            if (this.layers.get(index).enabled) {
                return this.layers.get(index).selectedIndex;
            }
        }

        if (this.layers.size() == 1 && this.layers.get(0).enabled) {
            return 0;
        } else {
            return -1;
        }
    }

    public final void initBuffers() {
        int[] maxTextureSize = new int[1];
        // 3379 - GL_MAX_TEXTURE_SIZE
        GLES20.glGetIntegerv(3379, maxTextureSize, 0);
        // If dpToPx(80) and dpToPx(50) give 240 and 150 on a 1080x2340 view, the usable height is
        // 1950 and the aspect about 0.554. With a texture limit of 8192, the canvas becomes
        // 2268x4096.
        int availableHeight = this.host.renderer.viewHeight - DensityUtils.dpToPx(80) - DensityUtils.dpToPx(50);
        float aspect = (float)this.host.renderer.viewWidth / (float)availableHeight;
        int max = this.canvasHeight = Math.min(4096, maxTextureSize[0]);
        this.canvasWidth = (int) ((float)max * aspect);
        this.projection = Matrix4.ortho(0, this.canvasWidth, 0, this.canvasHeight, 0,1);

        FramebufferPool factory = new FramebufferPool();
        factory.width = this.canvasWidth;
        factory.height = this.canvasHeight;
        this.bufferFactory = factory;

        // The pool is sized to the canvas before the output buffer and both scratch caches are
        // taken from it.
        this.outputBuffer = factory.obtainDefault();

        FramebufferPool pool = this.bufferFactory;
        this.scratchA = pool.obtainDefault();
        pool = this.bufferFactory;
        this.scratchB = pool.obtainDefault();
    }

    public void drawTransformedLayer(LayerBase layer, Transform transform, Texture texture) {
        // The size comes from layer.width and layer.height; drawVisibleLayer uses the rendered
        // texture's size instead.
        float sx = layer.width * transform.scaleX;
        float sy = layer.height * transform.scaleY;

        this.applyTransform(sx, sy,
                transform.x,
                transform.y,
                transform.rotation
        );

        this.drawTexture(texture, layer.opacity);
    }

    public void drawLayersBelow(int index) {
        int visibleCount = 0;

        // Disabled layers are skipped by drawVisibleLayer but still walked; each enabled one is
        // drawn with only its own opacity.
        for (int i = 0; i < index; ++i) {
            LayerBase layer = this.layers.get(i);
            this.drawLayer(layer);

            visibleCount += layer.enabled ? 1 : 0;
        }

        this.hasBelow = visibleCount != 0;
    }

    public void drawLayersAbove(int baseIndex) {
        int visibleCount = 0;

        for (int i = baseIndex + 1; i < this.layers.size(); ++i) {
            LayerBase layer = this.layers.get(i);
            this.drawLayer(layer);

            visibleCount += this.layers.get(i).enabled ? 1 : 0;
        }

        this.hasAbove = visibleCount != 0;
    }

    // Uses the cached buffers for the layers below/above the selection when available
    public void drawFrame() {
        // Merged content is painted first, so it lies under every layer still in the list.
        if (this.mergedLayerCount != 0) {
            this.resetTransform();
            this.drawTexture(this.tempBuffer.getTexture(), this.opacity);
        }

        if (!this.hasBelow && !this.hasAbove) {
            for (LayerBase layer : this.layers) {
                this.drawLayer(layer);
            }
        } else {
            // A flag can be set only while a layer is selected, because finishGesture clears both
            // when there is none.
            int selectedIndex = this.selectedLayer.selectedIndex;
            if (this.hasBelow) {
                this.resetTransform();
                this.drawTexture(this.scratchB.getTexture(), this.opacity);
            } else {
                // Without a cache for this side, each layer is drawn live with the global opacity
                // times its own.
                for (int i = 0; i < selectedIndex; ++i) {
                    float globalOpacity = this.opacity;
                    float layerOpacity = this.layers.get(i).opacity;
                    this.drawVisibleLayer(this.layers.get(i), globalOpacity * layerOpacity);
                }
            }

            this.drawLayer(this.selectedLayer);

            int i;
            if (!this.hasAbove) {
                // Incrementing in the condition makes the loop start at selectedIndex + 1.
                for (i = selectedIndex; ++i < this.layers.size();) {
                    float globalOpacity = this.opacity;
                    float layerOpacity = this.layers.get(i).opacity;
                    this.drawVisibleLayer(this.layers.get(i), globalOpacity * layerOpacity);
                }
            } else {
                this.resetTransform();
                this.drawTexture(this.scratchA.getTexture(), this.opacity);
            }
        }
    }

    public final void appendLayer(LayerBase layer) {
        // The new layer goes on top, becomes the selection, and the previous selection is marked
        // not visible.
        layer.selectedIndex = this.layers.size();

        LayerBase prior = this.selectedLayer;
        if (prior != null) {
            prior.visible = false;
        }

        this.selectedLayer = layer;
        layer.visible = true;
        this.layers.add(layer);
        // Buffers are made here if needed because the scale below uses the canvas size.
        if (this.bufferFactory == null) {
            this.initBuffers();
        }

        LayerBase selected = this.selectedLayer;
        int width = selected.width;
        int height = selected.height;

        float scale;
        // For a 1000x1000 layer on a 2268x4096 canvas: at index 0 the layer covers the canvas
        // (max, 4.096); a later layer fits inside it (min, 2.268); a later SizedTextureLayer is
        // half of that (1.134). Every case is centered.
        if (layer instanceof SizedTextureLayer && layer.selectedIndex != 0) {
            scale = Math.min((float)this.canvasWidth / (float)width, (float)this.canvasHeight / (float)height) * 0.5F;
        } else if (layer.selectedIndex != 0) {
            scale = Math.min((float)this.canvasWidth / (float)width, (float)this.canvasHeight / (float)height);
        } else {
            scale = Math.max((float)this.canvasWidth / (float)width, (float)this.canvasHeight / (float)height);
        }

        float centerX = (float)this.canvasWidth / 2.0F;
        float centerY = (float)this.canvasHeight / 2.0F;
        Transform transform = this.selectedLayer.transform;

        transform.setScale(scale);
        transform.x = centerX;
        transform.y = centerY;

        this.finishGesture();
        this.renderThumbnail(layer, false);
    }

    public Texture renderToTexture() {
        // Returns null when there are no layers and nothing has been merged; otherwise it draws a
        // full frame into the output buffer.
        if (!this.layers.isEmpty() || this.mergedLayerCount != 0) {
            this.outputBuffer.drawWith(this::drawFrame);
            return this.outputBuffer.getTexture();
        } else {
            return null;
        }
    }

    public final void drawLayer(LayerBase layer) {
        this.drawVisibleLayer(layer, layer.opacity);
    }

    public final void drawVisibleLayer(LayerBase layer, float alpha) {
        if (layer.enabled) {
            // The view transform is copied into the layer before render(), so the layer renders
            // with the current view.
            Transform viewTransform = this.host.renderer.imageTransform;
            layer.viewTransform.set(viewTransform);

            Texture texture = layer.render();
            Transform transform = layer.transform;

            float scaledWidth = (float)texture.width * transform.scaleX;
            float scaledHeight = (float)texture.height * transform.scaleY;
            this.applyTransform(scaledWidth, scaledHeight, transform.x, transform.y, transform.rotation);
            this.drawTexture(texture, alpha);
        }
    }

    /**
     * Draws with the canvas projection and whatever model matrix was set last, on the centered
     * quad.
     */
    public final void drawTexture(Texture texture, float alpha) {
        GLES20.glUseProgram(this.shaderProgram.programId);

        GLES20.glUniformMatrix4fv(this.shaderProgram.uniformLocation("u_ProjM"), 1, false, this.projection.values, 0);
        GLES20.glUniformMatrix4fv(this.shaderProgram.uniformLocation("u_ModelM"), 1, false, this.model.values, 0);

        this.shaderProgram.bindTexture("u_Texture", 0, texture);
        GLES20.glUniform1f(this.shaderProgram.uniformLocation("u_Opacity"), alpha);

        QuadGeometry.centeredQuad.bindAttributes(this.shaderProgram);
        QuadGeometry.centeredQuad.draw();
    }

}
