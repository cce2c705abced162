package app.binding;

import android.view.MotionEvent;

import app.navigation.ScreenData;
import app.core.canvas.CanvasHolder;
import app.effects.eraser.EraserRenderer;
import app.core.events.touch.DownEvent;
import app.core.events.touch.MoveEvent;
import app.core.events.touch.PointerDownEvent;
import app.core.events.touch.PointerUpEvent;
import app.core.events.touch.UpEvent;
import app.render.gl.math.Matrix4;
import app.core.gl.math.Point2;
import app.render.view.ImageRenderer;

import c.i.a.b.d.n.f;

import com.norvero.core.TouchHandlerBase;

import z.a.a.EventBus;
import z.a.a.Subscribe;

/**
 * Обработчик событий от глобальной области монитора
 */
public class TouchGestureHandler extends TouchHandlerBase {
    /**
     * Holds the previous f.H1 value. The pinch scale factor is the ratio of the new value to this
     * one.
     */
    public float zoomScale = 1;
    public Gesture gesture = Gesture.NONE;
    public Point2 dragStart = new Point2();
    public Point2 dragCurrent = new Point2();
    public Point2 zoomStart = new Point2();
    public Point2 zoomCurrent = new Point2();
    /**
     * Set by PointerDownEvent and cleared by PointerUpEvent and DownEvent. While it is set, a
     * MoveEvent pinches instead of re-anchoring a drag.
     */
    public boolean pointerDown = false;

    public TouchGestureHandler(EditorPresenter listener) {
        super(listener);
        Matrix4.identity();
        EraserRenderer eraser = (EraserRenderer) this.listener.getEffectRegistry().effects.get("eraserEffect");
    }

    @Override
    public void onStart() {
        EventBus.getDefault().k(this);
    }

    @Override
    public void onReset() {
        EventBus.getDefault().m(this);
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        gesture = Gesture.DRAG;
        dragStart.x = event.getX();
        dragStart.y = event.getY();
    }

    /**
     * Reads pointer indices 0 and 1. With fewer pointers this can throw, and the catch then leaves
     * the gesture at NONE instead of starting a zoom.
     */
    @Override
    public void onTouchUp(MotionEvent event) {
        try {
            computeMidpoint(event, zoomStart);
            zoomScale = f.H1(event);
            gesture = Gesture.ZOOM;
        } catch (Exception e) {
            gesture = Gesture.NONE;
        }
    }

    @Override
    public void onTouchCancel(MotionEvent event) {
        gesture = Gesture.NONE;
    }

    @Override
    public void onPointerEvent(MotionEvent event) {
        gesture = Gesture.NONE;
        EventBus.getDefault().g(
                new ScreenData()
        );
    }

    @Override
    public void onTouchMove(MotionEvent event) {
        // ordinal 1 pans the canvas, ordinal 3 zooms it
        int ordinal = gesture.ordinal();
        // Depends on the declaration order of Gesture; reordering its constants changes which
        // branch runs.
        if (ordinal != 1) {
            if (ordinal == 3) {
                handlePinch(event);
            }
        } else {
            dragCurrent.x = event.getX();
            dragCurrent.y = event.getY();
            // This is the delta since the previous move, and dragStart then advances. Positions
            // 100 to 130 to 135 pan by 30, then by 5.
            float tx = dragCurrent.x - dragStart.x;
            float ty = dragCurrent.y - dragStart.y;
            dragStart.set(dragCurrent);
            // tx and ty are captured now, so later moves cannot change the offset applied inside
            // runOnUi.
            listener.runOnUi(() -> {
                panBy(tx, ty);
            });
            listener.requestRender();
        }
    }

