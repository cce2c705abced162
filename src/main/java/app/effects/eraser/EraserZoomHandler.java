/*
 * Moves, scales and rotates the eraser mask position instead of the canvas. One finger pans the
 * mask by the layer-space distance moved; a second finger switches to ZOOM_ROTATE, where the
 * change in finger spacing scales the mask and the turn of the line between the two fingers
 * rotates it. Each mask change runs on the GL thread, and with no mask position every gesture
 * stays NONE.
 */
package app.effects.eraser;

import android.view.MotionEvent;

import app.resources2.EditorHost;
import core.math.Transform;
import app.effects.TouchEffectHandler;
import app.render.gl.math.Matrix4;
import app.render.gl.math.Point2;
import com.app.core.layers.LayerBase;

import app.support.common.util.display.metrics.DensityUtils;

import com.norvero.core.effects.eraserEffect.EraserParams;

public class EraserZoomHandler extends TouchEffectHandler<EraserParams> {

    public Matrix4 matrix = Matrix4.identity();

    /**
     * Pointer ids, looked up again with findPointerIndex on each event because indices can shift;
     * -1 means unset.
     */
    public int firstPointerId = -1;
    public int secondPointerId = -1;
    /**
     * Screen positions of both fingers at the previous zoom event, the baseline for the rotation
     * angle.
     */
    public Point2 prevFirst = new Point2();
    public Point2 prevSecond = new Point2();
    public float lastSpacing = 1f;

    public Gesture gesture = Gesture.NONE;
    /**
     * anchor is the last layer position a pan was sent from; current is the latest, and
     * updateMidpoint also overwrites both.
     */
    public Point2 anchor = new Point2();
    public Point2 current = new Point2();
    public Point2 midpoint = new Point2();

    public EraserZoomHandler(EditorHost editor) {
        super(editor);
    }

    @Override
    public void onTouchDown(MotionEvent me) {
        if (target.getMaskPosition() == null) {
            gesture = Gesture.NONE;
            return;
        }

        gesture = Gesture.DRAG;

        int actionIndex = me.getActionIndex();
        firstPointerId = me.getPointerId(actionIndex);
        toCanvas(me, anchor);
    }

    @Override
    public void onTouchMove(MotionEvent me) {
        switch (gesture) {
            case DRAG: {
                toCanvas(me, current);
                float distance = anchor.distanceTo(current);
                // Steps under one layer unit keep anchor, so they add up; e.g. from (10, 10) to
                // (13, 14) pans the mask by 3 and 4.
                if (distance < 1) {
                    return;
                }

                float dX = current.x - anchor.x;
                float dY = current.y - anchor.y;
                listener.runOnGlThread(() -> pan(dX, dY));

                anchor.set(current);
                listener.invalidateView();
            } break;
            case ZOOM_ROTATE: {
                float span = DensityUtils.pointerDistance(me);

                Point2 cur1 = new Point2(me.getX(me.findPointerIndex(firstPointerId)), me.getY(me.findPointerIndex(firstPointerId)));
                Point2 cur2 = new Point2(me.getX(me.findPointerIndex(secondPointerId)), me.getY(me.findPointerIndex(secondPointerId)));

                // Both lines run from the second finger to the first, so the angle measures how
                // the pair turned; rotation applies only above 0.2.
                float last1x = prevSecond.x;
                float last1y = prevSecond.y;
                float last2x = prevFirst.x;
                float last2y = prevFirst.y;
                float cur1x = cur2.x;
                float cur1y = cur2.y;
                float cur2x = cur1.x;
                float cur2y = cur1.y;


                float angle = DensityUtils.angleBetweenLines(last1x, last1y, last2x, last2y, cur1x, cur1y, cur2x, cur2y);
                boolean rotate = Math.abs(angle) > 0.2f;

                float scale = 1f;
                boolean zoom = false;
                // Spacing ratio, e.g. 200 after 160 gives 1.25; spacings of 10 or less keep 1.
                if (span > 10) {
                    scale = span / lastSpacing;
                    lastSpacing = span;
                    zoom = true;
                }

                if (rotate || zoom) {
                    float zoomScale = scale;
                    // When only rotation passes, scale is 1; when only zoom passes, the small
                    // angle is still applied.
                    listener.runOnGlThread(() -> {
                        Transform pos = target.getMaskPosition();
                        pos.scaleBy(zoomScale);
                        pos.rotateBy(-angle);
                    });

                    listener.invalidateView();
                }

                // Current positions become the next baseline even when no change was queued.
                prevFirst = cur1;
                prevSecond = cur2;
            }
        }
    }

    @Override
    public void onPointerDown(MotionEvent me) {
        if (target.getMaskPosition() == null) {
            gesture = Gesture.NONE;
            return;
        }

        try {
            updateMidpoint(me, midpoint);
            // Both fingers' positions and the spacing seed the first ZOOM_ROTATE move; a failed
            // pointer lookup drops the gesture to NONE.
            int actionIndex = me.getActionIndex();
            secondPointerId = me.getPointerId(actionIndex);

            float cur1x = me.getX(me.findPointerIndex(firstPointerId));
            float cur1y = me.getY(me.findPointerIndex(firstPointerId));
            prevFirst = new Point2(cur1x, cur1y);
            float cur2x = me.getX(me.findPointerIndex(secondPointerId));
            float cur2y = me.getY(me.findPointerIndex(secondPointerId));
            prevSecond = new Point2(cur2x, cur2y);

            lastSpacing = DensityUtils.pointerDistance(me);
            gesture = Gesture.ZOOM_ROTATE;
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
        // Ends any gesture, so later moves are ignored until the next touch down.
        gesture = Gesture.NONE;
    }

    // converts a screen position into layer coordinates
    public final void toCanvas(MotionEvent event, Point2 point) {
        float x = event.getX();
        float y = event.getY();
        Transform cnvPosition = listener.getCanvasHolder();
        LayerBase cropRect = target.cropRect;

        point.x = x;
        point.y = y;
        // Same mapping as the drag handler's but without the brush offset, so the mask tracks the
        // finger itself.
        point.subtract(cnvPosition.x, cnvPosition.y);
        point.divide(cnvPosition.scale);

        // uncrop
        if (cropRect.cropped) {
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

    public final void updateMidpoint(MotionEvent event, Point2 out) {
        current.x = event.getX(0);
        current.y = event.getY(0);
        anchor.x = event.getX(1);
        anchor.y = event.getY(1);
        float x = (current.x + anchor.x) / 2;
        float y = (current.y + anchor.y) / 2;
        out.x = x;
        out.y = y;
    }

    /**
     * Runs on the GL thread with deltas already divided by the canvas scale.
     */
    public void pan(float dX, float dY) {
        Transform pos = target.getMaskPosition();
        pos.x += dX;
        pos.y += dY;
    }
}
