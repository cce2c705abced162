/*
 * Turns touches on the editor area into pans and pinch zooms of the canvas transform. Touches come
 * from overridden TouchHandlerBase callbacks and from EventBus touch events, the latter only
 * between onStart and onReset. A one-finger move shifts the canvas by the distance since the
 * previous sample. A two-finger move scales by the ratio of pointer distances and shifts by the
 * motion of their midpoint. The transform is changed on the GL thread and the view is invalidated
 * at once.
 */
package app.binding;

import android.view.MotionEvent;

import app.navigation.ScreenData;
import core.math.Transform;
import app.effects.eraser.EraserRenderer;
import com.app.core.events.touch.DownTouchEvent;
import com.app.core.events.touch.MoveTouchEvent;
import com.app.core.events.touch.PointerTouchEvent;
import com.app.core.events.touch.CancelTouchEvent;
import com.app.core.events.touch.UpTouchEvent;
import app.render.gl.math.Matrix4;
import app.render.gl.math.Point2;
import app.render.view.ImageRenderer;

import app.support.common.util.display.metrics.DensityUtils;

import com.norvero.core.TouchHandlerBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Обработчик событий от глобальной области монитора
 */
public class TouchGestureHandler extends TouchHandlerBase {
    /**
     * Pointer distance at the last applied pinch step; each step's factor is relative to it.
     */
    public float zoomScale = 1;
    public Gesture gesture = Gesture.NONE;
    /**
     * dragStart and dragCurrent double as scratch for the two pointers in computeMidpoint, so a
     * pinch overwrites the drag anchor.
     */
    public Point2 dragStart = new Point2();
    public Point2 dragCurrent = new Point2();
    public Point2 zoomStart = new Point2();
    public Point2 zoomCurrent = new Point2();
    /**
     * Set by PointerTouchEvent and cleared by CancelTouchEvent and DownTouchEvent. While it is set, a
     * MoveTouchEvent pinches instead of re-anchoring a drag.
     */
    public boolean pointerDown = false;

    public TouchGestureHandler(EditorPresenter listener) {
        super(listener);
        Matrix4.identity();
        EraserRenderer eraser = (EraserRenderer) this.listener.getToolbarState().effects.get("eraserEffect");
    }

    @Override
    public void onStart() {
        // Must be paired with onReset; EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onReset() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        gesture = Gesture.DRAG;
        dragStart.x = event.getX();
        dragStart.y = event.getY();
    }

    @Override
    public void onPointerDown(MotionEvent event) {
        try {
            computeMidpoint(event, zoomStart);
            zoomScale = DensityUtils.pointerDistance(event);
            gesture = Gesture.ZOOM;
        } catch (Exception e) {
            // Any exception while reading the two pointers leaves the gesture at NONE, so moves do
            // nothing until the next touch-down.
            gesture = Gesture.NONE;
        }
    }

    @Override
    public void onTouchCancel() {
        gesture = Gesture.NONE;
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        gesture = Gesture.NONE;
        EventBus.getDefault().post(
                new ScreenData()
        );
    }

    @Override
    public void onTouchMove(MotionEvent event) {
        // ordinal 1 pans the canvas, ordinal 3 zooms it
        int ordinal = gesture.ordinal();
        if (ordinal != 1) {
            if (ordinal == 3) {
                handlePinch(event);
            }
        } else {
            dragCurrent.x = event.getX();
            dragCurrent.y = event.getY();
            float tx = dragCurrent.x - dragStart.x;
            float ty = dragCurrent.y - dragStart.y;
            // Moving the anchor makes each move apply only the delta since the previous one;
            // samples at x 100, 110, 125 pan by 10, then 15.
            dragStart.set(dragCurrent);
            // tx and ty are captured now, so later moves cannot change the offset applied inside
            // runOnGlThread.
            listener.runOnGlThread(() -> {
                panBy(tx, ty);
            });
            listener.invalidateView();
        }
    }

