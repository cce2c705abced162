/*
 * Draws square grid lines over a bounds rectangle whose cell size comes from the bounds width
 * divided by a cell count. Grids with cells under 10 px are not drawn, and cells from 10 to 50 px
 * are drawn partly transparent.
 */
package com.norvero.core.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.support.common.util.display.metrics.DensityUtils;

public class PixelGridView extends View
{
    public RectF gridBounds;

    public int strokeWidth = 1;
    public int gridColor = Color.parseColor("#444444");

    public float cellSize;
    public Paint gridPaint = new Paint();

    public PixelGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.gridBounds = new RectF();
    }

    public void updateGrid(int pixelsPerBorder, RectF bounds)
    {
        // Example: width 400 and 16 cells give 25 px cells; 64 cells give 6.25 px, below the draw
        // limit.
        this.cellSize = bounds.width() / pixelsPerBorder;

        if (this.cellSize >= 10)
        {
            // Bounds are kept only when the grid will be drawn; with small cells onDraw returns
            // before reading them.
            this.gridBounds.set(bounds);
        }

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (cellSize < 10)
        {
            return;
        }

        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setColor(gridColor);

        if (cellSize < 50)
        {
            // Fades the lines in as cells grow between 10 and 50 px.
            float alpha = DensityUtils.remap(10, 50, 0, 1, cellSize);
            gridPaint.setAlpha((int)(alpha * 0xff));
        }
        else
        {
            gridPaint.setAlpha(0xff);
        }

        //vertical lines
        for (int i = 0; i < (gridBounds.width() / cellSize); i++)
        {
            canvas.drawLine(gridBounds.left + i * cellSize, gridBounds.top, gridBounds.left + i * cellSize, gridBounds.bottom, gridPaint);
        }

        //horizontal lines
        for (int i = 0; i < (gridBounds.height() / cellSize); i++)
        {
            canvas.drawLine(gridBounds.left, gridBounds.top + i * cellSize, gridBounds.right, gridBounds.top + i * cellSize, gridPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH)
    {
        super.onSizeChanged(w, h, oldW, oldH);
    }
}