    /**
     * Also overwrites dragCurrent and dragStart with the two pointers. Pointers (0,0) and (100,40)
     * give a midpoint of (50,20).
     */
    public final void computeMidpoint(MotionEvent event, Point2 dest) {
        dragCurrent.x = event.getX(0);
        dragCurrent.y = event.getY(0);
        dragStart.x = event.getX(1);
        dragStart.y = event.getY(1);
        dest.x = (dragCurrent.x + dragStart.x) / 2.0f;
        dest.y = (dragCurrent.y + dragStart.y) / 2.0f;
    }

    public void panBy(float tx, float ty) {
        CanvasHolder canvasHolder = listener.getCanvasHolder();
        canvasHolder.offsetX += tx;
        canvasHolder.offsetY += ty;
    }

    /**
     * Clamps the factor so the resulting scale stays within 0.05 to 35. For example, scale 30 with
     * factor 2 becomes a factor of 35/30. The pivot is the image centre as it stood before this
     * call's pan.
     */
    public void zoomBy(float scaleFactor, float px, float py) {
        CanvasHolder canvasHolder = listener.getCanvasHolder();
        if (canvasHolder.scale * scaleFactor > 35f)
            scaleFactor = 35f / canvasHolder.scale;
        if (canvasHolder.scale * scaleFactor < 0.05f)
            scaleFactor = 0.05f / canvasHolder.scale;
        EditorPresenter mainHandler = (EditorPresenter) listener;
        ImageRenderer renderer = mainHandler.renderer;
        float targetX = canvasHolder.offsetX + renderer.imageWidth / 2.0f * canvasHolder.scale;
        float targetY = canvasHolder.offsetY + renderer.imageHeight / 2.0f * canvasHolder.scale;
        canvasHolder.offsetX += px;
        canvasHolder.offsetY += py;
        canvasHolder.scaleBy(scaleFactor);
        canvasHolder.scaleContentBy(scaleFactor);
        canvasHolder.translate(targetX * (1 - scaleFactor), targetY * (1 - scaleFactor));
    }

    /**
     * The factor stays 1 unless the new value exceeds 10, so small values only pan and do not
     * update zoomScale. A value of 200 after 160 gives 1.25.
     */
    public final void handlePinch(MotionEvent event) {
        float newZoomScale = f.H1(event);
        computeMidpoint(event, zoomCurrent);
        float tx = zoomCurrent.x - zoomStart.x;
        float ty = zoomCurrent.y - zoomStart.y;
        zoomStart.set(zoomCurrent);
        float scaleFactor = 1.0f;
        if (newZoomScale > 10f) {
            scaleFactor = newZoomScale / zoomScale;
            zoomScale = newZoomScale;
        }
        // A separate copy is needed because the lambda can capture only effectively final locals.
        float finalScaleFactor = scaleFactor;
        listener.runOnUi(() -> {
            zoomBy(finalScaleFactor, tx, ty);
        });
        listener.requestRender();
    }

    // ---------------------------------------- Обработчики событий ---------------------------------------------- //

    @Subscribe
    public void onDownEvent(DownEvent event) {
        pointerDown = false;
    }

    @Subscribe
    public void onUpEvent(UpEvent event) {
        gesture = Gesture.NONE;
        EventBus.getDefault().g(
                new ScreenData()
        );
    }

    /**
     * Without pointerDown this only re-anchors the drag start at the current position; it never
     * pans.
     */
    @Subscribe
    public void onMoveEvent(MoveEvent event) {
        if (pointerDown) {
            handlePinch(event.event);
        } else {
            gesture = Gesture.DRAG;
            dragStart.x = event.event.getX();
            dragStart.y = event.event.getY();
        }
    }

    @Subscribe
    public void onPointerDownEvent(PointerDownEvent event) {
        pointerDown = true;
        // Reuses onTouchUp to seed zoomStart and zoomScale from the two pointers.
        onTouchUp(event.event);
    }

    @Subscribe
    public void onPointerUpEvent(PointerUpEvent event) {
        pointerDown = false;
        // Ends any gesture; the next move re-anchors a drag.
        onTouchCancel(event.event);
    }
}