    public final void computeMidpoint(MotionEvent event, Point2 dest) {
        dragCurrent.x = event.getX(0);
        dragCurrent.y = event.getY(0);
        dragStart.x = event.getX(1);
        dragStart.y = event.getY(1);
        // Pointers at (100, 200) and (300, 400) give a midpoint of (200, 300).
        dest.x = (dragCurrent.x + dragStart.x) / 2.0f;
        dest.y = (dragCurrent.y + dragStart.y) / 2.0f;
    }

    public void panBy(float tx, float ty) {
        // Runs on the GL thread through runOnGlThread, so the shared transform is changed there
        // rather than on the UI thread.
        Transform canvasHolder = listener.getCanvasHolder();
        canvasHolder.x += tx;
        canvasHolder.y += ty;
    }

    public void zoomBy(float scaleFactor, float px, float py) {
        Transform canvasHolder = listener.getCanvasHolder();
        // The resulting scale is clamped to 0.05..35 by shrinking the factor; scale 30 with factor
        // 1.5 would give 45, so the factor becomes 35/30, about 1.167.
        if (canvasHolder.scale * scaleFactor > 35f)
            scaleFactor = 35f / canvasHolder.scale;
        if (canvasHolder.scale * scaleFactor < 0.05f)
            scaleFactor = 0.05f / canvasHolder.scale;
        EditorPresenter mainHandler = (EditorPresenter) listener;
        ImageRenderer renderer = mainHandler.renderer;
        // The image centre before scaling: position plus half the image size times the scale; x
        // 100, width 800, scale 0.5 gives 300, later shifted by 300 × (1 − factor).
        float targetX = canvasHolder.x + renderer.imageWidth / 2.0f * canvasHolder.scale;
        float targetY = canvasHolder.y + renderer.imageHeight / 2.0f * canvasHolder.scale;
        canvasHolder.x += px;
        canvasHolder.y += py;
        canvasHolder.scaleBy(scaleFactor);
        canvasHolder.scalePosition(scaleFactor);
        canvasHolder.translate(targetX * (1 - scaleFactor), targetY * (1 - scaleFactor));
    }

    public final void handlePinch(MotionEvent event) {
        float newZoomScale = DensityUtils.pointerDistance(event);
        computeMidpoint(event, zoomCurrent);
        float tx = zoomCurrent.x - zoomStart.x;
        float ty = zoomCurrent.y - zoomStart.y;
        zoomStart.set(zoomCurrent);
        float scaleFactor = 1.0f;
        // Distances of 10 or less keep factor 1 and leave zoomScale as is, so only the midpoint
        // pan applies; zoomScale 200 and a new distance of 250 give 1.25.
        if (newZoomScale > 10f) {
            scaleFactor = newZoomScale / zoomScale;
            zoomScale = newZoomScale;
        }
        // The lambda needs an effectively final value, which scaleFactor is not.
        float finalScaleFactor = scaleFactor;
        listener.runOnGlThread(() -> {
            zoomBy(finalScaleFactor, tx, ty);
        });
        listener.invalidateView();
    }

    // ---------------------------------------- Обработчики событий ---------------------------------------------- //

    @Subscribe
    public void onDownEvent(DownTouchEvent event) {
        pointerDown = false;
    }

    @Subscribe
    public void onUpEvent(UpTouchEvent event) {
        gesture = Gesture.NONE;
        EventBus.getDefault().post(
                new ScreenData()
        );
    }

    @Subscribe
    public void onMoveEvent(MoveTouchEvent event) {
        if (pointerDown) {
            handlePinch(event.event);
        } else {
            gesture = Gesture.DRAG;
            dragStart.x = event.event.getX();
            dragStart.y = event.event.getY();
        }
    }

    @Subscribe
    public void onPointerDownEvent(PointerTouchEvent event) {
        pointerDown = true;
        // Reuses onPointerDown to seed zoomStart and zoomScale from the two pointers.
        onPointerDown(event.event);
    }

    @Subscribe
    public void onPointerUpEvent(CancelTouchEvent event) {
        pointerDown = false;
        onTouchCancel();
    }
}
