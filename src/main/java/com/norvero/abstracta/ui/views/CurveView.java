/*
 * Draws an editable tone curve over a five-band grid, and a vertical drag inside a band raises or
 * lowers the matching control point of the attached CurveData. setDrawRect places the drawing area
 * and must be called before anything is drawn; setCurveValues attaches the data. onDraw draws the
 * grid, labels and diagonal, then the points returned by computePoints. onTouch turns raw events
 * into BEGAN, CHANGED and ENDED calls to handleGesture, which edits the data, redraws and notifies
 * the ValueChangeListener.
 */
package com.norvero.abstracta.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvero.abstracta.R;
import app.effects.adjust.CurveData;

public class CurveView extends View implements View.OnTouchListener {

    public ValueChangeListener valueChangeListener;
    public interface ValueChangeListener {
        void onValueChanged();
    }

    public Typeface typeface;
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public DashPathEffect dashEffect = new DashPathEffect(new float[]{5, 5}, 0);
    public Path gridPath = new Path();
    public Path curvePath = new Path();

    public float lineWidth;
    public float curveWidth;
    public float labelSize;
    public float labelPadding;

    public int lineColor;
    public int curveColor = Color.WHITE;
    public int highlightColor;
    public int labelColor;

    /**
     * Used as band labels; the array length of five sets how many equal-width bands the draw area
     * is split into and how many drag segments exist.
     */
    public static final float[] GRID_FRACTIONS = new float[]{.0f, .25f, .5f, .75f, 1.0f};

    public float drawLeft = 0;
    public float drawTop = 0;
    /**
     * Negative width and height mark that setDrawRect has not been called yet; onDraw draws
     * nothing until then.
     */
    public float drawWidth = -1;
    public float drawHeight = -1;
    public CurveData curveValues;

    /**
     * 0 - no dragging
     * 1..n - drag point number n
     */
    public int dragSegment = 0;

    /** Prevent multiple BEGAN gesture */
    public boolean touchReady = true;

    /** Exclude unwanted updates */
    public boolean tracking = false;

    public enum GestureState {BEGAN, CHANGED, ENDED};

