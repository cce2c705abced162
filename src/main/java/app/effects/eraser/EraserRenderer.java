/*
 * Eraser effect that keeps a single-channel mask the size of the scene and uses it to erase or
 * restore the input image in apply. Strokes go through drawStroke, keyed by drag status: a begin
 * step creates a brush op and a pooled work target, move steps draw soft dabs or magic flood-fill
 * spans into that target, and the end step blends the target into the mask and records the op for
 * undo. A mask texture can also be placed over the view and stamped into the mask by commitStroke,
 * which keeps its own region history. When a history is full at five entries, its oldest entry is
 * folded into a backup framebuffer, and undo rebuilds the mask from that backup plus the remaining
 * entries. The methods share the model matrix, GL blend state, workTarget, scale and
 * activeBrushOp, so they rely on the order drawStroke calls them in.
 */
package app.effects.eraser;

import app.support.common.util.display.metrics.DensityUtils;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import app.effects.EffectBase;
import app.effects.EffectParams;
import app.gl.Framebuffer;
import app.gl.FramebufferPool;
import app.gl.ProgramLibrary;
import app.gl.ShaderProgram;
import app.gl.Texture;
import app.render.gl.math.Matrix4;
import app.render.gl.math.Point2;
import app.render.gl.mesh.Mesh;
import com.app.core.layers.EffectLayer;
import com.app.core.layers.LayerBase;
import app.render.GLUtils2;
import app.render.QuadGeometry;
import core.math.ColorValue;
import core.math.Transform;

