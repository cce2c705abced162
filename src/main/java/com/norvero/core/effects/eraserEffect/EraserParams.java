/*
 * Holds the eraser effect's settings and state in the inherited values map, keyed by Param, behind
 * typed getters and setters that cast and, for hardness and opacity, clamp. Besides brush settings
 * it keeps mutable drag points, framebuffers for the mask and its scaled layers, and two
 * histories: brush operations and mask texture regions, each with its own listener list. Clearing
 * a history releases its entries' resources, empties the list, then notifies the matching
 * listeners. reset releases owned framebuffers and restores the constructor's defaults in place,
 * while copy builds a fresh instance carrying over only a duplicated mask and the soft brush
 * texture.
 */
package com.norvero.core.effects.eraserEffect;

import app.effects.EffectParams;
import app.effects.eraser.EraserRenderer;
import core.math.Transform;
import app.gl.Framebuffer;
import app.gl.Texture;
import app.render.gl.math.Point2;
import app.support.common.util.display.metrics.DensityUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class EraserParams extends EffectParams<EraserParams.Param> {
    /**
     * Pixel values computed once at class load from density-independent units, so they reflect the
     * display density at that moment.
     */
    public static final int DEFAULT_RADIUS = DensityUtils.dpToPx(30);
    public static final int MIN_RADIUS = DensityUtils.dpToPx(18);
    public static final int MAX_RADIUS = DensityUtils.dpToPx(50);
    /**
     * Mutable statics shared by every instance, so changing one affects all eraser params.
     */
    public static float MAX_SIZE = 500f;
    public static float MIN_INTERVAL = 0.01f;
    public static float DEFAULT_HARDNESS = 0.3f;
    public boolean modified;

    /**
     * Every key except the three scaled layers gets a value here, so unboxing getters such as
     * getRadius and isShowOtherLayers work on a fresh instance.
     */
    public EraserParams() {
        // Allocated but never stored.
        new AtomicInteger(0);
        modified = false;
        setMagicBrushThreshold(0.1f);
        values.put(Param.MAGIC_BRUSH_AVG_COLOR_RADIUS, 0.4f);
        // clamp(0.125, 0, 1) leaves 0.125 unchanged because it already lies in range.
        float interval = DensityUtils.clamp(0.125f, 0, 1);
        values.put(Param.INTERVAL, interval);
        setRadius(0.25f);
        setBrushOffset(0f);
        setHardness(0.8f);
        setOpacity(1f);
        values.put(Param.BRUSH_MODE, BrushMode.ERASE);
        values.put(Param.BRUSH_TYPE, BrushType.SOFT);
        values.put(Param.DRAG_STATUS, DragStatus.NONE);
        setMask(null);
        values.put(Param.LAST_POINT, new Point2());
        values.put(Param.NEXT_POINT, new Point2());
        // Each instance gets its own fresh lists, which clearUndo and clearRedo later release and
        // empty.
        values.put(Param.UNDO, new LinkedList<EraserRenderer.BrushOp>());
        values.put(Param.REDO, new LinkedList<EraserRenderer.BrushOp>());
        setMaskBackup(null);
        values.put(Param.ACTION, Action.NONE);
        values.put(Param.UNDO_REDO_LISTS_CHANGE_LISTENERS, new LinkedList<HistoryListener>());
        setSoftBrushTexture(null);
        setMaskTexture(null);
        setMaskPosition(null);
        // Mask history holds texture regions whose layer framebuffers are released when these
        // lists are cleared.
        values.put(Param.MASK_UNDO, new LinkedList<>());
        values.put(Param.MASK_REDO, new LinkedList<>());
        values.put(Param.MASK_UNDO_REDO_LISTS_CHANGE_LISTENERS, new LinkedList<MaskHistoryListener>());
        setShowOtherLayers(true);
    }

    public float getMagicBrushThreshold() {
        return (float)values.get(Param.MAGIC_BRUSH_THRESHOLD);
    }

    public Framebuffer getMask() {
        return (Framebuffer)values.get(Param.MASK);
    }

    public Framebuffer getMaskBackup() {
        return (Framebuffer)values.get(Param.MASK_BACKUP);
    }

    public Transform getMaskPosition() {
        return (Transform)values.get(Param.MASK_POSITION);
    }

    public LinkedList<EraserRenderer.TextureRegion> getMaskRedo() {
        return (LinkedList<EraserRenderer.TextureRegion>)values.get(Param.MASK_REDO);
    }

    public Texture getMaskTexture() {
        return (Texture)values.get(Param.MASK_TEXTURE);
    }

    public LinkedList<EraserRenderer.TextureRegion> getMaskUndo() {
        return (LinkedList<EraserRenderer.TextureRegion>)values.get(Param.MASK_UNDO);
    }

    public Point2 getNextPoint() {
        return (Point2)values.get(Param.NEXT_POINT);
    }

    public float getRadius() {
        return (float)values.get(Param.RADIUS);
    }

    public LinkedList<EraserRenderer.BrushOp> getRedo() {
        return (LinkedList<EraserRenderer.BrushOp>)values.get(Param.REDO);
    }

    public Texture getSoftBrushTexture() {
        return (Texture)values.get(Param.SOFT_BRUSH_TEXTURE);
    }

    public LinkedList<EraserRenderer.BrushOp> getUndo() {
        return (LinkedList<EraserRenderer.BrushOp>)values.get(Param.UNDO);
    }

    public boolean isShowOtherLayers() {
        return (boolean)values.get(Param.SHOW_OTHER_LAYERS);
    }

    /**
     * Listeners register by adding to this list; the notify methods iterate it directly, so a
     * listener that adds or removes listeners while being notified makes the LinkedList iterator
     * throw ConcurrentModificationException.
     */
    public final List<MaskHistoryListener> getMaskUndoRedo() {
        return (List<MaskHistoryListener>)values.get(Param.MASK_UNDO_REDO_LISTS_CHANGE_LISTENERS);
    }

    public final List<HistoryListener> getUndoRedoListsChangeListeners() {
        return (List<HistoryListener>)values.get(Param.UNDO_REDO_LISTS_CHANGE_LISTENERS);
    }

    public void notifyMaskUndoChanged() {
        for (MaskHistoryListener listener : getMaskUndoRedo()) {
            listener.onMaskUndoChanged(this);
        }
    }

    public void notifyMaskRedoChanged() {
        for (MaskHistoryListener listener : getMaskUndoRedo()) {
            listener.onMaskRedoChanged(this);
        }
    }

    /**
     * Passes this instance so one listener shared by several params objects can tell which history
     * changed.
     */
    public void notifyUndoChanged() {
        for (HistoryListener listener : getUndoRedoListsChangeListeners()) {
            listener.onUndoChanged(this);
        }
    }

    public void notifyRedoChanged() {
        for (HistoryListener listener : getUndoRedoListsChangeListeners()) {
            listener.onRedoChanged(this);
        }
    }

    public void setAction(Action action) {
        values.put(Param.ACTION, action);
    }

    public void setBrushOffset(float brushOffset) {
        values.put(Param.BRUSH_OFFSET, brushOffset);
    }

    public void setHardness(float hardness) {
        // Clamped into 0..1, so setHardness(1.4f) stores 1.0 and setHardness(-0.2f) stores 0.
        values.put(Param.HARDNESS, DensityUtils.clamp(hardness, 0, 1));
    }

    public void setLayer05x(Framebuffer buf05x) {
        values.put(Param.LAYER_05X, buf05x);
    }

    public void setLayer075x(Framebuffer buf075x) {
        values.put(Param.LAYER_075X, buf075x);
    }

    public void setLayer1x(Framebuffer buf1x) {
        values.put(Param.LAYER_1X, buf1x);
    }

    public void setMagicBrushThreshold(float magicBrushThreshold) {
        values.put(Param.MAGIC_BRUSH_THRESHOLD, magicBrushThreshold);
    }

    public void setMask(Framebuffer buf) {
        values.put(Param.MASK, buf);
    }

    public void setMaskBackup(Framebuffer buf) {
        values.put(Param.MASK_BACKUP, buf);
    }

    public void setMaskPosition(Transform position) {
        values.put(Param.MASK_POSITION, position);
    }

    public float getOpacity() {
        return (float)values.get(Param.OPACITY);
    }

    public void setMaskTexture(Texture texture) {
        values.put(Param.MASK_TEXTURE, texture);
    }

    public void setOpacity(float opacity) {
        // Opacity is clamped the same way; radius, brush offset and threshold are stored as given
        // with no range check.
        values.put(Param.OPACITY, DensityUtils.clamp(opacity, 0, 1));
    }

    public void setRadius(float radius) {
        values.put(Param.RADIUS, radius);
    }

    public void setShowOtherLayers(boolean showOtherLayers) {
        values.put(Param.SHOW_OTHER_LAYERS, showOtherLayers);
    }

    public void setSoftBrushTexture(Texture softBrushTexture) {
        values.put(Param.SOFT_BRUSH_TEXTURE, softBrushTexture);
    }

    @Override
    public String getName() {
        return "eraserEffect";
    }

    /**
     * Keys of the inherited values map; each getter casts the stored object back to the type its
     * setter accepts, so putting another type under a key makes that getter throw
     * ClassCastException.
     */
    public enum Param {
        RADIUS,
        BRUSH_OFFSET,
        MAGIC_BRUSH_THRESHOLD,
        MAGIC_BRUSH_AVG_COLOR_RADIUS,
        INTERVAL,
        HARDNESS,
        OPACITY,
        BRUSH_MODE,
        BRUSH_TYPE,
        MASK,
        DRAG_STATUS,
        LAST_POINT,
        NEXT_POINT,
        UNDO,
        REDO,
        MASK_BACKUP,
        ACTION,
        UNDO_REDO_LISTS_CHANGE_LISTENERS,
        LAYER_1X,
        LAYER_075X,
        LAYER_05X,
        SOFT_BRUSH_TEXTURE,
        MASK_TEXTURE,
        MASK_POSITION,
        MASK_UNDO_REDO_LISTS_CHANGE_LISTENERS,
        MASK_UNDO,
        MASK_REDO,
        SHOW_OTHER_LAYERS
    }

    /**
     * Names a pending operation; both the constructor and reset set it back to NONE.
     */
    public enum Action {NONE, REDO, UNDO, INVERT, APPLY_TEXTURE_MASK, RESET_MASK}

    public enum BrushMode {
        ERASE,
        RESTORE,
        MASK
    }

    public enum BrushType {
        SOFT,
        MAGIC
    }

    public enum DragStatus {
        NONE,
        START,
        MOVE,
        END
    }

    /**
     * clearUndo and clearRedo call these after emptying their list, so the listener already sees
     * the cleared history.
     */
    public interface HistoryListener {

        void onUndoChanged(EraserParams params);
        void onRedoChanged(EraserParams params);
    }

    /**
     * Same contract as HistoryListener, for the mask texture-region history.
     */
    public interface MaskHistoryListener {

        void onMaskUndoChanged(EraserParams params);
        void onMaskRedoChanged(EraserParams params);
    }

    @Override
    public EffectParams<Param> copy() {
        // Starts from constructor defaults, so this instance's brush settings, points and
        // histories are not carried over.
        EraserParams p = new EraserParams();
        Framebuffer msk = getMask();
        // A separate framebuffer of the same width, height and format is allocated and passed
        // through blitTo with the current mask, so reset on one instance does not release the
        // other's mask.
        Framebuffer maskCopy = new Framebuffer();
        // Requires a non-null mask: msk.width is read directly, so copying before a mask is set
        // throws NullPointerException.
        maskCopy.allocate(msk.width, msk.height, msk.format, 1);
        maskCopy.blitTo(msk);
        p.values.put(Param.MASK, maskCopy);
        // The soft brush texture object is shared, not duplicated.
        p.setSoftBrushTexture(getSoftBrushTexture());
        return p;
    }

    @Override
    public void reset() {
        // Each framebuffer is released before its key is set to null below, after which this
        // object no longer reaches it; the null checks allow a reset when masks or layers were
        // never created.
        Framebuffer msk = getMask();
        if (msk != null) msk.release();
        msk = getMaskBackup();
        if (msk != null) msk.release();
        msk = getLayer1x();
        if (msk != null) msk.release();
        msk = getLayer075x();
        if (msk != null) msk.release();
        msk = getLayer05x();
        if (msk != null) msk.release();

        setMask(null);
        setMaskBackup(null);
        setLayer1x(null);
        setLayer075x(null);
        setLayer05x(null);
        // Same defaults as the constructor, reapplied so a reset instance behaves like a new one.
        setMagicBrushThreshold(0.1f);
        values.put(Param.MAGIC_BRUSH_AVG_COLOR_RADIUS, 0.4f);
        float interval = DensityUtils.clamp(0.125f, 0, 1);
        values.put(Param.INTERVAL, interval);
        setRadius(0.25f);
        setBrushOffset(0f);
        setHardness(0.8f);
        setOpacity(1f);
        values.put(Param.BRUSH_MODE, BrushMode.ERASE);
        values.put(Param.BRUSH_TYPE, BrushType.SOFT);
        values.put(Param.DRAG_STATUS, DragStatus.NONE);
        // The existing Point2 objects are zeroed in place rather than replaced, so code holding
        // them from getLastPoint or getNextPoint keeps seeing the live values.
        Point2 lastPoint = getLastPoint();
        lastPoint.x = 0f;
        lastPoint.y = 0f;
        Point2 nextPoint = getNextPoint();
        nextPoint.x = 0f;
        nextPoint.y = 0f;
        // Histories are cleared while brush listeners are still registered, so those listeners
        // learn the lists are empty; only afterwards is the listener list dropped.
        clearRedo();
        clearUndo();
        values.put(Param.ACTION, Action.NONE);
        getUndoRedoListsChangeListeners().clear();
        setSoftBrushTexture(null);
        setMaskTexture(null);
        setMaskPosition(null);
        // Mask history is cleared after the brush listeners are removed, but the mask listener
        // list is left intact, so mask listeners are notified here and stay registered across the
        // reset.
        clearMaskRedo();
        clearMaskUndo();
        setShowOtherLayers(true);
    }

    public void clearMaskRedo() {
        // Each region's layer framebuffer is released before the list is emptied; notification
        // comes last so listeners see the cleared list.
        for (EraserRenderer.TextureRegion maskOp: getMaskRedo())
            maskOp.layer.release();
        getMaskRedo().clear();
        notifyMaskRedoChanged();
    }

    public void clearMaskUndo() {
        for (EraserRenderer.TextureRegion maskOp: getMaskUndo())
            maskOp.layer.release();
        getMaskUndo().clear();
        notifyMaskUndoChanged();
    }

    public void clearRedo() {
        // Each operation is released before the list is cleared, then listeners are notified once
        // with the empty list.
        for (EraserRenderer.BrushOp op: getRedo())
            op.release();
        getRedo().clear();
        notifyRedoChanged();
    }

    public void clearUndo() {
        for (EraserRenderer.BrushOp op: getUndo())
            op.release();
        getUndo().clear();
        notifyUndoChanged();
    }

    public BrushMode getBrushMode() {
        return (BrushMode)values.get(Param.BRUSH_MODE);
    }

    public BrushType getBrushType() {
        return (BrushType)values.get(Param.BRUSH_TYPE);
    }

    public DragStatus getDragStatus() {
        return (DragStatus) values.get(Param.DRAG_STATUS);
    }

    public float getHardness() {
        return (float)values.get(Param.HARDNESS);
    }

    public Point2 getLastPoint() {
        return (Point2)values.get(Param.LAST_POINT);
    }

    public Framebuffer getLayer05x() {
        return (Framebuffer)values.get(Param.LAYER_05X);
    }

    public Framebuffer getLayer075x() {
        return (Framebuffer)values.get(Param.LAYER_075X);
    }

    public Framebuffer getLayer1x() {
        return (Framebuffer)values.get(Param.LAYER_1X);
    }
}
