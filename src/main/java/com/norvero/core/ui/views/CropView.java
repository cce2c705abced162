/*
 * Provides an Android view that draws a dimmed overlay with a clear crop rectangle, thirds guides
 * and drag handles, and lets the user move or resize that rectangle by touch. State lives in two
 * RectF fields: bounds, which limits dragging, and cropRect, in view pixels, which onDraw paints
 * and onTouch edits in place. A touch-down picks a handle or the rectangle's interior; each move
 * then translates the rectangle, resizes it freely, or resizes it under a fixed aspect ratio
 * through the resize helpers. Every change ends with notifyCropChanged and invalidate, and the raw
 * touch events are re-posted on the default EventBus.
 */
package com.norvero.core.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.resources2.ResourceIds2;
import com.norvero.abstracta.R;
import app.render.gl.math.Point2;
import com.app.core.events.touch.CancelTouchEvent;
import com.app.core.events.touch.DownTouchEvent;
import com.app.core.events.touch.MoveTouchEvent;
import com.app.core.events.touch.PointerTouchEvent;
import com.app.core.events.touch.UpTouchEvent;
import app.support.common.util.display.metrics.DensityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as its own touch listener, so all editing goes through onTouch rather than
 * onTouchEvent.
 */
public class CropView extends View implements View.OnTouchListener {

    /**
     * ARGB hex, so the overlay outside the crop rectangle is semi-transparent black unless the
     * cropColor attribute overrides it.
     */
    public static final int DEFAULT_OVERLAY_COLOR = Color.parseColor("#A0000000");

