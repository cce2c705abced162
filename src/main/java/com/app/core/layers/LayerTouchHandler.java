/*
 * Turns touch input into moves, scale and rotation steps, and taps on the current layer.
 * onTouchDown starts a DRAG when the layer is interactive; onPointerDown switches to ZOOM_ROTATE
 * once a second pointer lands, recording both pointer positions and their span. onTouchMove then
 * applies drag deltas, or span ratios and angle changes, posting each change to the GL thread
 * through the listener and invalidating the view. onTouchUp ends any gesture and, for a release
 * under 200 ms after the down, hit-tests the stack's enabled layers from the top and posts
 * animateAfterLoad for the hit layer's selectedIndex. Nothing happens while layer is null.
 */
package com.app.core.layers;

import app.support.common.util.display.metrics.DensityUtils;
import android.view.MotionEvent;

import app.resources2.EditorHost;
import app.resources2.EditorTool;

import app.gl.Texture;
import app.render.gl.math.Matrix4;
import app.render.gl.math.Point2;

import core.math.Transform;

import app.texture.layers.LayerStack;

import com.norvero.core.TouchHandlerBase;

public class LayerTouchHandler extends TouchHandlerBase {
    public LayerBase layer;

    /**
     * Current gesture; only DRAG and ZOOM_ROTATE make onTouchMove change the layer.
     */
    public Gesture gesture = Gesture.NONE;

    public Point2 zoomMid = new Point2();
    public long downTime;

    /**
     * These are pointer ids, not indices; every read maps them through findPointerIndex because
     * indices shift as fingers lift.
     */
    public int primaryPointerId = -1;
    public int secondaryPointerId = -1;
    public Point2 primaryPos = new Point2();
    public Point2 secondaryPos = new Point2();
    /**
     * Span at the previous zoom step; each move scales by the ratio to it, so the steps multiply
     * to the total, e.g. 100 to 150 to 200 gives 1.5 times 1.333, which is 2.
     */
    public float lastSpan = 1f;

    /**
     * Drag points are in canvas coordinates via readPointer, but readMidpoint also writes raw
     * screen coordinates into them.
     */
    public Point2 lastDragPoint = new Point2();
    public Point2 dragPoint = new Point2();

    public LayerTouchHandler(EditorHost listener) {
        super(listener);
    }

    public void translateLayer(float x, float y) {
         // Adds the delta straight onto the layer position; it is posted to the GL thread from
         // onTouchMove.
         Transform position = layer.transform;
         position.x += x;
         position.y += y;
    }

    public void rotateScaleLayer(float scaleFactor, float angle) {
         Transform position = layer.transform;
         position.scaleBy(scaleFactor);
         // Rotation is applied with the opposite sign of the measured angle.
         position.rotateBy(-angle);
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        if (this.layer == null) {
            return;
        }
        // This start time is what onTouchUp uses to decide whether a release counts as a tap.
        this.downTime = System.currentTimeMillis();
        // A non-interactive layer gets NONE, so later moves do nothing.
        if (this.layer.interactive) {
            this.gesture = Gesture.DRAG;
            // getActionIndex picks the pointer that just went down.
            this.primaryPointerId = event.getPointerId(event.getActionIndex());
            readPointer(event, this.lastDragPoint);
            return;
        }
        this.gesture = Gesture.NONE;
    }