    public float lastTouchY;

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CurveView,
                0, 0);

        // Indices are positions in the CurveView styleable array; the second argument is the value
        // used when that attribute is absent.
        lineWidth = a.getDimension(1, 4);
        curveWidth = a.getDimension(5, 4);
        labelSize = a.getDimension(4, 10);
        labelPadding = a.getDimension(2, 2);

        lineColor = a.getColor(0, Color.WHITE);
        highlightColor = a.getColor(6, Color.WHITE);
        labelColor = a.getColor(3, Color.WHITE);

        // -1 means no font resource was given, leaving typeface null so the label paint keeps its
        // default face.
        int typefaceId = a.getResourceId(7, -1);
        if (typefaceId != -1) {
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context, typefaceId);
        }
        a.recycle();

        setOnTouchListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (drawWidth < 0 || drawHeight < 0) return;

        canvas.drawColor(Color.TRANSPARENT);
        canvas.translate(drawLeft, drawTop);

        // draw grid
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setPathEffect(null);

        textPaint.setAntiAlias(true);
        textPaint.setColor(labelColor);
        textPaint.setTextSize(labelSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);

        // Splits the width into five bands; lines are drawn between bands, skipping the left edge,
        // and each label is centred in its band. Example: width 500 gives bands of 100, lines at
        // 100 to 400 and labels at 50 to 450.
        float stepX = drawWidth / GRID_FRACTIONS.length;
        float gridTop = 0.0f;
        float gridBottom = drawHeight;

        for (int i = 0; i < GRID_FRACTIONS.length; ++i) {
            float x = stepX * i;
            if (i > 0) {
                canvas.drawLine(x, gridTop, x, gridBottom, linePaint);
            }

            // Each label is drawn twice, filled in the curve colour and then stroked in black,
            // which gives it a dark outline.
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(curveColor);
            canvas.drawText(String.valueOf(GRID_FRACTIONS[i]), x + stepX / 2.0f, gridBottom - labelPadding, textPaint);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(1.0f);
            textPaint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(GRID_FRACTIONS[i]), x + stepX / 2.0f, gridBottom - labelPadding, textPaint);
        }

        // diag is dash line
        linePaint.setStrokeWidth(curveWidth);
        linePaint.setColor(Color.BLACK);
        linePaint.setPathEffect(dashEffect);

        // Diagonal from bottom-left to top-right, drawn dashed in black and then one pixel thinner
        // in the highlight colour on top, so a black edge shows around it.
        gridPath.reset();
        gridPath.moveTo(0, gridBottom);
        gridPath.lineTo(drawWidth, 0);
        canvas.drawPath(gridPath, linePaint);

        linePaint.setStrokeWidth(curveWidth - 1);
        linePaint.setColor(highlightColor);
        canvas.drawPath(gridPath, linePaint);

        // draw curve
        if (curveValues == null) return;
        float[] pts = curveValues.computePoints();

        linePaint.setPathEffect(null);

        linePaint.setColor(curveColor);
        curvePath.reset();
        int i;
        // Points are read as interleaved x,y fractions of the draw area; y is flipped because
        // canvas y grows downward, so 0 sits at the bottom. An odd trailing value is ignored.
        for (i = 0; i < pts.length / 2; ++i) {
            if (i == 0) curvePath.moveTo(pts[i*2] * drawWidth, (1.0f - pts[i*2+1]) * drawHeight);
            else curvePath.lineTo(pts[i*2] * drawWidth, (1.0f - pts[i*2+1]) * drawHeight);
        }

        canvas.drawPath(curvePath, linePaint);
    }

    public final void handleGesture(GestureState state, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (state) {
            case BEGAN: {
                // Ignores a new BEGAN while a segment is already held.
                if (dragSegment != 0) {
                    break;
                }
                float segmentLength = drawWidth / GRID_FRACTIONS.length;
                // Maps the touch x to a 1-based band. Example: drawLeft 20, width 500, x 250 gives
                // 230/100+1 = 3.3, so segment 3 edits point50. The exact right edge gives 6, which
                // no case below handles.
                float f = (x - drawLeft) / segmentLength + 1.0f;
                dragSegment = (int) Math.floor(f);
                break;
            }

            case CHANGED: {
                // Upward finger motion raises the value by one eighth per pixel, capped at 2 per
                // event. Downward motion lowers it without that cap, and the result is clamped to
                // 0..100. Example: moving up 24 px adds 2, not 3.
                float dy = lastTouchY - y;
                float dv = Math.min(2.0f, dy / 8.0f);

                switch (dragSegment) {
                    case 1:
                        curveValues.point0 = Math.max(0.0f, Math.min(100.0f, curveValues.point0 + dv));
                        break;
                    case 2:
                        curveValues.point25 = Math.max(0.0f, Math.min(100.0f, curveValues.point25 + dv));
                        break;
                    case 3:
                        curveValues.point50 = Math.max(0.0f, Math.min(100.0f, curveValues.point50 + dv));
                        break;
                    case 4:
                        curveValues.point75 = Math.max(0.0f, Math.min(100.0f, curveValues.point75 + dv));
                        break;
                    case 5:
                        curveValues.point100 = Math.max(0.0f, Math.min(100.0f, curveValues.point100 + dv));
                        break;
                }

                invalidate();
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged();
                }
                // Updated on each event so that dy is the motion since the previous one;
                // ACTION_DOWN seeds it.
                lastTouchY = y;
                break;
            }

            case ENDED:
                dragSegment = 0;
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A first finger starts tracking only inside the draw rectangle, and touchReady is
                // cleared either way, so a touch that began outside cannot start tracking until it
                // lifts. A second finger always lands in the else branch and ends the drag.
                if (event.getPointerCount() == 1) {
                    if (touchReady && !tracking) {
                        float x = event.getX();
                        float y = event.getY();
                        lastTouchY = y;

                        if (x >= drawLeft && x <= drawLeft + drawWidth &&
                                y >= drawTop && y <= drawTop + drawHeight) {
                            tracking = true;
                        }

                        touchReady = false;
                        if (tracking) {
                            handleGesture(GestureState.BEGAN, event);
                        }
                    }
                } else {
                    if (tracking) {
                        handleGesture(GestureState.ENDED, event);
                        touchReady = true;
                        tracking = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    handleGesture(GestureState.ENDED, event);
                    tracking = false;
                }
                // Re-arms touch handling on any lift or cancel.
                touchReady = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    handleGesture(GestureState.CHANGED, event);
                }
                break;
        }

        // Consuming every event keeps later MOVE and UP events coming to this view.
        return true;
    }

    /*

    public

     */

    public void setCurveColor(int color) {
        curveColor = color;
    }

    public void setCurveValues(CurveData curveValues) {
        this.curveValues = curveValues;
    }

    public void setDrawRect(RectF drawRect) {
        drawLeft = drawRect.left;
        drawTop = drawRect.top;
        drawWidth = drawRect.width();
        drawHeight = drawRect.height();
        invalidate();
    }

    public void setOnValueChangeListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }
}
