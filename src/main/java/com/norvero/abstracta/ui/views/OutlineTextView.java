/*
 * Text view that outlines its text: with a positive strokeWidth, it draws the text filled in its
 * current colour and then stroked in strokeColor. It then restores the colour so the next fill
 * pass uses it. Attributes are read from the OutlineTextView styleable; the setters change them
 * and request a redraw.
 */
package com.norvero.abstracta.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvero.abstracta.R;

public class OutlineTextView extends AppCompatTextView {

    public int strokeWidth = 0;
    public int strokeColor = Color.BLACK;

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.OutlineTextView,
                0, 0);

        // Read in whole pixels; 0, the default, turns the outline off.
        strokeWidth = a.getDimensionPixelSize(1, strokeWidth);
        strokeColor = a.getColor(0, strokeColor);

        a.recycle();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (strokeWidth > 0) {
            Paint paint = getPaint();

            paint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
            int previousTextColor = getCurrentTextColor();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            setTextColor(previousTextColor);
        }
        else {
            // Resets the shared paint to FILL, since an outlined draw ends with it set to STROKE.
            getPaint().setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
        }
    }

    /*

    public

     */

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }
}