import com.norvero.core.effects.eraserEffect.EraserParams;
import com.norvero.core.ogl.enums.GLMagFilter;
import com.norvero.core.ogl.enums.GLMinFilter;
import com.norvero.core.ogl.enums.PixelFormat;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class EraserRenderer extends EffectBase {

    /**
     * Pooled single-channel target for the stroke in progress, or for the placed mask texture
     * while it is shown. It is taken at stroke start or for a history replay and recycled
     * afterwards, and apply treats a non-null value as an intermediate mask to composite.
     */
    public Framebuffer workTarget;
    /**
     * Soft brush texture sampled by drawDab; apply and drawStroke both refresh it from the params
     * before drawing.
     */
    public Texture sourceTexture;
    /**
     * Ratio between the layer and the downscaled copy the magic brush samples. It is chosen on
     * each magic move step and read by fillRegion and floodFill to map points into the copy and
     * spans back out.
     */
    public float scale;

    /**
     * Set once a move step has drawn; the end step commits only when it is set, so a begin
     * followed directly by an end records nothing.
     */
    public boolean pending;
    /**
     * Op being recorded by the current stroke or replayed by redo; applyPending pushes it onto the
     * undo history and sets it back to null.
     */
    public BrushOp activeBrushOp;

    /**
     * Used by drawQuadAt for the spans the flood fill produces.
     */
    public Mesh fullQuad = new Mesh(QuadGeometry.fullVertices, QuadGeometry.indices);
    /**
     * Dab mesh; drawSmoothStroke stores this same instance in each StrokeBrushOp so replays draw
     * with it.
     */
    public Mesh brushQuad = new Mesh(QuadGeometry.brushVertices, QuadGeometry.indices);

    /**
     * Looked up by name in the constructor. shapeProgram draws textures in most passes; the others
     * serve mask application, solid fills and flood spans, the blur and soft dabs.
     */
    public ShaderProgram shapeProgram;
    public ShaderProgram maskApplyProgram;
    public ShaderProgram solidBrushProgram;
    public ShaderProgram blurProgram;
    public ShaderProgram redProgram;

    public EraserRenderer(ProgramLibrary programLibrary) {
        super(programLibrary);

        shapeProgram = programLibrary.programs.get("shapeTexturing");
        maskApplyProgram = programLibrary.programs.get("eraserMaskApply");
        solidBrushProgram = programLibrary.programs.get("solidEraserBrush");
        blurProgram = programLibrary.programs.get("fastBlur");
        redProgram = programLibrary.programs.get("red");
    }

    @Override
    public EffectParams createParams() {
        return new EraserParams();
    }

    /**
     * Makes sure a mask exists, then copies the crop layer's texture into an RGBA framebuffer and
     * keeps three downscaled copies for the magic brush. LAYER_1X holds the 0.75 copy, LAYER_075X
     * the 0.5 copy and LAYER_05X the 0.25 copy, which matches the scale drawStroke sets for each.
     */
    @Override
    public void setVisible(EffectParams c) {
        EraserParams params = (EraserParams) c;
        // A new mask starts cleared to red zero; apply repeats the same check, so either call may
        // be the one that creates it.
        if (params.getMask() == null) {
            Framebuffer mask = new Framebuffer();
            mask.allocateWithMsaa(sceneParams.width, sceneParams.height, PixelFormat.RED, false);
            mask.clear(0, 0, 0, 1);
            params.values.put(EraserParams.Param.MASK, mask);
        }

        LayerBase layerBase = params.cropRect;
        // The temporary framebuffer only wraps the layer's own texture so it can be blitted into
        // the new RGBA framebuffer; the texture is detached before the wrapper is released because
        // it belongs to the effect layer.
        Framebuffer source = new Framebuffer();
        Framebuffer layer = new Framebuffer();
        layer.allocateWithMsaa(layerBase.width, layerBase.height, PixelFormat.RGBA, false);
        source.create();
        source.setTexture(((EffectLayer) layerBase).texture);
        layer.blitTo(source);
        source.detachTexture();
        source.release();

        Framebuffer f1x = resize(layer, 0.75f);
        params.values.put(EraserParams.Param.LAYER_1X, f1x);

        Framebuffer f075x = resize(layer, 0.5f);
        params.values.put(EraserParams.Param.LAYER_075X, f075x);

        Framebuffer f05x = resize(layer, 0.25f);
        params.values.put(EraserParams.Param.LAYER_05X, f05x);

        // The full-size copy only serves to produce the three scaled ones.
        layer.release();
        params.hidden = true;
    }

    /**
     * Frees what setVisible built and drops a placed mask texture with its position. The mask
     * itself and both histories stay.
     */
    @Override
    public void setHidden(EffectParams c) {
        EraserParams params = (EraserParams) c;
        Framebuffer f1x = params.getLayer1x();
        if (f1x != null)
            f1x.release();
        Framebuffer f075x = params.getLayer075x();
        if (f075x != null)
            f075x.release();
        Framebuffer f05x = params.getLayer05x();
        if (f05x != null)
            f05x.release();

        params.setLayer1x(null);
        params.setLayer075x(null);
        params.setLayer05x(null);

        if (params.getMaskTexture() != null) {
            // The work target is tied to showing the placed texture, so it goes back to the pool
            // with it.
            sceneParams.recycle(workTarget);
            workTarget = null;
            params.getMaskTexture().release();
            params.setMaskTexture(null);
            params.setMaskPosition(null);
        }

        params.hidden = false;
    }

    /**
     * Composites the input through the mask into a default pooled target and returns it. A
     * non-null work target is applied as a second, intermediate mask: during a stroke it carries
     * the live stroke at brush opacity, and with a placed mask texture it carries that texture at
     * full alpha.
     */
    @Override
    public Framebuffer apply(EffectParams c, Framebuffer input) {
        EraserParams params = (EraserParams) c;
        sourceTexture = params.getSoftBrushTexture();

        Framebuffer out = sceneParams.obtainDefault();
        Framebuffer mask = params.getMask();

        if (mask == null) {
            mask = new Framebuffer();
            mask.allocateWithMsaa(sceneParams.width, sceneParams.height, PixelFormat.RED, false);
            mask.clear(0, 0, 0, 1);
            params.values.put(EraserParams.Param.MASK, mask);
        }

        // Three states: no placed mask texture; a placed texture while the crop layer is hidden,
        // which is stamped into the mask; and a placed texture on a visible layer, which is
        // redrawn into the work target as a preview.
        if (params.getMaskTexture() == null)
        {
            // Outside a drag, a leftover work target is returned so the composite below stops
            // applying it.
            if (params.getDragStatus() == EraserParams.DragStatus.NONE &&
                workTarget != null)
            {
                sceneParams.recycle(workTarget);
                workTarget = null;
            }
        }
        else if (!params.cropRect.visible)
        {
            commitStroke(params);
        }
        else
        {
            Texture maskTexture = params.getMaskTexture();
            // First placement fits the texture inside the current size and centres it: a 500x500
            // texture in a 1000x800 view gets scale min(2, 1.6) = 1.6 at (500, 400).
            if (params.getMaskPosition() == null) {
                Transform position = new Transform();
                float scale = Math.min(
                    (float) currentWidth / maskTexture.width,
                    (float) currentHeight / maskTexture.height);
                float x = currentWidth / 2f;
                float y = currentHeight / 2f;
                position.setScale(scale);
                position.x = x;
                position.y = y;
                params.values.put(EraserParams.Param.MASK_POSITION, position);
            }
            if (workTarget == null)
                workTarget = sceneParams.obtainKeyed(1, PixelFormat.RED);
            drawTextureAt(params, workTarget, true);
        }

        // Full-scene quad; the mask-apply shader combines image, mask and the optional
        // intermediate mask.
        resetMatrix();
        GLES20.glUseProgram(maskApplyProgram.programId);
        GLES20.glUniformMatrix4fv(maskApplyProgram.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
        GLES20.glUniformMatrix4fv(maskApplyProgram.uniformLocation("u_ModelM"), 1, false, model.values, 0);
        maskApplyProgram.bindTexture("u_Image", 0, input.getTexture());
        maskApplyProgram.bindTexture("u_Mask", 1, params.getMask().getTexture());
        if (workTarget != null) {
            maskApplyProgram.bindTexture("u_InterMask", 2, workTarget.getTexture());
            GLES20.glUniform1i(maskApplyProgram.uniformLocation("u_ApplyInterMask"), 1);
            // RESTORE tells the shader to take the intermediate mask back out of the mask instead
            // of adding it.
            GLES20.glUniform1i(maskApplyProgram.uniformLocation("u_Restore"),
                (params.getBrushMode() == EraserParams.BrushMode.RESTORE) ? 1 : 0);
            // The live stroke shows at the brush opacity, matching what blendLayer will commit at
            // the end step; a placed texture shows at full strength.
            GLES20.glUniform1f(maskApplyProgram.uniformLocation("u_InterMaskAlpha"),
                params.getMaskTexture() == null ? params.getOpacity() : 1f);
        }
        else {
            GLES20.glUniform1i(maskApplyProgram.uniformLocation("u_ApplyInterMask"), 0);
        }
        quad.bindAttributes(maskApplyProgram);
        out.drawWith(quad);

        return out;
    }

    /**
     * Hands the params to drawStroke, which acts on their drag status and action.
     */
    @Override
    public void reset(EffectParams c) {
        drawStroke((EraserParams) c);
    }

    /**
     * When the pool changes, the work target goes back to the pool it came from before the base
     * class switches, so it is never recycled into a different pool.
     */
    @Override
    public void updateSize(FramebufferPool pool) {
        FramebufferPool current = sceneParams;
        if (current != null && current != pool) {
            current.recycle(workTarget);
            workTarget = null;
        }
        super.updateSize(pool);
    }

    /**
     * Runs one step of the eraser state machine chosen by the drag-status ordinal: 0 runs a
     * history action, 1 begins a stroke, 2 extends it, 3 ends and commits it. Steps 0 and 3 set
     * the status back to NONE. Nothing happens while the mask is missing.
     */
    public void drawStroke(EraserParams params) {
        final EraserParams.Param DRAG_STATUS = EraserParams.Param.DRAG_STATUS;

        if (params.getMask() == null)
            return;

        // Switches to the crop layer's pool so pooled targets match its size.
        updateSize(params.cropRect.pool);

        sourceTexture = params.getSoftBrushTexture();
        switch (params.getDragStatus().ordinal()) {
            case 0: {
                // No drag in progress: run the requested history action
                EraserParams.BrushMode maskMode = EraserParams.BrushMode.MASK;
                // Action ordinals: 1 redo, 2 undo, 3 solid fill, 4 commit the placed texture, 5
                // clear; any other ordinal changes nothing but the drag status.
                int action = ((EraserParams.Action) params.values.get(EraserParams.Param.ACTION)).ordinal();
                switch (action) {
                    case 1: {
                        // Redo
                        if (params.getBrushMode() == maskMode) {
                            LinkedList<TextureRegion> redo = params.getMaskRedo();
                            LinkedList<TextureRegion> undo = params.getMaskUndo();
                            Framebuffer mask = params.getMask();
                            if (!redo.isEmpty()) {
                                TextureRegion region = redo.removeLast();
                                undo.add(region);
                                params.notifyMaskRedoChanged();
                                params.notifyMaskUndoChanged();
                                workTarget = sceneParams.obtainKeyed(1, PixelFormat.RED);
                                GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
                                // GL_ONE_MINUS_DST_COLOR with GL_ONE yields src times (1 minus
                                // dst) plus dst, so values only grow toward 1.
                                GLES20.glBlendFunc(GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_ONE);
                                mask.saveState();
                                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mask.framebufferId);
                                GLES20.glViewport(0, 0, mask.width, mask.height);
                                GLES30.glDrawBuffers(mask.attachmentIds.length, mask.attachmentIds, 0);
                                redoStroke(region);
                                mask.restoreViewport();
                                GLUtils2.resetBlend();
                                sceneParams.recycle(workTarget);
                                workTarget = null;
                            }
                        } else {
                            // Brush redo replays one op into the mask; applyPending then returns
                            // it to the undo history, folding the oldest op into the backup if the
                            // history is full.
                            LinkedList<BrushOp> redo = params.getRedo();
                            Framebuffer mask = params.getMask();
                            if (!redo.isEmpty()) {
                                activeBrushOp = redo.removeLast();
                                params.notifyRedoChanged();
                                // The work target has to be live before applyPending, which may
                                // replay the oldest op through it.
                                Framebuffer target = workTarget = sceneParams.obtainKeyed(1, PixelFormat.RED);
                                // Soft strokes are rebuilt in the work target and blended into the
                                // mask at the op's own opacity and mode; magic ops draw their
                                // cropped mask region straight into the mask.
                                if (activeBrushOp.type != EraserParams.BrushType.MAGIC) {
                                    target.drawWith(() -> drawBrushOp(activeBrushOp));
                                    BrushOp op = activeBrushOp;
                                    blendLayer(mask, op.size, op.mode);
                                } else {
                                    mask.saveState();
                                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mask.framebufferId);
                                    GLES20.glViewport(0, 0, mask.width, mask.height);
                                    GLES30.glDrawBuffers(mask.attachmentIds.length, mask.attachmentIds, 0);
                                    drawBrushOp(activeBrushOp);
                                    mask.restoreViewport();
                                }
                                applyPending(params);
                                sceneParams.recycle(workTarget);
                                workTarget = null;
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Undo: rebuild the mask from the backup and the remaining history
                        if (params.getBrushMode() == maskMode) {
                            LinkedList<TextureRegion> undo = params.getMaskUndo();
                            LinkedList<TextureRegion> redo = params.getMaskRedo();
                            Framebuffer backup = params.getMaskBackup();
                            Framebuffer mask = params.getMask();
                            if (!undo.isEmpty()) {
                                // Redo holds at most five; the oldest entry is dropped to make
                                // room.
                                if (redo.size() == 5) {
                                    redo.removeFirst();
                                }
                                redo.add(undo.removeLast());
                                params.notifyMaskRedoChanged();
                                params.notifyMaskUndoChanged();
                                workTarget = sceneParams.obtainKeyed(1, PixelFormat.RED);
                                // The backup holds everything folded out of the undo history; with
                                // none, the rebuild starts from zero.
                                if (backup == null) {
                                    mask.clear(0, 0, 0, 0);
                                } else {
                                    mask.blitTo(backup);
                                }
                                GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
                                GLES20.glBlendFunc(GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_ONE);
                                // Remaining regions are stamped back oldest first, reproducing the
                                // mask as it was before the undone entry.
                                for (TextureRegion region : undo) {
                                    mask.saveState();
                                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mask.framebufferId);
                                    GLES20.glViewport(0, 0, mask.width, mask.height);
                                    GLES30.glDrawBuffers(mask.attachmentIds.length, mask.attachmentIds, 0);
                                    undoStroke(region);
                                    mask.restoreViewport();
                                }
                                GLUtils2.resetBlend();
                                sceneParams.recycle(workTarget);
                                workTarget = null;
                            }
                        } else {
                            LinkedList<BrushOp> undo = params.getUndo();
                            LinkedList<BrushOp> redo = params.getRedo();
                            Framebuffer backup = params.getMaskBackup();
                            Framebuffer mask = params.getMask();
                            if (!undo.isEmpty()) {
                                if (redo.size() == 5) {
                                    redo.removeFirst();
                                }
                                redo.add(undo.removeLast());
                                params.notifyRedoChanged();
                                params.notifyUndoChanged();
                                // Needed for replaying soft strokes and for nothing else in this
                                // branch.
                                workTarget = sceneParams.obtainKeyed(1, PixelFormat.RED);
                                if (backup == null) {
                                    mask.clear(0, 0, 0, 0);
                                } else {
                                    mask.blitTo(backup);
                                }
                                // Same replay as brush redo, applied to every op still on the undo
                                // history in order.
                                for (BrushOp op : undo) {
                                    if (op.type != EraserParams.BrushType.MAGIC) {
                                        workTarget.drawWith(() -> drawBrushOp(op));
                                        blendLayer(mask, op.size, op.mode);
                                        continue;
                                    }
                                    mask.saveState();
                                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mask.framebufferId);
                                    GLES20.glViewport(0, 0, mask.width, mask.height);
                                    GLES30.glDrawBuffers(mask.attachmentIds.length, mask.attachmentIds, 0);
                                    drawBrushOp(op);
                                    mask.restoreViewport();
                                }
                                sceneParams.recycle(workTarget);
                                workTarget = null;
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Draw the solid brush over the whole mask
                        Framebuffer mask = params.getMask();
                        // The quad spans the whole mask. With GL_ONE_MINUS_DST_COLOR and GL_ZERO
                        // the result is the shader output times (1 minus the current value):
                        // output 1 over a value of 0.3 leaves 0.7.
                        model.reset();
                        model.scale(mask.width, mask.height, 1.0f);
                        GLES20.glUseProgram(solidBrushProgram.programId);
                        GLES20.glUniformMatrix4fv(solidBrushProgram.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
                        GLES20.glUniformMatrix4fv(solidBrushProgram.uniformLocation("u_ModelM"), 1, false, model.values, 0);
                        quad.bindAttributes(solidBrushProgram);
                        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
                        GLES20.glBlendFunc(GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_ZERO);
                        mask.drawWithoutClear(quad);
                        GLUtils2.resetBlend();
                        // The result becomes the backup and the brush histories are emptied, so a
                        // brush undo rebuilds from this state.
                        saveMaskBackup(params);
                        params.clearUndo();
                        params.clearRedo();
                        break;
                    }
                    case 4:
                        commitStroke(params);
                        break;
                    case 5: {
                        // Clear the mask and all history
                        if (params.getMaskBackup() != null) {
                            params.getMaskBackup().release();
                            params.setMaskBackup(null);
                        }
                        // Red zero everywhere, the same state a new mask starts in.
                        params.getMask().clear(0, 0, 0, 1);
                        params.clearUndo();
                        params.clearRedo();
                        params.clearMaskUndo();
                        params.clearMaskRedo();
                        break;
                    }
                }
                // Any action, including an unknown ordinal, leaves the status at NONE.
                params.values.put(DRAG_STATUS, EraserParams.DragStatus.NONE);
                break;
            }
            case 1:
                // Init work target
                workTarget = sceneParams.obtainKeyed(1, PixelFormat.RED);
                workTarget.clear(0, 0, 0, 1);
                // Brush type ordinal 0 records soft dabs, 1 records a magic fill; pending stays
                // false until a move draws.
                switch (params.getBrushType().ordinal()) {
                    case 0:
                        activeBrushOp = new StrokeBrushOp(params);
                        break;
                    case 1:
                        activeBrushOp = new MagicBrushOp(params);
                        break;
                }
                pending = false;
                break;
            case 2:
                pending = true;
                switch (params.getBrushType().ordinal()) {
                    case 0: {
                        // Overlapping dabs combine as src times (1 minus dst) plus dst: two dabs
                        // of 0.5 give 0.75, never more than 1.
                        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
                        GLES20.glBlendFunc(GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_ONE);
                        final Framebuffer fb = workTarget;
                        fb.saveState();
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fb.framebufferId);
                        GLES20.glViewport(0, 0, fb.width, fb.height);
                        GLES30.glDrawBuffers(fb.attachmentIds.length, fb.attachmentIds, 0);

                        drawSmoothStroke(params);
                        fb.restoreViewport();
                        GLUtils2.resetBlend();
                        break;
                    }
                    case 1: {
                        Point2 position = params.getNextPoint();
                        int size = (int) DensityUtils.remap(0.0F, 1.0F, EraserParams.MIN_RADIUS, EraserParams.DEFAULT_RADIUS, params.getRadius());
                        LayerBase layerBase = params.cropRect;
                        // How far the view is zoomed relative to the base transform; the size in
                        // layer pixels is divided by it and kept at least 1.
                        float viewScale = layerBase.viewTransform.scale / layerBase.baseTransform.scale;
                        size = (int) Math.max(size / viewScale, 1f);
                        // Side of the averaging square for the start colour: the parameter times
                        // 20, at least 1.
                        int avgRadius = (int) Math.max(((Float) params.values.get(EraserParams.Param.MAGIC_BRUSH_AVG_COLOR_RADIUS)).floatValue() * 20.0F, 1.0F);
                        Framebuffer layer;
                        // Zoomed in further, a larger copy is sampled: below 2 the 0.25 copy,
                        // below 3 the 0.5 copy, otherwise the 0.75 copy; viewScale 2.5 picks 0.5.
                        if (viewScale < 2f) {
                            scale = 0.25f;
                            layer = params.getLayer05x();
                        }
                        else if (viewScale < 3f) {
                            scale = 0.50f;
                            layer = params.getLayer075x();
                        }
                        else {
                            scale = 0.75f;
                            layer = params.getLayer1x();
                        }

                        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
                        GLES20.glBlendFunc(GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_ONE);
                        final Framebuffer target = workTarget;
                        target.saveState();
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.framebufferId);
                        GLES20.glViewport(0, 0, target.width, target.height);
                        GLES30.glDrawBuffers(target.attachmentIds.length, target.attachmentIds, 0);

                        // Spans land in the work target under the same additive blend as soft
                        // dabs.
                        applyMagicBrush(layer, position, size, avgRadius, params);
                        target.restoreViewport();

                        GLUtils2.resetBlend();
                        break;
                    }
                }
                break;
            case 3:
                if (pending) {
                    boolean magicBrush = params.getBrushType() == EraserParams.BrushType.MAGIC;
                    MagicBrushOp magicBrushOp = magicBrush ? (MagicBrushOp) activeBrushOp : null;
                    // A magic stroke whose fills never ran has no dirty rect and is dropped
                    // without touching either history.
                    if (!magicBrush || magicBrushOp.dirty != null) {
                        // Brush undo rebuilds from the backup and brush ops alone, so any
                        // placed-texture history is first flattened into the backup and cleared.
                        if (!params.getMaskUndo().isEmpty()) {
                            saveMaskBackup(params);
                            params.clearMaskUndo();
                        }
                        params.clearMaskRedo();
                        // One separable blur pass over the spans before blending: vertical into
                        // tmp, then horizontal back into the work target.
                        if (magicBrush) {
                            int w = workTarget.width;
                            int h = workTarget.height;
                            model.reset();
                            model.scale(w, h, 1);
                            GLES20.glUseProgram(blurProgram.programId);
                            GLES20.glUniformMatrix4fv(blurProgram.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
                            GLES20.glUniformMatrix4fv(blurProgram.uniformLocation("u_ModelM"), 1, false, model.values, 0);
                            GLES20.glUniform2f(blurProgram.uniformLocation("u_Resolution"), w, h);
                            GLES20.glUniform1i(blurProgram.uniformLocation("u_Type"), 0);

                            quad.bindAttributes(blurProgram);

                            float radius = 1f;

                            // tmp holds the vertical pass; both passes reuse the program, model
                            // and resolution set above.
                            Framebuffer tmp = sceneParams.obtainKeyed(1, PixelFormat.RED);
                            Texture input = workTarget.getTexture();
                            for (int i = 0; i < 1; i++) {
                                GLES20.glUniform2f(blurProgram.uniformLocation("u_Direction"), 0, radius);
                                blurProgram.bindTexture("u_Texture", 0, input);
                                tmp.drawWith(quad);
                                Texture step1 = tmp.getTexture();

                                GLES20.glUniformMatrix4fv(blurProgram.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
                                GLES20.glUniform2f(blurProgram.uniformLocation("u_Direction"), radius, 0);
                                blurProgram.bindTexture("u_Texture", 0, step1);
                                workTarget.drawWith(quad);
                                input = workTarget.getTexture();
                                radius -= 0.20f;
                            }
                            sceneParams.recycle(tmp);
                        }
                        // The stroke enters the mask at the brush opacity, applyPending records
                        // it, and redo is emptied because the history now continues from a new op.
                        blendLayer(params.getMask(), params.getOpacity(), params.getBrushMode());
                        applyPending(params);
                        params.clearRedo();
                    }
                    pending = false;
                }
                // Runs whether or not anything was committed, so the work target never outlives
                // the stroke.
                sceneParams.recycle(workTarget);
                workTarget = null;
                params.values.put(DRAG_STATUS, EraserParams.DragStatus.NONE);
                break;
        }
    }

    /**
     * Fills the gap from the last to the next pointer point with dabs spaced an eighth of the
     * radius apart, recording each in the active StrokeBrushOp so undo and redo can replay it. The
     * radius is the brush fraction times MAX_RADIUS divided by both view and base scale, at least
     * 1 pixel. The active op has to be a StrokeBrushOp.
     */
    public void drawSmoothStroke(EraserParams params)
    {
        Point2 lastPoint = params.getLastPoint();
        Point2 nextPoint = params.getNextPoint();
        LayerBase baseLayer = params.cropRect;
        float radius = Math.max(
                params.getRadius() * EraserParams.MAX_RADIUS / baseLayer.viewTransform.scale / baseLayer.baseTransform.scale,
                1f);

        float pullSize = radius * 0.125f;
        float distance = lastPoint.distanceTo(nextPoint);
        if (distance != 0) {
            float nx = (nextPoint.x - lastPoint.x) / distance;
            float ny = (nextPoint.y - lastPoint.y) / distance;
            // Dabs sit at i times pullSize for i below ceil(distance / pullSize): radius 16 gives
            // pullSize 2, and a distance of 5 gives dabs at 0, 2 and 4 along the segment.
            int pullCount = (int) Math.ceil(distance / pullSize);

            for (int i = 0; i < pullCount; ++i) {
                float x = nx * i * pullSize + lastPoint.x;
                float y = ny * i * pullSize + lastPoint.y;
                // The transform's scale is the dab diameter, twice the radius.
                Transform point = new Transform(x, y, radius * 2f);
                StrokeBrushOp op = (StrokeBrushOp) activeBrushOp;
                op.textures.add(brushQuad);
                op.points.add(point);
                // The op's radius field, taken from hardness, is what drawDab receives as its
                // alpha.
                drawDab(brushQuad, point, params.getBrushType(), ((StrokeBrushOp) activeBrushOp).radius);
            }
        } else {
            // With no movement one dab still lands on the point.
            Transform point = new Transform(lastPoint.x, lastPoint.y, radius * 2f);
            StrokeBrushOp op = (StrokeBrushOp) activeBrushOp;
            op.textures.add(brushQuad);
            op.points.add(point);
            drawDab(brushQuad, point, params.getBrushType(), ((StrokeBrushOp) activeBrushOp).radius);
        }
    }

    /**
     * Flood-fills from the point in the sampled copy; only a fill that ran grows the op's dirty
     * rect, which later decides whether the stroke is kept and which mask area is saved with it.
     */
    public void applyMagicBrush(Framebuffer src, Point2 position, int radius, int avgRadius, EraserParams params) {
        if (fillRegion(src, position, radius, avgRadius, params.getMagicBrushThreshold())) {
            ((MagicBrushOp)activeBrushOp).expandDirty(position, radius);
        }
    }

    /**
     * Renders src stretched into a new RGBA framebuffer of its size times scale, truncated
     * (1000x750 at 0.25 gives 250x187), with a projection of the new size so the quad fills it.
     * Nearest filtering is set on the result, which the caller owns and releases.
     */
    public final Framebuffer resize(Framebuffer src, float scale)
    {
        int newWidth = (int) (src.width * scale);
        int newHeight = (int) (src.height * scale);
        float x = newWidth;
        float y = newHeight;
        Matrix4 maskModel = Matrix4.identity();
        Matrix.scaleM(maskModel.values, 0, x, y, 1f);
        Matrix4 maskProjection = Matrix4.ortho(0, x, 0, y, 0, 1);

        Framebuffer out = new Framebuffer();
        out.allocateWithMsaa(newWidth, newHeight, PixelFormat.RGBA, false);
        GLES20.glUseProgram(shapeProgram.programId);
        GLES20.glUniformMatrix4fv(shapeProgram.uniformLocation("u_ProjM"), 1, false, maskProjection.values, 0);
        GLES20.glUniformMatrix4fv(shapeProgram.uniformLocation("u_ModelM"), 1, false, maskModel.values, 0);
        shapeProgram.bindTexture("u_Texture", 0, src.getTexture());
        GLES20.glUniform1f(shapeProgram.uniformLocation("u_Opacity"), 1.0f);
        quad.bindAttributes(shapeProgram);
        out.drawWith(quad);

        Texture texture = out.getTexture();
        texture.bind();
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                (texture.minFilter = GLMinFilter.NEAREST).value);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                (texture.magFilter = GLMagFilter.NEAREST).value);
        texture.unbind();

        return out;
    }

    /**
     * Redo, undo and folding into the backup all draw a region the same way: its texture over its
     * clip, into whatever framebuffer is bound.
     */
    public void redoStroke(TextureRegion op) {
        drawRect(op.layer, op.clip);
    }

    public void undoStroke(TextureRegion op) {
        drawRect(op.layer, op.clip);
    }

    public void drawStrokeRegion(TextureRegion op) {
        drawRect(op.layer, op.clip);
    }

    /**
     * Draws the texture over rect in the bound framebuffer at full opacity under the current blend
     * state; callers bind the target and set the blend first.
     */
    public final void drawRect(Texture texture, Rect rect) {
        model.reset();
        model.translate(rect.left, rect.top, 0);
        model.scale(rect.width(), rect.height(), 1);
        GLES20.glUseProgram(shapeProgram.programId);
        GLES20.glUniformMatrix4fv(shapeProgram.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
        GLES20.glUniformMatrix4fv(shapeProgram.uniformLocation("u_ModelM"), 1, false, model.values, 0);
        shapeProgram.bindTexture("u_Texture", 0, texture);
        GLES20.glUniform1f(shapeProgram.uniformLocation("u_Opacity"), 1);
        quad.bindAttributes(shapeProgram);
        quad.draw();
    }

    /**
     * Only brush type ordinal 0 draws; other types leave the target as it was. The dab is placed
     * at the point and scaled to its diameter, with opacity as u_Alpha and a u_Pow of 2 passed to
     * the program.
     */
    public final void drawDab(Mesh mesh, Transform point, EraserParams.BrushType brushType, float opacity) {
        model.reset();
        model.translate(point.x, point.y, 0);
        model.scale(point.scale, point.scale, 1);
        if (brushType.ordinal() == 0) {
            GLES20.glUseProgram(redProgram.programId);
            GLES20.glUniformMatrix4fv(redProgram.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
            GLES20.glUniformMatrix4fv(redProgram.uniformLocation("u_ModelM"), 1, false, model.values, 0);
            redProgram.bindTexture("u_Texture", 0, sourceTexture);
            GLES20.glUniform1f(redProgram.uniformLocation("u_Alpha"), opacity);
            GLES20.glUniform1f(redProgram.uniformLocation("u_Pow"), 2f);
            mesh.bindAttributes(redProgram);
            mesh.draw();
        }
    }

    /**
     * Replays a recorded op into the bound framebuffer: soft strokes redraw every dab under the
     * additive blend, magic ops redraw their cropped mask texture at the dirty rect.
     */
    public final void drawBrushOp(BrushOp op) {
        switch (op.type.ordinal()) {
            case 0:
                StrokeBrushOp brushOp = (StrokeBrushOp) op;
                GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
                GLES20.glBlendFunc(GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_ONE);
                List<Mesh> textures = brushOp.textures;
                List<Transform> points = brushOp.points;
                // drawSmoothStroke adds to points and textures together, so index i matches in
                // both.
                for (int i = 0; i < textures.size(); ++i) {
                    drawDab(textures.get(i),
                        points.get(i),
                        brushOp.type,
                        brushOp.radius);
                }
                break;
            case 1:
                MagicBrushOp magicBrushOp = (MagicBrushOp) op;
                drawRect(magicBrushOp.layer, magicBrushOp.dirty);
                break;
        }
    }

    /**
     * Draws the placed mask texture centred on its position, rotated and scaled by its transform,
     * into dst. true goes through drawWith for the preview; false goes through drawWithoutClear,
     * which commitStroke uses to stamp into the existing mask.
     */
    public final void drawTextureAt(EraserParams params, Framebuffer dst, boolean blend)
    {
        Texture texture = params.getMaskTexture();
        float x = params.getMaskPosition().x;
        float y = params.getMaskPosition().y;
        model.reset();
        model.translate(x, y, 0);
        model.rotate(params.getMaskPosition().rotation, 0, 0, 1);
        model.scale(
                texture.width * params.getMaskPosition().scale,
                texture.height * params.getMaskPosition().scale,
                0);

        GLES20.glUseProgram(shapeProgram.programId);
        GLES20.glUniformMatrix4fv(shapeProgram.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
        GLES20.glUniformMatrix4fv(shapeProgram.uniformLocation("u_ModelM"), 1, false, model.values, 0);
        shapeProgram.bindTexture("u_Texture", 0, texture);
        GLES20.glUniform1f(shapeProgram.uniformLocation("u_Opacity"), 1f);
        QuadGeometry.centeredQuad.bindAttributes(shapeProgram);
        if (blend)
            dst.drawWith(QuadGeometry.centeredQuad);
        else
            dst.drawWithoutClear(QuadGeometry.centeredQuad);
    }

    /**
     * Stamps the placed mask texture into the mask and records the changed area as a mask-history
     * entry. A non-empty brush history is first flattened into the backup, since mask undo
     * rebuilds from the backup and mask regions only.
     */
    public final void commitStroke(EraserParams params)
    {
        if (!params.getUndo().isEmpty()) {
            saveMaskBackup(params);
            params.clearUndo();
        }
        // A new stamp ends the redo path of both histories.
        params.clearRedo();
        params.clearMaskRedo();

        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
        GLES20.glBlendFunc(GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_ONE);
        drawTextureAt(params, params.getMask(), false);
        GLUtils2.resetBlend();

        Transform position = params.getMaskPosition();
        Texture texture = params.getMaskTexture();
        float hw = texture.width * position.scale / 2f;
        float hh = texture.height * position.scale / 2f;
        // The rect is centred on the position at the texture's placed size. It is clipped to the
        // view when the two overlap.
        Rect target = new Rect((int) (position.x - hw), (int) (position.y - hh), (int) (position.x + hw), (int) (position.y + hh));
        // Position (400, 300), a 200x100 texture and scale 2 give hw 200 and hh 100, so the rect
        // is (200, 200, 600, 400); a 500x500 view clips it to (200, 200, 500, 400).
        Rect bounds = new Rect(0, 0, currentWidth, currentHeight);
        if (bounds.intersect(target))
            target = bounds;
        // The crop is taken after stamping, so replaying it brings back this state of the area.
        TextureRegion region = new TextureRegion(cropLayer(params, target), target);
        LinkedList<TextureRegion> undo = params.getMaskUndo();

        // With five entries already, the oldest is stamped into the backup, created on first use,
        // and its texture released, keeping the history at five.
        if (undo.size() == 5)
        {
            Framebuffer backup = params.getMaskBackup();
            if (backup == null)
            {
                backup = new Framebuffer();
                backup.allocateWithMsaa(sceneParams.width, sceneParams.height, PixelFormat.RED, false);
                backup.clear(0, 0, 0, 1);
                params.values.put(EraserParams.Param.MASK_BACKUP, backup);
            }

            TextureRegion dispose = undo.removeFirst();
            backup.saveState();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, backup.framebufferId);
            GLES20.glViewport(0, 0, backup.width, backup.height);
            GLES30.glDrawBuffers(backup.attachmentIds.length, backup.attachmentIds, 0);
            drawStrokeRegion(dispose);
            backup.restoreViewport();
            dispose.layer.release();
        }
        undo.add(region);

        params.notifyMaskUndoChanged();
    }

    /**
     * Copies the clip part of the mask into a new clip-sized RED texture and returns only the
     * texture. Texture coordinates are the clip edges over the mask size: clip (200, 200, 500,
     * 400) of a 1000x800 mask samples u 0.2 to 0.5 and v 0.25 to 0.5.
     */
    public final Texture cropLayer(EraserParams params, Rect clip)
    {
        Framebuffer mask = params.getMask();
        Texture maskTexture = mask.getTexture();

        Framebuffer out = new Framebuffer();
        out.allocateWithMsaa(clip.width(), clip.height(), PixelFormat.RED, false);

        int width = mask.width;
        int height = mask.height;
        Matrix4 maskModel = Matrix4.identity();
        maskModel.scale(width, height, 1f);
        float left = clip.left / (float) width;
        float top = clip.top / (float) height;
        float right = clip.right / (float) width;
        float bottom = clip.bottom / (float) height;

        Mesh maskCoords = new Mesh(QuadGeometry.fullVertices, QuadGeometry.indices, new float[] {
            left, top, left, bottom, right, bottom, right, top
        });

        // Projection and model both span the whole mask, so the quad fills the clip-sized output.
        Matrix4 maskProjection = Matrix4.ortho(0, width, 0, height, 0, 1);
        GLES20.glUseProgram(shapeProgram.programId);
        GLES20.glUniformMatrix4fv(shapeProgram.uniformLocation("u_ProjM"), 1, false, maskProjection.values, 0);
        GLES20.glUniformMatrix4fv(shapeProgram.uniformLocation("u_ModelM"), 1, false, maskModel.values, 0);
        shapeProgram.bindTexture("u_Texture", 0, maskTexture);
        GLES20.glUniform1f(shapeProgram.uniformLocation("u_Opacity"), 1.0f);
        maskCoords.bindAttributes(shapeProgram);
        out.drawWith(maskCoords);

        // Delete the framebuffer objects but keep the texture
        int framebufferId = out.framebufferId;
        if (framebufferId != -1) {
            GLES20.glDeleteFramebuffers(1, new int[] {framebufferId}, 0);
            out.framebufferId = -1;
        }
        if (out.multisampled) {
            GLES20.glDeleteFramebuffers(1, new int[] {out.msaaFramebuffer}, 0);
            GLES20.glDeleteRenderbuffers(1, new int[] {out.msaaRenderbuffer}, 0);
            out.msaaFramebuffer = -1;
            out.msaaRenderbuffer = -1;
        }

        // The caller owns the texture; history entries release it when they are dropped.
        return out.textures[0];
    }

    /**
     * Copies the current mask into the backup, creating a cleared one first if needed; undo
     * rebuilds start from this copy.
     */
    public final void saveMaskBackup(EraserParams params)
    {
        Framebuffer backup = params.getMaskBackup();
        if (backup == null)
        {
            backup = new Framebuffer();
            backup.allocateWithMsaa(sceneParams.width, sceneParams.height, PixelFormat.RED, false);
            backup.clear(0, 0, 0, 1);
            params.values.put(EraserParams.Param.MASK_BACKUP, backup);
        }

        backup.blitTo(params.getMask());
    }

    /**
     * Pushes activeBrushOp onto the brush undo history and sets it to null. When the history
     * already holds five, the oldest op is replayed into workTarget, blended into the backup at
     * its own opacity and mode, then released, so workTarget must be a live pooled target here.
     */
    public final void applyPending(EraserParams params)
    {
        LinkedList<BrushOp> undo = params.getUndo();
        if (undo.size() == 5)
        {
            Framebuffer maskBackup = params.getMaskBackup();
            if (maskBackup == null)
            {
                maskBackup = new Framebuffer();
                maskBackup.allocateWithMsaa(sceneParams.width, sceneParams.height, PixelFormat.RED, false);
                maskBackup.clear(0, 0, 0, 1);
                params.values.put(EraserParams.Param.MASK_BACKUP, maskBackup);
            }

            BrushOp dispose = undo.removeFirst();
            GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
            GLES20.glBlendFunc(GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_ONE);
            workTarget.drawWith(() -> drawBrushOp(dispose));
            blendLayer(maskBackup, dispose.size, dispose.mode);
            dispose.release();
        }

        if (activeBrushOp.type == EraserParams.BrushType.MAGIC) {
            MagicBrushOp magicOp = (MagicBrushOp) activeBrushOp;
            // A magic op gets its layer on first commit: the mask over its dirty rect after the
            // stroke was blended in. Its size becomes 1 because the crop already carries the
            // stroke's opacity, so folding it into the backup later uses full alpha.
            if (magicOp.layer == null) {
                magicOp.size = 1f;
                Rect dirty = magicOp.dirty;
                // Without a dirty rect nothing is recorded and the op is discarded.
                if (dirty == null) {
                    activeBrushOp = null;
                    return;
                }
                magicOp.layer = cropLayer(params, dirty);
            }
        }

        undo.add(activeBrushOp);
        params.notifyUndoChanged();
        activeBrushOp = null;
    }

    /**
     * Blends the work target into layer in two passes: first into a pooled temp, scaled by alpha
     * through GL_CONSTANT_ALPHA, then from temp into layer. Any mode but RESTORE gives temp times
     * (1 minus layer) plus layer; RESTORE uses reverse subtract with GL_DST_COLOR, giving layer
     * minus temp times layer. With layer 0.6 and temp 0.5 these are 0.8 and 0.3. workTarget must
     * be non-null.
     */
    public final void blendLayer(Framebuffer layer, float alpha, EraserParams.BrushMode brushMode)
    {
        Framebuffer temp = sceneParams.obtainKeyed(1, PixelFormat.RED);
        resetMatrix();

        // The shared blend colour keeps its RGB; only its alpha field is overwritten.
        ColorValue blendColor = GLUtils2.blendColor;
        blendColor.alpha = alpha;
        GLES20.glBlendColor(blendColor.red, blendColor.green, blendColor.blue, alpha);

        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
        GLES20.glBlendFunc(GLES20.GL_CONSTANT_ALPHA, GLES20.GL_ONE);
        GLES20.glUseProgram(shapeProgram.programId);
        GLES20.glUniformMatrix4fv(shapeProgram.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
        GLES20.glUniformMatrix4fv(shapeProgram.uniformLocation("u_ModelM"), 1, false, model.values, 0);
        GLES20.glUniform1f(shapeProgram.uniformLocation("u_Opacity"), 1);
        shapeProgram.bindTexture("u_Texture", 0, workTarget.getTexture());
        quad.bindAttributes(shapeProgram);
        temp.drawWith(quad);

        int blendFunc = brushMode == EraserParams.BrushMode.RESTORE ?
            GLES20.GL_DST_COLOR : GLES20.GL_ONE_MINUS_DST_COLOR;
        GLES20.glBlendEquation(brushMode == EraserParams.BrushMode.RESTORE ?
            GLES20.GL_FUNC_REVERSE_SUBTRACT : GLES20.GL_FUNC_ADD);
        GLES20.glBlendFunc(blendFunc, GLES20.GL_ONE);
        shapeProgram.bindTexture("u_Texture", 0, temp.getTexture());
        layer.drawWithoutClear(quad);
        sceneParams.recycle(temp);
        GLUtils2.resetBlend();
    }

    /**
     * Draws a solid-brush quad at (x, y) of the given size in the bound framebuffer; floodFill
     * calls it for each filled span.
     */
    public final void drawQuadAt(float x, float y, float width, float height) {
        model.reset();
        Matrix.translateM(model.values, 0, x, y, 0);
        Matrix.scaleM(model.values, 0, width, height, 1);
        GLES20.glUseProgram(solidBrushProgram.programId);
        GLES20.glUniformMatrix4fv(solidBrushProgram.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
        GLES20.glUniformMatrix4fv(solidBrushProgram.uniformLocation("u_ModelM"), 1, false, model.values, 0);
        fullQuad.bindAttributes(solidBrushProgram);
        fullQuad.draw();
    }

    /**
     * Scales the model to the scene size so the shared quad covers the whole scene.
     */
    public final void resetMatrix()
    {
        model.reset();
        model.scale(sceneParams.width, sceneParams.height, 1.0f);
    }

    /**
     * Magic fill record: dirty is the union of the areas its fills touched, clamped to the mask
     * size read at creation, and layer is the mask cropped to dirty, set by applyPending.
     */
    public class MagicBrushOp extends BrushOp {
        public Texture layer;
        public Rect dirty;
        public int width;
        public int height;

        public MagicBrushOp(EraserParams params) {
            super(params);
            Framebuffer mask = params.getMask();
            width = mask.width;
            height = mask.height;
        }

        @Override
        public void release() {
            layer.release();
        }

        /**
         * Adds a square of side 2 times (bufferSize + 2) centred on the point, clamped to the
         * mask; a square wholly outside leaves dirty unchanged. Point (10, 50) with size 8 adds
         * (0, 40, 20, 60).
         */
        public void expandDirty(Point2 position, int bufferSize) {
            bufferSize += 2;
            int x = (int) (position.x - bufferSize);
            int y = (int) (position.y - bufferSize);
            int s = bufferSize * 2;
            Rect rect = new Rect(x, y, x + s, y + s);
            Rect bounds = new Rect( 0, 0, width, height);

            // intersect shrinks bounds to the overlap, so bounds itself is the rect that gets
            // added.
            if (!bounds.intersect(rect))
                return;

            if (dirty == null) {
                dirty = bounds;
            } else {
                dirty.union(bounds);
            }
        }
    }

    /**
     * Soft stroke record: points and textures are parallel lists of dab transforms and meshes.
     * size is the opacity and radius the hardness at creation; drawDab takes radius as its alpha.
     */
    public class StrokeBrushOp extends BrushOp {

        public List<Transform> points = new ArrayList<>();
        public List<Mesh> textures = new ArrayList<>();

        public float radius;

        public StrokeBrushOp(EraserParams params) {
            super(params);
            params.getRadius();
            size = params.getOpacity();
            radius = params.getHardness();
        }

    }

    /**
     * Common history entry: brush type, mode and opacity (size) are copied when the op is made, so
     * later parameter changes leave its replay as recorded.
     */
    public abstract class BrushOp {
        public EraserParams.BrushType type;
        public EraserParams.BrushMode mode;
        public float size;

        public BrushOp(EraserParams params) {
            type = params.getBrushType();
            mode = params.getBrushMode();
            size = params.getOpacity();
        }

        /**
         * Nothing to free by default; MagicBrushOp releases its cropped texture.
         */
        public void release() {
        }
    }

    /**
     * Mask-history entry: mask pixels captured after a placed texture was stamped, and the rect in
     * mask pixels they are drawn back to.
     */
    public class TextureRegion
    {
        public Rect clip;
        public Texture layer;

        public TextureRegion(Texture texture, Rect rect) {
            clip = rect;
            layer = texture;
        }
    }

    /**
     * Reads the square of side 2 times ceil(radius times scale) around the point from the sampled
     * copy, converts it to ARGB and flood-fills it. Returns false when the square misses src or
     * the point lies outside src, true once the fill has run. Point (400, 300), radius 40 and
     * scale 0.25 give origin (100, 75), size 10 and the square (90, 65, 110, 85).
     */
    public final boolean fillRegion(Framebuffer src, Point2 position, float radius, int avgSize, float threshold) {
        float originX = position.x * scale;
        float originY = position.y * scale;
        float size = (float) Math.ceil(radius * scale);
        int left = (int) (originX - size);
        int top = (int) (originY - size);
        int diameter = (int) (2.0F * size);
        Rect target = new Rect(left, top, left + diameter, diameter + top);
        Rect scissors = new Rect(0, 0, src.width, src.height);

        int[] pixels = null;
        // scissors becomes the overlap of the square and the copy, the only area read back.
        if (scissors.intersect(target)) {
            int x = scissors.left;
            int y = scissors.top;
            int w = scissors.width();
            int h = scissors.height();

            src.saveState();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, src.framebufferId);
            GLES20.glViewport(0, 0, src.width, src.height);
            GLES30.glDrawBuffers(src.attachmentIds.length, src.attachmentIds, 0);

            {
                int[] buffer = new int[w * h];
                pixels = new int[w * h];
                IntBuffer dst = IntBuffer.wrap(buffer);
                ((Buffer) dst).position(0);
                // Reads from src, which is bound just above; the viewport is put back after the
                // read.
                GLES20.glReadPixels(x, y, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, dst);
                for (int py = 0; py < h; py++) {
                    for (int px = 0; px < w; px++) {
                        int offset = py * w + px;
                        int color = buffer[offset];
                        // RGBA as is -> ARGB that Android Color prefer
                        int argb = (color & 0xFF00FF00) |
                            ((color << 16) & 0x00FF0000) |
                            ((color >> 16) & 0x000000FF);
                        pixels[offset] = argb;
                    }
                }
            }

            src.restoreViewport();
        }

        // No pixels means the square missed the copy.
        if (pixels == null)
            return false;

        Rect clip = new Rect(0, 0, src.width, src.height);
        // The start must lie inside the copy; a square that only partly overlaps it from an
        // outside start is not filled.
        if (!clip.contains((int) originX, (int) originY))
            return false;

        // Same overlap as scissors, so the pixel rows match clip's width and the start becomes
        // clip-relative.
        clip.intersect(left, top, left + diameter, diameter + top);

        floodFill(pixels, clip, (int) originX - clip.left, (int) originY - clip.top, size, avgSize, threshold);

        return true;
    }

    /**
     * Scanline fill of the clip's pixels (ARGB, one row per clip row) from (x, y), within a disc of
     * radius size, over pixels close to the average colour around the start. Each filled span is
     * drawn into the bound target in layer pixels; the returned context's visited array marks the
     * filled pixels.
     */
    public final FloodFillContext floodFill(int[] pixels, Rect clip, int x, int y, float size, int avgSize, float threshold) {
        boolean[] visited = new boolean[pixels.length];
        int width = clip.width();
        int height = clip.height();

        Stack<Integer> stack = new Stack<>();
        // The averaging radius stays below half the clip's shorter side: a 20x20 clip caps it at
        // 9, and a shorter side of 3 or less forces 1.
        avgSize = avgSize > Math.min(width, height) / 2 - 1 ?
            Math.max(Math.min(width, height) / 2 - 1, 1) :
            avgSize;
        FloodFillContext context = new FloodFillContext(this, avgSize, x, y, size, pixels, width, visited, threshold);
        // Seeds are pushed y then x and popped x then y.
        stack.push(y); stack.push(x);
        while (!stack.isEmpty()) {
            x = stack.pop();
            y = stack.pop();

            // Walks left to where the run begins; the increment after the loop steps back onto its
            // first matching pixel.
            while (x >= 0 && context.inRadius(x, y) && context.matchesColor(x, y))
                --x;

            ++x;
            int start = -1, end = -1;
            boolean above = false, below = false;

            // Fills rightward, marking visited; matchesColor rejects visited pixels, so no pixel
            // is filled twice and the stack drains.
            while (x < width && context.inRadius(x, y) && context.matchesColor(x, y))
            {
                context.visited[context.width * y + x] = true;
                if (start == -1)
                    start = x;

                // One seed per matching run in the neighbouring row: the flag is set on push and
                // cleared when that run ends, so the next run gets its own seed.
                if (!above && y > 0 && context.inRadius(x, y - 1) && context.matchesColor(x, y - 1))
                {
                    stack.push(y - 1);
                    stack.push(x);
                    above = true;
                }
                else if (above && y > 0 && context.inRadius(x, y - 1) && !context.matchesColor(x, y - 1))
                {
                    above = false;
                }

                if (!below && y < height - 1 && context.inRadius(x, y + 1) && context.matchesColor(x, y + 1))
                {
                    stack.push(y + 1);
                    stack.push(x);
                    below = true;
                }
                else if (below && y < height - 1 && context.inRadius(x, y + 1) && !context.matchesColor(x, y + 1))
                {
                    below = false;
                }
                ++x;
                end = x;
            }

            // Spans are half-open, start to end, and mapped back to layer pixels: scale 0.25,
            // clip.left 90 and a span from 5 to 12 give a quad at x 380, 28 wide and 4 tall.
            if (start != -1 && end != -1) {
                if (scale < 1) {
                    drawQuadAt((clip.left + start) / scale, (clip.top + y) / scale,
                        (end - start) / scale, 1.0f / scale);
                }
                else {
                    drawQuadAt(clip.left + start, clip.top + y, end - start, 1);
                }
            }
        }

        return context;
    }

}
