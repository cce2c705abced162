/*
 * A seek bar that fills from the track's horizontal center toward the current progress, so the
 * middle value is the neutral point. The full track is painted in the background color, then one
 * colored rect to the right or left of center, and the stock drawing runs last on top.
 */
package com.norvero.core.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.norvero.abstracta.R;

public class StartPointSlider extends AppCompatSeekBar {
    public Rect progressRect;
    public Paint paint;
    public int progressHeight;
    public int progressColor;
    public int progressBackgroundColor;

    public StartPointSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressRect = new Rect();
        paint = new Paint();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.StartPointSlider, 0, 0);
        // Default track height is 2 dp converted to pixels.
        progressHeight = typedArray.getDimensionPixelOffset(R.styleable.StartPointSlider_progressHeight, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics()));
        progressColor = typedArray.getColor(R.styleable.StartPointSlider_progressColor, 0xffffffff);
        progressBackgroundColor = typedArray.getColor(R.styleable.StartPointSlider_progressBackgroundColor, 0xff888888);
        typedArray.recycle();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        int max = getMax();
        // Integer half of max; with max 101 this is 50.
        int middle = max / 2;
        int startPadding = getPaddingStart();
        int endPadding = getPaddingEnd();
        progressRect.set(startPadding + getThumbOffset(), getHeight() / 2 - progressHeight / 2,
                getWidth() - getThumbOffset() - endPadding, getHeight() / 2 + progressHeight / 2);
        paint.setColor(progressBackgroundColor);
        canvas.drawRect(progressRect, paint);
        // Equal to middle draws no fill, only the background track.
        if (getProgress() > middle) {
            // Integer math multiplies before dividing; example: max 100, width 1000, end padding
            // 0, progress 75 gives a right edge of 500 + 25 * 500 / 50 = 750.
            progressRect.set(getWidth() / 2,
                    getHeight() / 2 - progressHeight / 2,
                    getWidth() / 2 + (getProgress() - middle) * (getWidth() / 2 - endPadding) / middle,
                    getHeight() / 2 + progressHeight / 2);
            paint.setColor(progressColor);
            canvas.drawRect(progressRect, paint);
        }
        if (getProgress() < middle) {
            progressRect.set(getWidth() / 2 - (middle - getProgress()) * (getWidth() / 2 - startPadding) / middle,
                    getHeight() / 2 - progressHeight / 2,
                    getWidth() / 2,
                    getHeight() / 2 + progressHeight / 2);
            paint.setColor(progressColor);
            canvas.drawRect(progressRect, paint);
        }
        // Called after the rects so the seek bar's own drawing, such as the thumb, lands on top.
        super.onDraw(canvas);
    }
}