    @Override
    public void onTouchMove(MotionEvent event) {
        if (this.layer != null) {
            switch (this.gesture) {
                case DRAG:
                    readPointer(event, this.dragPoint);
                    // Moves under one canvas unit are not applied and lastDragPoint is kept, so
                    // small jitters add up until they cross the threshold.
                    if (this.lastDragPoint.distanceTo(this.dragPoint) >= 1.0f) {
                        float dragX = this.dragPoint.x - this.lastDragPoint.x;
                        float dragY = this.dragPoint.y - this.lastDragPoint.y;
                        // The layer is changed on the GL thread, using the captured dragX and
                        // dragY.
                        this.listener.runOnGlThread(() -> translateLayer(dragX, dragY));
                        // Each applied move covers only the distance since the last applied point.
                        this.lastDragPoint.set(this.dragPoint);
                        this.listener.invalidateView();
                        return;
                    }
                    return;
                case ZOOM_ROTATE:
                    float span = DensityUtils.pointerDistance(event);
                    // p1 and p2 use raw event coordinates, unlike the canvas-space points from
                    // readPointer.
                    Point2 p1 = new Point2(event.getX(event.findPointerIndex(this.primaryPointerId)), event.getY(event.findPointerIndex(this.primaryPointerId)));
                    Point2 p2 = new Point2(event.getX(event.findPointerIndex(this.secondaryPointerId)), event.getY(event.findPointerIndex(this.secondaryPointerId)));
                    // Measures the turn from the previous secondary-to-primary segment to the
                    // current one, so each step rotates only by the change since the last event.
                    float angle = DensityUtils.angleBetweenLines(this.secondaryPos.x, this.secondaryPos.y, this.primaryPos.x, this.primaryPos.y, p2.x, p2.y, p1.x, p1.y);
                    boolean scaled = false;
                    float f2 = 1.0f;
                    // Spans of 10 or less skip scaling and leave lastSpan untouched; example:
                    // lastSpan 100 and span 120 give f2 = 1.2, and lastSpan becomes 120.
                    if (span > 10.0f) {
                        f2 = span / this.lastSpan;
                        this.lastSpan = span;
                        scaled = true;
                    }
                    // Any span over 10 counts as scaled, so most two-finger moves post a step even
                    // when f2 is 1.
                    if ((Math.abs(angle) > 0.2f) || scaled) {
                        final float fs = f2;
                        final float fa = angle;

                        this.listener.runOnGlThread(() -> rotateScaleLayer(fs, fa));
                        this.listener.invalidateView();
                    }
                    // Positions update on every move even when nothing was posted, so a turn of
                    // 0.2 or less is dropped rather than accumulated.
                    this.primaryPos = p1;
                    this.secondaryPos = p2;
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onPointerDown(MotionEvent event) {
        Gesture gesture2 = Gesture.NONE;
        if (this.layer != null) {
            if (this.layer.interactive) {
                try {
                    // readMidpoint also overwrites dragPoint and lastDragPoint with raw
                    // coordinates of pointers 0 and 1; DRAG only reuses them after onTouchDown
                    // resets lastDragPoint.
                    readMidpoint(event, this.zoomMid);
                    this.secondaryPointerId = event.getPointerId(event.getActionIndex());
                    this.primaryPos = new Point2(event.getX(event.findPointerIndex(this.primaryPointerId)), event.getY(event.findPointerIndex(this.primaryPointerId)));
                    this.secondaryPos = new Point2(event.getX(event.findPointerIndex(this.secondaryPointerId)), event.getY(event.findPointerIndex(this.secondaryPointerId)));
                    // Seeds lastSpan so the first ZOOM_ROTATE move scales relative to the span at
                    // this moment.
                    this.lastSpan = DensityUtils.pointerDistance(event);
                    this.gesture = Gesture.ZOOM_ROTATE;
                    return;
                } catch (Exception e) {
                    this.gesture = gesture2;
                    return;
                }
            } else {
                this.gesture = gesture2;
                return;
            }
        }
    }

    @Override
    public void onTouchCancel() {
        this.gesture = Gesture.NONE;
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        if (this.layer != null) {
            this.gesture = Gesture.NONE;
            // 200 ms from onTouchDown is the tap limit; a slower release only ends the gesture.
            if (System.currentTimeMillis() - this.downTime < 200) {
                // The tap is converted to canvas coordinates, the same space readPointer gives
                // drags.
                readPointer(event, this.lastDragPoint);
                EditorTool controller = this.listener.getTouchController();
                Point2 tap = this.lastDragPoint;
                // The controller is cast to LayerStack to reach its layers list.
                LayerStack stack = (LayerStack) controller;
                int tapped = -1;
                // quick tap: hit-test the layers from the topmost down
                for (int index = stack.layers.size() - 1; index >= 0; index--) {
                    LayerBase candidate = stack.layers.get(index);
                    if (!candidate.enabled) {
                        continue;
                    }
                    // Each enabled layer is cast to EffectLayer because the hit quad is sized from
                    // its texture.
                    EffectLayer effectLayer = (EffectLayer) candidate;
                    Matrix4 matrix = Matrix4.identity();
                    // Unit square centred on the origin; scaling by texture size times layer
                    // scale, then rotating and translating, gives the layer's quad, e.g. a 200 by
                    // 100 texture at scale 1 sends (0.5, 0.5) to (100, 50) before rotation.
                    Point2[] corners = {new Point2(-0.5f, -0.5f), new Point2(-0.5f, 0.5f), new Point2(0.5f, 0.5f), new Point2(0.5f, -0.5f)};
                    Transform position = effectLayer.transform;
                    matrix.translate(position.x, position.y, 0.0f);
                    matrix.rotate(effectLayer.transform.rotation, 0.0f, 0.0f, 1.0f);
                    Texture texture = effectLayer.texture;
                    float width = texture.width;
                    Transform scale = effectLayer.transform;
                    matrix.scale(width * scale.scaleX, texture.height * scale.scaleY, 1.0f);
                    for (int corner = 0; corner < 4; corner++) {
                        matrix.transformPoint(corners[corner]);
                    }
                    // even-odd ray casting against the transformed quad
                    boolean inside = false;
                    // Walks edges (3,0), (0,1), (1,2), (2,3); each edge that straddles tap.y and
                    // crosses to the right of the tap flips inside, so an odd count is a hit.
                    for (int current = 0, previous = 3; current < 4; previous = current++) {
                        // The straddle test excludes horizontal edges, so the division below never
                        // divides by zero.
                        if ((corners[current].y > tap.y) != (corners[previous].y > tap.y)) {
                            float dx = corners[previous].x - corners[current].x;
                            if (tap.x < (tap.y - corners[current].y) * dx / (corners[previous].y - corners[current].y) + corners[current].x) {
                                inside = !inside;
                            }
                        }
                    }
                    if (inside) {
                        // The first hit from the top stops the search, so an upper layer shadows
                        // those below, and its selectedIndex of -1 means no selection is posted.
                        tapped = candidate.selectedIndex;
                        break;
                    }
                }
                if (tapped != -1) {
                    final int selected = tapped;
                    // Selection runs on the GL thread and looks up the controller again when it
                    // runs.
                    this.listener.runOnGlThread(() -> this.listener.getTouchController().animateAfterLoad(selected));
                }
            }
        }
    }

    public final void readPointer(MotionEvent event, Point2 pos) {
        // getX() with no index reads the first pointer.
        float x = event.getX();
        float y = event.getY();
        Transform canvas = this.listener.getCanvasHolder();
        pos.x = x;
        pos.y = y;
        pos.subtract(canvas.x, canvas.y);
        // Screen to canvas: subtract the canvas offset, then divide by its scale, e.g. x 300,
        // offset 100, scale 2 gives 100.
        pos.divide(canvas.scale);
    }

    public final void readMidpoint(MotionEvent event, Point2 mid) {
        this.dragPoint.x = event.getX(0);
        this.dragPoint.y = event.getY(0);
        this.lastDragPoint.x = event.getX(1);
        this.lastDragPoint.y = event.getY(1);
        mid.x = (this.dragPoint.x + this.lastDragPoint.x) / 2.0f;
        mid.y = (this.dragPoint.y + this.lastDragPoint.y) / 2.0f;
    }
}
