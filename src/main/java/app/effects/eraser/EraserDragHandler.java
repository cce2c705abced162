/*
 * Turns touch input into eraser strokes and canvas zoom. Touch callbacks map screen points to
 * layer coordinates, copy them into plain floats and queue GL-thread work that writes points and a
 * drag status into target's values, then calls renderer.reset on it. During a drag startPoint
 * holds the last sent stroke position; updateMidpoint overwrites it as scratch once two fingers
 * are down.
 */
package app.effects.eraser;

import android.view.MotionEvent;

import app.resources2.EditorHost;
import core.math.Transform;
import app.effects.TouchEffectHandler;
import app.editor.core.events.canvas.ZoomEvent;
import app.editor.core.events.touch.DragEndEvent;
import app.events.eraser.EraserTouchDownEvent;
import com.app.core.events.eraser.PointF;
import app.render.gl.math.Matrix4;
import app.render.gl.math.Point2;
import com.app.core.layers.LayerBase;
import app.messages.BrushContourXYMessage;
import app.editor.core.messages.Messages;

import app.support.common.util.display.metrics.DensityUtils;

import com.norvero.core.effects.eraserEffect.EraserParams;

import org.greenrobot.eventbus.EventBus;

/**
 * A one-pointer drag feeds eraser stroke points into target; after onPointerDown it switches to
 * two-pointer zoom of the canvas.
 */
public class EraserDragHandler extends TouchEffectHandler<EraserParams> {

    /**
     * Pointer spacing at the previous zoom step, divided into the next spacing to get the scale
     * ratio.
     */
    public float lastSpan = 1f;
    public Gesture gesture = Gesture.NONE;
    public long startTime;
    public Point2 startPoint = new Point2();
    public Point2 currentPoint = new Point2();
    public Point2 lastMidpoint = new Point2();
    public Point2 currentMidpoint = new Point2();
    public Matrix4 matrix = Matrix4.identity();
    public EraserRenderer renderer;
    public boolean moved = false;

    public EraserDragHandler(EditorHost editor) {
        super(editor);
        // The eraser renderer is fetched once by name from the toolbar state; an entry of another
        // type fails this cast, and a missing one leaves renderer null.
        this.renderer = (EraserRenderer) this.listener.getToolbarState().effects.get("eraserEffect");
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        gesture = Gesture.DRAG;
        moved = false;
        startTime = System.currentTimeMillis();
        toCanvas(event, startPoint);
        // Values are copied because startPoint keeps changing on the UI thread before the queued
        // GL task runs.
        float _x = startPoint.x;
        float _y = startPoint.y;
        listener.runOnGlThread(() -> beginDrag(_x, _y));
        listener.invalidateView();
        listener.onMessage(Messages.DRAG_START);
        EventBus.getDefault().post(new EraserTouchDownEvent());
    }

    @Override
    public void onTouchMove(MotionEvent event) {
        switch (gesture) {
            case DRAG: {
                // moves during the first 100 ms of a drag are ignored
                if (moved || System.currentTimeMillis() - startTime >= 100) {
                } else {
                    return;
                }

                moved = true;
                listener.onMessage(new BrushContourXYMessage(event.getX(), event.getY()));
                EventBus.getDefault().post(new PointF(event.getX(), event.getY()));
                toCanvas(event, currentPoint);
                // Steps under one layer unit are dropped without moving startPoint, so small steps
                // add up until the gap crosses the threshold.
                if (startPoint.distanceTo(currentPoint) < 1) {
                    return;
                }

                float x_from = startPoint.x;
                float y_from = startPoint.y;
                float x_to = currentPoint.x;
                float y_to = currentPoint.y;
                listener.runOnGlThread(() -> drag(x_from, y_from, x_to, y_to));
                listener.invalidateView();
                startPoint.set(currentPoint);
            } break;

            case ZOOM: {
                float span = DensityUtils.pointerDistance(event);
                updateMidpoint(event, currentMidpoint);

                float dX = currentMidpoint.x - lastMidpoint.x;
                float dY = currentMidpoint.y - lastMidpoint.y;
                lastMidpoint.set(currentMidpoint);

                // Scale is the ratio of new to previous spacing, e.g. 300 after 250 gives 1.2;
                // spacings of 10 or less keep 1 and leave lastSpan as it was.
                float scale = 1f;
                if (span > 10) {
                    scale = span / lastSpan;
                    lastSpan = span;
                }
                float zoomScale = scale;

                float x = currentMidpoint.x;
                float y = currentMidpoint.y;
                listener.runOnGlThread(() -> zoom(zoomScale, dX, dY, x, y));
                listener.onReset();
            } break;
        }
    }

    @Override
    public void onPointerDown(MotionEvent event) {
        try {
            // updateMidpoint reads pointer index 1, so an event with one pointer throws and the
            // catch sets NONE.
            updateMidpoint(event, lastMidpoint);
            lastSpan = DensityUtils.pointerDistance(event);
            gesture = Gesture.ZOOM;
            if (target.getDragStatus() != EraserParams.DragStatus.NONE) {
                listener.runOnGlThread(this::endDrag);
            }

            listener.invalidateView();
        } catch (Exception e) {
            gesture = Gesture.NONE;
        }
    }