    static {
        new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    /**
     * Each ratio is width divided by height. FREE uses 0, and the code treats any ratio that is
     * not greater than 0 as unconstrained.
     */
    public static enum AspectRatio {
        FREE(0, ResourceIds2.freeAR),
        _1X1(1, ResourceIds2._1x1AR),
        _4X3(4f / 3f, ResourceIds2._4x3AR),
        _3X4(3f / 4f, ResourceIds2._3x4AR),
        _16X9(16f / 9f, ResourceIds2._16x9AR),
        _9X16(9f / 16f, ResourceIds2._9x16AR);

        public float ratio;
        /**
         * Label resource id taken from ResourceIds2.
         */
        public int labelRes;

        AspectRatio(float ratio, int labelRes) {
            this.ratio = ratio;
            this.labelRes = labelRes;
        }
    }

    /**
     * Identifies which handle a touch-down grabbed. NONE means no handle, which onTouch treats as
     * a move of the whole rectangle.
     */
    public enum RectPoint {
        NONE,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP_CENTER,
        BOTTOM_CENTER,
        LEFT_CENTER,
        RIGHT_CENTER
    }

    /**
     * Receives the crop rectangle offset to the bounds origin, not the raw view coordinates.
     */
    public interface CropListener {
        void onCropRectChanged(RectF cropRect);
    }

    /**
     * Limits for moving and resizing by touch, in view pixels. It starts as a unit rectangle until
     * setBounds supplies real bounds.
     */
    public RectF bounds = new RectF(0, 0, 1, 1);
    /**
     * The crop area in the same view coordinates as bounds. onDraw paints it and onTouch changes
     * it in place.
     */
    public RectF cropRect = new RectF(0, 0, 1, 1);
    public float pointRadius;
    /**
     * Largest distance, in pixels, between touch-down and a handle point for that handle to be
     * grabbed.
     */
    public float pointTouchRadius;
    public int pointColor;
    public float lineWidth;
    public int lineColor;
    public float dragCornerLineWidth;
    public float dragCornerLineLength;
    /**
     * Smallest width or height a resize may leave, set in the constructor to three times
     * pointRadius.
     */
    public float minCropSize;
    public DashPathEffect dashPathEffect;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public AspectRatio aspectRatio = AspectRatio.FREE;
    /**
     * Handle chosen at touch-down. It stays fixed for the whole gesture until resetTouchPoint.
     */
    public RectPoint touchedPoint = RectPoint.NONE;
    public Point2 currentTouch = new Point2();
    /**
     * Position of the previous event, so each move applies only the change since the last event.
     */
    public Point2 lastTouch = new Point2();
    public CropListener listener;
    public boolean editingEnabled = true;
    /**
     * True while the current gesture started on a handle or inside the rectangle. Moves change the
     * rectangle only while it is set.
     */
    public boolean moveRectTouchActive = true;
    public int overlayColor = DEFAULT_OVERLAY_COLOR;
    public Xfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    /**
     * Reused output for notifyCropChanged, so the listener gets the same instance on every call.
     */
    public RectF updateRect = new RectF();

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A software layer gives the view its own bitmap, so the CLEAR draw in onDraw erases the
        // overlay to transparent inside the crop rectangle.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CropView, 0, 0);
        // getDimensionPixelSize returns whole pixels. The fallbacks here, such as 5 and 7, are raw
        // pixels, while the corner defaults below go through dpToPx.
        pointRadius = a.getDimensionPixelSize(R.styleable.CropView_pointRadius, 5);
        pointTouchRadius = a.getDimensionPixelSize(R.styleable.CropView_pointTouchRadius, 7);
        pointColor = a.getColor(R.styleable.CropView_pointColor, Color.WHITE);
        overlayColor = a.getColor(R.styleable.CropView_cropColor, DEFAULT_OVERLAY_COLOR);
        lineWidth = a.getDimensionPixelSize(R.styleable.CropView_lineWidth, 1);
        lineColor = a.getColor(R.styleable.CropView_lineColor, Color.WHITE);
        dragCornerLineWidth = a.getDimensionPixelSize(R.styleable.CropView_dragCornerLineWidth, DensityUtils.dpToPx(3));
        dragCornerLineLength = a.getDimensionPixelSize(R.styleable.CropView_dragCornerLineLength, DensityUtils.dpToPx(12));
        // The attribute is read as an int, and only the value 1 enables editing. The default is 1.
        editingEnabled = a.getInt(R.styleable.CropView_editingEnabled, 1) == 1;
        // With the default pointRadius of 5 this gives a 15 pixel minimum.
        minCropSize = pointRadius * 3;

        float dashLen = a.getDimensionPixelSize(R.styleable.CropView_dashWidth, 4);
        // Equal on and off lengths, so the border dash and gap are the same size.
        dashPathEffect = new DashPathEffect(new float[]{dashLen, dashLen}, 0);

        setOnTouchListener(this);

        // Recycled only after every attribute has been read, because the TypedArray cannot be used
        // afterwards.
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Fills the whole view with the overlay color first, so the next step can cut the crop
        // area out of it.
        canvas.drawColor(overlayColor);

        paint.setStyle(Paint.Style.FILL);
        // CLEAR makes the filled rectangle erase the overlay pixels instead of painting over them.
        // The mode is removed right after, so later strokes paint normally.
        paint.setXfermode(clearXfermode);
        canvas.drawRect(cropRect, paint);
        paint.setXfermode(null);

        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setPathEffect(dashPathEffect);
        // A stroke is centred on its path, so pushing each edge out by half the line width puts
        // the dashed border just outside the crop area.
        float borderOffset = lineWidth / 2;
        canvas.drawRect(cropRect.left - borderOffset, cropRect.top - borderOffset, cropRect.right + borderOffset, cropRect.bottom + borderOffset, paint);

        float cropWidth = cropRect.width();
        float cropHeight = cropRect.height();
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        // The same paint carried the dash effect, so it is cleared here and the guides come out
        // solid.
        paint.setPathEffect(null);

        // Rule-of-thirds guides. For a crop from 0 to 300 wide, the vertical lines fall at 100 and
        // 200.
        float xGuide = cropRect.left + cropWidth * (1f / 3f);
        canvas.drawLine(xGuide, cropRect.top, xGuide, cropRect.bottom, paint);
        xGuide = cropRect.left + cropWidth * (2f / 3f);
        canvas.drawLine(xGuide, cropRect.top, xGuide, cropRect.bottom, paint);

        float yGuide = cropRect.top + cropHeight * (1f / 3f);
        canvas.drawLine(cropRect.left, yGuide, cropRect.right, yGuide, paint);
        yGuide = cropRect.top + cropHeight * (2f / 3f);
        canvas.drawLine(cropRect.left, yGuide, cropRect.right, yGuide, paint);

        // Handles are drawn only while editing is enabled, which matches the handle hit test in
        // onTouch.
        if (editingEnabled) {
            float borderWidth = dragCornerLineWidth;
            float lineLength = dragCornerLineLength;

            paint.setColor(pointColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setPathEffect(null);

            // Half the handle stroke, used to move each corner stroke outward so it sits on the
            // outside of the crop edge.
            float borderToTouchOffset = borderWidth / 2;

            // top left corner
            canvas.drawLine(cropRect.left - borderWidth, cropRect.top - borderToTouchOffset, cropRect.left + lineLength, cropRect.top - borderToTouchOffset, paint);
            canvas.drawLine(cropRect.left - borderToTouchOffset, cropRect.top - borderToTouchOffset, cropRect.left - borderToTouchOffset, cropRect.top + lineLength, paint);

            // top right corner
            canvas.drawLine(cropRect.right + borderWidth, cropRect.top - borderToTouchOffset, cropRect.right - lineLength, cropRect.top - borderToTouchOffset, paint);
            canvas.drawLine(cropRect.right + borderToTouchOffset, cropRect.top, cropRect.right + borderToTouchOffset, cropRect.top + lineLength, paint);

            // bottom right corner
            canvas.drawLine(cropRect.right + borderWidth, cropRect.bottom + borderToTouchOffset, cropRect.right - lineLength, cropRect.bottom + borderToTouchOffset, paint);
            canvas.drawLine(cropRect.right + borderToTouchOffset, cropRect.bottom, cropRect.right + borderToTouchOffset, cropRect.bottom - lineLength, paint);

            // bottom left corner
            canvas.drawLine(cropRect.left - borderWidth, cropRect.bottom + borderToTouchOffset, cropRect.left + lineLength, cropRect.bottom + borderToTouchOffset, paint);
            canvas.drawLine(cropRect.left - borderToTouchOffset, cropRect.bottom, cropRect.left - borderToTouchOffset, cropRect.bottom - lineLength, paint);


            // top center
            canvas.drawLine(cropRect.centerX() - lineLength / 2, cropRect.top, cropRect.centerX() + lineLength / 2, cropRect.top, paint);

            // bottom center
            canvas.drawLine(cropRect.centerX() - lineLength / 2, cropRect.bottom, cropRect.centerX() + lineLength / 2, cropRect.bottom, paint);

            // center left
            canvas.drawLine(cropRect.left, cropRect.centerY() - lineLength / 2, cropRect.left, cropRect.centerY() + lineLength / 2, paint);

            // center right
            canvas.drawLine(cropRect.right, cropRect.centerY() - lineLength / 2, cropRect.right, cropRect.centerY() + lineLength / 2, paint);

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stays NONE unless the touch-down hit test below finds a handle.
        RectPoint foundPoint = RectPoint.NONE;
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        float dx;
        float dy;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.x = x;
                lastTouch.y = y;
                if (editingEnabled) {
                    // Checked in order: corners first, then edge midpoints. A touch within reach
                    // of two handles takes the first match, so on a small rectangle a corner wins
                    // over a midpoint.
                    if (lastTouch.distanceTo(cropRect.left, cropRect.top) <= pointTouchRadius) {
                        foundPoint = RectPoint.TOP_LEFT;
                    } else if (lastTouch.distanceTo(cropRect.right, cropRect.top) <= pointTouchRadius) {
                        foundPoint = RectPoint.TOP_RIGHT;
                    } else if (lastTouch.distanceTo(cropRect.left, cropRect.bottom) <= pointTouchRadius) {
                        foundPoint = RectPoint.BOTTOM_LEFT;
                    } else if (lastTouch.distanceTo(cropRect.right, cropRect.bottom) <= pointTouchRadius) {
                        foundPoint = RectPoint.BOTTOM_RIGHT;
                    } else if (lastTouch.distanceTo(cropRect.centerX(), cropRect.top) <= pointTouchRadius) {
                        foundPoint = RectPoint.TOP_CENTER;
                    } else if (lastTouch.distanceTo(cropRect.centerX(), cropRect.bottom) <= pointTouchRadius) {
                        foundPoint = RectPoint.BOTTOM_CENTER;
                    } else if (lastTouch.distanceTo(cropRect.left, cropRect.centerY()) <= pointTouchRadius) {
                        foundPoint = RectPoint.LEFT_CENTER;
                    } else if (lastTouch.distanceTo(cropRect.right, cropRect.centerY()) <= pointTouchRadius) {
                        foundPoint = RectPoint.RIGHT_CENTER;
                    }
                }
                touchedPoint = foundPoint;
                // A gesture becomes active on a handle or inside the rectangle. Touches outside it
                // are not posted on down, and their later moves leave the rectangle alone.
                moveRectTouchActive = foundPoint != RectPoint.NONE || cropRect.contains(x, y);
                if (moveRectTouchActive) {
                    postTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveRectTouchActive) {
                    currentTouch.x = x;
                    currentTouch.y = y;
                    dx = currentTouch.x - lastTouch.x;
                    dy = currentTouch.y - lastTouch.y;
                    // Moving the whole rectangle: each axis is shifted by the delta, but if that
                    // would cross a bounds edge the rectangle is pinned to that edge with its size
                    // kept. For example, with bounds.left 0, left 5 and dx -10, left becomes 0 and
                    // right becomes the old width.
                    if (touchedPoint == RectPoint.NONE) {
                        float w = cropRect.width();
                        float h = cropRect.height();
                        if (cropRect.left + dx < bounds.left) {
                            cropRect.left = bounds.left;
                            cropRect.right = bounds.left + w;
                        } else if (cropRect.right + dx > bounds.right) {
                            cropRect.right = bounds.right;
                            cropRect.left = bounds.right - w;
                        } else {
                            cropRect.left += dx;
                            cropRect.right += dx;
                        }
                        if (cropRect.top + dy < bounds.top) {
                            cropRect.top = bounds.top;
                            cropRect.bottom = bounds.top + h;
                        } else if (cropRect.bottom + dy > bounds.bottom) {
                            cropRect.bottom = bounds.bottom;
                            cropRect.top = bounds.bottom - h;
                        } else {
                            cropRect.top += dy;
                            cropRect.bottom += dy;
                        }

                    } else {
                        // l and t keep the unclamped target left and top, so the TOP_LEFT ratio
                        // branch can tell whether clamping changed them.
                        float l = 0;
                        float t = 0;
                        float width = 0;
                        float height = 0;
                        switch (touchedPoint) {
                            case TOP_CENTER:
                                if (aspectRatio == AspectRatio.FREE) {
                                    // Free edge resize: the edge follows the finger within bounds.
                                    // If that leaves the height under minCropSize, the edge is
                                    // pushed back. For example, with bottom 200, top dragged to
                                    // 190 and a minimum of 15, top becomes 185.
                                    cropRect.top = DensityUtils.clamp(cropRect.top + dy, bounds.top, bounds.bottom);
                                    if (cropRect.height() < minCropSize) {
                                        cropRect.top = cropRect.bottom - minCropSize;
                                    }
                                } else {
                                    float ar = aspectRatio.ratio;
                                    // Dragging the top edge up gives a negative dy, so dx grows
                                    // the width to the right. With ratio 4/3 and dy -30, dx is 40,
                                    // and resizeTopRight keeps the ratio.
                                    dx = -1 * dy * ar;
                                    resizeTopRight(dx, dy, ar);
                                }
                                break;
                            case BOTTOM_CENTER:
                                if (aspectRatio == AspectRatio.FREE) {
                                    cropRect.bottom = DensityUtils.clamp(cropRect.bottom + dy, bounds.top, bounds.bottom);
                                    if (cropRect.height() < minCropSize) {
                                        cropRect.bottom = cropRect.top + minCropSize;
                                    }
                                } else {
                                    float ar = aspectRatio.ratio;
                                    // The bottom edge derives dx with the same sign as dy, so
                                    // growing downwards widens to the right through
                                    // resizeBottomRight.
                                    dx = dy * ar;
                                    resizeBottomRight(dx, dy, ar);
                                }
                                break;
                            case LEFT_CENTER:
                                if (aspectRatio == AspectRatio.FREE) {
                                    cropRect.left = DensityUtils.clamp(cropRect.left + dx, bounds.left, bounds.right);
                                    if (cropRect.width() < minCropSize) {
                                        cropRect.left = cropRect.right - minCropSize;
                                    }
                                } else {
                                    float ar = aspectRatio.ratio;
                                    // Dragging the left edge outward gives a negative dx and a
                                    // positive dy, so resizeBottomLeft grows the rectangle left
                                    // and down together.
                                    dy = -1 * dx / ar;
                                    resizeBottomLeft(dx, dy, ar);
                                }
                                break;
                            case RIGHT_CENTER:
                                if (aspectRatio == AspectRatio.FREE) {
                                    cropRect.right = DensityUtils.clamp(cropRect.right + dx, bounds.left, bounds.right);
                                    if (cropRect.width() < minCropSize) {
                                        cropRect.right = cropRect.left + minCropSize;
                                    }
                                } else {
                                    float ar = aspectRatio.ratio;
                                    // Dragging the right edge outward gives a positive dx and a
                                    // negative dy, so resizeTopRight raises the top by dx divided
                                    // by the ratio.
                                    dy = -1 * dx / ar;
                                    resizeTopRight(dx, dy, ar);
                                }
                                break;
                            case TOP_LEFT:
                                if (aspectRatio == AspectRatio.FREE) {
                                    cropRect.left = DensityUtils.clamp(cropRect.left + dx, bounds.left, bounds.right);
                                    cropRect.top = DensityUtils.clamp(cropRect.top + dy, bounds.top, bounds.bottom);
                                    if (cropRect.width() < minCropSize) {
                                        cropRect.left = cropRect.right - minCropSize;
                                    }
                                    if (cropRect.height() < minCropSize) {
                                        cropRect.top = cropRect.bottom - minCropSize;
                                    }
                                } else {
                                    float ar = aspectRatio.ratio;
                                    width = cropRect.width();
                                    height = cropRect.height();
                                    // Whichever axis moved more drives the resize, and the other
                                    // delta is derived from it so the ratio holds. For TOP_LEFT
                                    // both deltas have the same sign, so the corner moves along
                                    // the diagonal.
                                    if (Math.abs(dx) > Math.abs(dy)) {
                                        dy = dx / ar;
                                    } else {
                                        dx = dy * ar;
                                    }
                                    l = cropRect.left + dx;
                                    t = cropRect.top + dy;
                                    cropRect.left = DensityUtils.clamp(cropRect.left + dx, bounds.left, bounds.right);
                                    cropRect.top = DensityUtils.clamp(cropRect.top + dy, bounds.top, bounds.bottom);
                                    // A difference over 0.001 means the left edge was clamped at
                                    // the bounds. The top is then set from the width captured
                                    // before this move divided by the ratio. Otherwise, if the top
                                    // was clamped, the left is set from the earlier height times
                                    // the ratio.
                                    if (Math.abs(l - cropRect.left) > 0.001f) { // width fit
                                        float updatedHeight = width / ar;
                                        cropRect.top = cropRect.bottom - updatedHeight;
                                    } else if (Math.abs(t - cropRect.top) > 0.001f) { // height fit
                                        cropRect.left = cropRect.right - height * ar;
                                    }
                                    width = cropRect.width();
                                    height = cropRect.height();
                                    // The larger side is compared with minCropSize and set to it,
                                    // and the other side is derived from the ratio. With ratio
                                    // 16/9, a width of 12 and a minimum of 15, the width becomes
                                    // 15 and the height 8.4375.
                                    if (width >= height && width < minCropSize) {
                                        cropRect.left = cropRect.right - minCropSize;
                                        height = cropRect.width() / ar;
                                        cropRect.top = cropRect.bottom - height;
                                    } else if (width < height && height < minCropSize) {
                                        cropRect.top = cropRect.bottom - minCropSize;
                                        width = cropRect.height() * ar;
                                        cropRect.left = cropRect.right - width;
                                    }
                                }
                                break;
                            case TOP_RIGHT:
                                if (aspectRatio == AspectRatio.FREE) {
                                    cropRect.right = DensityUtils.clamp(cropRect.right + dx, bounds.left, bounds.right);
                                    cropRect.top = DensityUtils.clamp(cropRect.top + dy, bounds.top, bounds.bottom);
                                    if (cropRect.width() < minCropSize) {
                                        cropRect.right = cropRect.left + minCropSize;
                                    }
                                    if (cropRect.height() < minCropSize) {
                                        cropRect.top = cropRect.bottom - minCropSize;
                                    }
                                } else {
                                    float ar = aspectRatio.ratio;
                                    // For TOP_RIGHT the deltas have opposite signs, since growing
                                    // means moving right and up, so the derived delta is negated.
                                    if (Math.abs(dx) > Math.abs(dy)) {
                                        dy = -1 * dx / ar;
                                    } else {
                                        dx = -1 * dy * ar;
                                    }
                                    resizeTopRight(dx, dy, ar);
                                }
                                break;
                            case BOTTOM_LEFT:
                                if (aspectRatio == AspectRatio.FREE) {
                                    cropRect.left = DensityUtils.clamp(cropRect.left + dx, bounds.left, bounds.right);
                                    cropRect.bottom = DensityUtils.clamp(cropRect.bottom + dy, bounds.top, bounds.bottom);
                                    if (cropRect.width() < minCropSize) {
                                        cropRect.left = cropRect.right - minCropSize;
                                    }
                                    if (cropRect.height() < minCropSize) {
                                        cropRect.bottom = cropRect.top + minCropSize;
                                    }
                                } else {
                                    float ar = aspectRatio.ratio;
                                    // For BOTTOM_LEFT growing means moving left and down, so the
                                    // derived delta is again negated before resizeBottomLeft.
                                    if (Math.abs(dx) > Math.abs(dy)) {
                                        dy = -1 * dx / ar;
                                    } else {
                                        dx = -1 * dy * ar;
                                    }
                                    resizeBottomLeft(dx, dy, ar);
                                }
                                break;
                            case BOTTOM_RIGHT:
                                if (aspectRatio == AspectRatio.FREE) {
                                    cropRect.right = DensityUtils.clamp(cropRect.right + dx, bounds.left, bounds.right);
                                    cropRect.bottom = DensityUtils.clamp(cropRect.bottom + dy, bounds.top, bounds.bottom);
                                    if (cropRect.width() < minCropSize) {
                                        cropRect.right = cropRect.left + minCropSize;
                                    }
                                    if (cropRect.height() < minCropSize) {
                                        cropRect.bottom = cropRect.top + minCropSize;
                                    }
                                } else {
                                    float ar = aspectRatio.ratio;
                                    // For BOTTOM_RIGHT growing means moving right and down, so
                                    // both deltas share a sign and resizeBottomRight applies them.
                                    if (Math.abs(dx) > Math.abs(dy)) {
                                        dy = dx / ar;
                                    } else {
                                        dx = dy * ar;
                                    }
                                    resizeBottomRight(dx, dy, ar);
                                }
                                break;
                        }
                    }

                    // Only now does lastTouch take the new position, so the next move's delta
                    // starts from this event and the resize stays incremental.
                    lastTouch.set(currentTouch);
                    notifyCropChanged();
                    invalidate();
                }
                // Moves are posted even when no crop gesture is active, so EventBus subscribers
                // see every move.
                postTouchEvent(event);
                break;
            // A second finger ends the drag the same way a lift does: the event is posted, the
            // handle is released, and later moves no longer change the rectangle.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
                postTouchEvent(event);

                resetTouchPoint();
                moveRectTouchActive = false;
                break;
            default:
                // Any other action, cancel included, is not consumed and is not posted.
                return false;
        }
        return true;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        // Uses the view's own bounds as the area the new ratio is fitted into.
        applyAspectRatio(bounds, aspectRatio);
    }

    public void setListener(CropListener listener) {
        this.listener = listener;
    }

    public void setBounds(RectF bounds) {
        // When the crop covers the whole old bounds it simply follows the new bounds. Otherwise
        // each margin is kept as a fraction of the bounds size. For example, a left margin of 20
        // in a 100 wide bounds becomes 40 in a 200 wide bounds.
        if (this.bounds.equals(cropRect)) {
            this.bounds.set(bounds);
            cropRect.set(bounds);
        } else {
            float oldWidth = this.bounds.width();
            float oldHeight = this.bounds.height();
            RectF nonCropArea = new RectF((cropRect.left - this.bounds.left) / oldWidth, (cropRect.top - this.bounds.top) / oldHeight, (this.bounds.right - cropRect.right) / oldWidth, (this.bounds.bottom - cropRect.bottom) / oldHeight);
            this.bounds.set(bounds);
            float width = this.bounds.width();
            float height = this.bounds.height();
            cropRect.set(this.bounds.left + nonCropArea.left * width, this.bounds.top + nonCropArea.top * height, this.bounds.right - nonCropArea.right * width, this.bounds.bottom - nonCropArea.bottom * height);
        }
        notifyCropChanged();
        invalidate();
    }

    public void setRectMovingEnabled(boolean canMoveRect) {
    }

    public void setCropRect(RectF cropRect) {
        // The values are copied into the existing rectangle, so later changes to the caller's
        // RectF do not affect this view.
        this.cropRect.set(cropRect);
        notifyCropChanged();
        invalidate();
    }

    public void applyAspectRatio(RectF bounds, AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        float ar = aspectRatio.ratio;

        // FREE has ratio 0 and skips the refit. Any fixed ratio refits only when the current width
        // over height differs from it by more than 0.001.
        if (ar > 0) {
            float currentAr = cropRect.width() / cropRect.height();
            if (Math.abs(currentAr - ar) > 0.001f) {
                float w = bounds.width();
                float h = bounds.height();
                // The refit first fills the shorter side of the bounds and falls back to the other
                // fit if that overflows. For bounds 300 by 500 and 9/16, fitting the width gives a
                // height of 533, over 500, so fitting the height gives a width of 281 centred at
                // 9.5.
                if (w <= h) {
                    fitWidthToRatio(bounds, ar);
                    if (cropRect.height() > h) {
                        fitHeightToRatio(bounds, ar);
                    }
                } else {
                    fitHeightToRatio(bounds, ar);
                    if (cropRect.width() > w) {
                        fitWidthToRatio(bounds, ar);
                    }
                }
                notifyCropChanged();
                invalidate();
            }
        } else if (!editingEnabled) { // free ratio without editing: crop to the whole bounds
            cropRect.set(bounds);
            notifyCropChanged();
            invalidate();
        }
    }

    public void setEditingEnabled(boolean editingEnabled) {
        // Only the flag changes here; handles appear or disappear at the next draw, and the next
        // touch-down follows the new value.
        this.editingEnabled = editingEnabled;
    }

    public final void notifyCropChanged() {
        if (listener != null) {
            // Offsets are measured from the bounds origin and each part is truncated to an int.
            // With bounds.left 10, left 25.7 and width 100.4, the listener gets left 15 and right
            // 115.
            float offsetLeft = (int) (cropRect.left - bounds.left);
            float offsetTop = (int) (cropRect.top - bounds.top);
            float offsetRight = (int) cropRect.width() + offsetLeft;
            float offsetBottom = (int) cropRect.height() + offsetTop;
            updateRect.set(offsetLeft, offsetTop, offsetRight, offsetBottom);
            listener.onCropRectChanged(updateRect);
        }
    }

    /**
     * Grows or shrinks toward the top right with the bottom and left fixed. Both moving edges
     * follow the delta within bounds. If the right edge was clamped, the top is set from the width
     * before the move divided by the ratio. If only the top was clamped, the right is set from the
     * height before the move times the ratio. The minimum size is applied last along the larger
     * side.
     */
    public final void resizeTopRight(float dx, float dy, float ratio) {
        float width = cropRect.width();
        float height = cropRect.height();
        float r = cropRect.right + dx;
        float t = cropRect.top + dy;
        cropRect.right = DensityUtils.clamp(cropRect.right + dx, bounds.left, bounds.right);
        cropRect.top = DensityUtils.clamp(cropRect.top + dy, bounds.top, bounds.bottom);
        if (Math.abs(r - cropRect.right) > 0.001f) { // width fit
            float updatedHeight = width / ratio;
            cropRect.top = cropRect.bottom - updatedHeight;
        } else if (Math.abs(t - cropRect.top) > 0.001f) { // height fit
            cropRect.right = cropRect.left + height * ratio;
        }
        width = cropRect.width();
        height = cropRect.height();
        if (width >= height && width < minCropSize) {
            cropRect.right = cropRect.left + minCropSize;
            height = cropRect.width() / ratio;
            cropRect.top = cropRect.bottom - height;
        } else if (width < height && height < minCropSize) {
            cropRect.top = cropRect.bottom - minCropSize;
            width = cropRect.height() * ratio;
            cropRect.right = cropRect.left + width;
        }
    }

    /**
     * Mirror of resizeTopRight with the top and right fixed. Here the width check and the height
     * check are separate ifs, so when both edges were clamped, the left is finally set from the
     * height computed in the width step.
     */
    public final void resizeBottomLeft(float dx, float dy, float ratio) {
        float width = cropRect.width();
        float height = cropRect.height();
        float l = cropRect.left + dx;
        float b = cropRect.bottom + dy;
        cropRect.left = DensityUtils.clamp(cropRect.left + dx, bounds.left, bounds.right);
        cropRect.bottom = DensityUtils.clamp(cropRect.bottom + dy, bounds.top, bounds.bottom);
        if (Math.abs(l - cropRect.left) > 0.001f) { // width fit
            height = width / ratio;
            cropRect.bottom = cropRect.top + height;
        }
        if (Math.abs(b - cropRect.bottom) > 0.001f) { // height fit
            cropRect.left = cropRect.right - height * ratio;
        }
        width = cropRect.width();
        height = cropRect.height();
        if (width >= height && width < minCropSize) {
            cropRect.left = cropRect.right - minCropSize;
            height = cropRect.width() / ratio;
            cropRect.bottom = cropRect.top + height;
        } else if (width < height && height < minCropSize) {
            cropRect.bottom = cropRect.top + minCropSize;
            width = cropRect.height() * ratio;
            cropRect.left = cropRect.right - width;
        }
    }

    /**
     * Same steps as resizeTopRight with the top and left fixed, so only the right and bottom edges
     * move.
     */
    public final void resizeBottomRight(float dx, float dy, float ratio) {
        float width = cropRect.width();
        float height = cropRect.height();
        float r = cropRect.right + dx;
        float b = cropRect.bottom + dy;
        cropRect.right = DensityUtils.clamp(cropRect.right + dx, bounds.left, bounds.right);
        cropRect.bottom = DensityUtils.clamp(cropRect.bottom + dy, bounds.top, bounds.bottom);
        if (Math.abs(r - cropRect.right) > 0.001f) { // width fit
            float updatedHeight = width / ratio;
            cropRect.bottom = cropRect.top + updatedHeight;
        } else if (Math.abs(b - cropRect.bottom) > 0.001f) { // height fit
            cropRect.right = cropRect.left + height * ratio;
        }
        width = cropRect.width();
        height = cropRect.height();
        if (width >= height && width < minCropSize) {
            cropRect.right = cropRect.left + minCropSize;
            height = cropRect.width() / ratio;
            cropRect.bottom = cropRect.top + height;
        } else if (width < height && height < minCropSize) {
            cropRect.bottom = cropRect.top + minCropSize;
            width = cropRect.height() * ratio;
            cropRect.right = cropRect.left + width;
        }
    }

    /**
     * Fills the full bounds height and centres a width of height times ratio, truncated to whole
     * pixels. A 500 high bounds with 9/16 gives a width of 281.
     */
    public final void fitHeightToRatio(RectF bounds, float ratio) {
        cropRect.top = bounds.top;
        cropRect.bottom = bounds.bottom;

        float newWidth = (int) (cropRect.height() * ratio);
        float oldWidth = bounds.width();
        cropRect.left = bounds.left + (oldWidth - newWidth) / 2;
        cropRect.right = cropRect.left + newWidth;
    }

    /**
     * Fills the full bounds width and centres a height of width over ratio, truncated. For bounds
     * 300 by 500 at 4/3 the height is 225, spanning from 137.5 to 362.5.
     */
    public final void fitWidthToRatio(RectF bounds, float ratio) {
        cropRect.left = bounds.left;
        cropRect.right = bounds.right;

        float newHeight = (int) (cropRect.width() / ratio);
        float oldHeight = bounds.height();
        cropRect.top = bounds.top + (oldHeight - newHeight) / 2;
        cropRect.bottom = cropRect.top + newHeight;
    }

    public final void resetTouchPoint() {
        // Puts onTouch back in whole-rectangle move mode for the next gesture.
        touchedPoint = RectPoint.NONE;
    }

    /**
     * Wraps each known touch action in its own event type on the default EventBus. Other actions
     * post nothing.
     */
    public final void postTouchEvent(MotionEvent event) {
        EventBus bus = EventBus.getDefault();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                bus.post(new DownTouchEvent(event));
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                bus.post(new PointerTouchEvent(event));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                bus.post(new CancelTouchEvent(event));
                break;
            case MotionEvent.ACTION_MOVE:
                bus.post(new MoveTouchEvent(event));
                break;
            case MotionEvent.ACTION_UP:
                bus.post(new UpTouchEvent(event));
                break;
        }
    }
}
