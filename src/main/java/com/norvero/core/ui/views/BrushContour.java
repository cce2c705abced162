/*
 * Draws a brush cursor as pairs of light-over-dark circles at position, moved up by offset.
 * Setters store their state and invalidate. onDraw picks shapes from the brush type's ordinal, and
 * a positive offset adds a small marker at the unshifted point.
 */
package com.norvero.core.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norvero.abstracta.R;
import app.render.gl.math.Point2;

import com.norvero.core.effects.eraserEffect.EraserParams;

public class BrushContour extends View {

    public Point2 position = new Point2();
    public EraserParams.BrushType brushType = EraserParams.BrushType.SOFT;

    public float contourWidth;
    public float radius = 100.0f;
    public float offset = 0;
    public float colorRadius = 1;
    public float cursorOffsetRadius;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final int darkColor = Color.argb(190, 0, 0, 0);
    public static final int lightColor = Color.argb(190, 255, 255, 255);
    public int color = Color.argb(63, 255, 255, 255);

    public BrushContour(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BrushContour, 0, 0);
        // Stroke width of each ring and the marker radius in pixels; they default to 4 and 10 when
        // the theme leaves them unset.
        contourWidth = attributes.getDimensionPixelSize(R.styleable.BrushContour_brushContourWidth, 4);
        cursorOffsetRadius = attributes.getDimensionPixelSize(R.styleable.BrushContour_cursorOffsetRadius, 10);
        attributes.recycle();

    }

    public void setPos(Point2 position) {
        this.position.set(position);
        invalidate();
    }

    public void setBrushType(EraserParams.BrushType brushType) {
        this.brushType = brushType;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setOffset(float offset){
        // position moves by the change in offset, so the drawn brush centre (position.y - offset)
        // stays put while the marker moves. Example: position.y 500 and offset going from 0 to 80
        // give 580; the brush stays at 500 and the marker sits at 580.
        position.y += (offset - this.offset);
        this.offset = offset;
        invalidate();
    }

    public void setAVGColorRadius(float value){
        colorRadius = value;
        invalidate();
    }

    public void setColor(final int color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        paint.setColor(color);
        paint.setStrokeWidth(contourWidth);
        switch (brushType.ordinal()){
            // Ordinal 1 draws a filled disc of colorRadius, light with a dark core contourWidth
            // smaller, then falls into case 0 for the outline. Any other ordinal draws no brush
            // circles.
            case 1:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(lightColor);
                canvas.drawCircle(position.x, position.y - offset, colorRadius, paint);
                paint.setColor(darkColor);
                canvas.drawCircle(position.x, position.y - offset, colorRadius - contourWidth, paint);
                // also draws the brush outline below
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(lightColor);
                // A light circle at radius and a dark one at radius - contourWidth, each stroked
                // contourWidth wide, form a two-tone ring.
                canvas.drawCircle(position.x, position.y - offset, radius, paint);
                paint.setColor(darkColor);
                canvas.drawCircle(position.x, position.y - offset, radius - contourWidth, paint);
                break;
        }

        // A positive offset separates the brush from position, so a small disc marks the unshifted
        // point itself.
        if(offset > 0){
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(lightColor);
            canvas.drawCircle(position.x, position.y, cursorOffsetRadius, paint);
            paint.setColor(darkColor);
            canvas.drawCircle(position.x, position.y, cursorOffsetRadius - contourWidth, paint);
        }
    }

}