    @Override
    public void onTouchCancel() {
        gesture = Gesture.NONE;
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        if (gesture == Gesture.DRAG) {
            // A touch shorter than 200 ms counts as a tap, which finishDrag turns into a
            // zero-length segment before ending.
            boolean quick = System.currentTimeMillis() - startTime < 200;
            float x = startPoint.x;
            float y = startPoint.y;
            listener.runOnGlThread(() -> finishDrag(quick, x, y));
            listener.onMessage(Messages.DRAG_END);
            EventBus.getDefault().post(new DragEndEvent());
        }
        listener.invalidateView();
    }

    // converts a screen position into layer coordinates, shifted by the brush offset
    public final void toCanvas(MotionEvent event, Point2 point) {
        float x = event.getX();
        float y = event.getY();
        Transform cnvPosition = listener.getCanvasHolder();
        LayerBase cropRect = target.cropRect;

        // The stored offset times MAX_SIZE is taken off y in screen pixels, placing the erase
        // point above the finger.
        float diff = (Float) target.values.get(EraserParams.Param.BRUSH_OFFSET) * EraserParams.MAX_SIZE;

        point.x = x;
        point.y = y;
        // Undoes canvas pan then zoom: screen x 500 with canvas x 100 and scale 2 gives layer x
        // 200.
        point.subtract(cnvPosition.x, cnvPosition.y + diff);
        point.divide(cnvPosition.scale);

        // uncrop
        if (cropRect.cropped) {
            // A matrix built from the crop's half size, negated rotation and origin maps the
            // point, which is then divided by the crop scale.
            Transform state = cropRect.cropState;
            float sX = state.x;
            float sY = state.y;
            Matrix4 transform = matrix;
            transform.reset();
            transform.translate(cropRect.cropWidth * state.scale / 2, cropRect.cropHeight * state.scale / 2, 0);
            transform.rotate(-state.rotation, 0f, 0f, 1.0f);
            transform.translate(-sX, -sY, 0.0f);
            transform.transformPoint(point);
            point.divide(state.scale);
        }
    }

    /**
     * Writes the screen midpoint of pointers 0 and 1, using currentPoint and startPoint as
     * scratch, so their drag values are lost.
     */
    public final void updateMidpoint(MotionEvent event, Point2 out) {
        currentPoint.x = event.getX(0);
        currentPoint.y = event.getY(0);
        startPoint.x = event.getX(1);
        startPoint.y = event.getY(1);
        float x = (currentPoint.x + startPoint.x) / 2;
        float y = (currentPoint.y + startPoint.y) / 2;
        out.x = x;
        out.y = y;
    }

    /**
     * Runs on the GL thread. Clamps the step so canvas scale stays within 0.05 to 35, e.g. at
     * scale 20 a ratio of 2 becomes 1.75, then pans by the midpoint shift and scales about the
     * midpoint.
     */
    public void zoom(float scale, float dX, float dY, float midx, float midy) {
        Transform cnv = listener.getCanvasHolder();
        float e = cnv.scale;
        if (e * scale > 35){
            scale = 35f / e;
        }
        e = cnv.scale;
        if (e * scale < 0.05f) {
            scale = 0.05f / e;
        }

        cnv.x += dX;
        cnv.y += dY;
        cnv.scaleBy(scale);
        cnv.scalePosition(scale);
        cnv.translate((1 - scale) * midx, (1 - scale) * midy);
        listener.onMessage(Messages.ZOOM);
        EventBus.getDefault().post(new ZoomEvent());
    }


    /**
     * GL-thread step: sets START, writes the touch position into the point from getNextPoint and
     * lets the renderer react through reset.
     */
    public void beginDrag(float x, float y) {
        target.values.put(EraserParams.Param.DRAG_STATUS, EraserParams.DragStatus.START);
        Point2 point = target.getNextPoint();
        point.x = x;
        point.y = y;
        renderer.reset(target);
    }

    public void drag(float x_from, float y_from, float x_to, float y_to) {
        target.values.put(EraserParams.Param.DRAG_STATUS, EraserParams.DragStatus.MOVE);
        Point2 point1 = target.getLastPoint();
        Point2 point2 = target.getNextPoint();
        point1.x = x_from;
        point1.y = y_from;
        point2.x = x_to;
        point2.y = y_to;
        renderer.reset(target);
    }

    /**
     * Marks the stroke END with no new point; onPointerDown uses it when a second finger
     * interrupts.
     */
    public void endDrag() {
        target.values.put(EraserParams.Param.DRAG_STATUS, EraserParams.DragStatus.END);
        renderer.reset(target);
    }

    /**
     * A tap first sends a MOVE whose two ends are the same point, then every call finishes with
     * END.
     */
    public void finishDrag(boolean quick, float x, float y) {
        if (quick) {

            target.values.put(EraserParams.Param.DRAG_STATUS, EraserParams.DragStatus.MOVE);
            Point2 point1 = target.getLastPoint();
            Point2 point2 = target.getNextPoint();
            point1.x = x;
            point1.y = y;
            point2.x = x;
            point2.y = y;
            renderer.reset(target);

        }
        target.values.put(EraserParams.Param.DRAG_STATUS, EraserParams.DragStatus.END);
        renderer.reset(target);
    }
}
