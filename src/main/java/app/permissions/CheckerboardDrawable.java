/*
 * Draws a two-color checkerboard that fills whatever area it is drawn into. The constructor paints
 * one cell of 2×2 tiles into a bitmap and installs it as a repeating shader on paint, so draw only
 * has to flood the canvas with that paint.
 */
package app.permissions;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CheckerboardDrawable extends Drawable {

    public static final class CheckerboardConfig {
        public int tileSize = 40;
        public int colorA = 0xFFC2C2C2;
        public int colorB = 0xFFF3F3F3;
    }

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int tileSize;
    public int  colorA;
    public int  colorB;

    public CheckerboardDrawable(CheckerboardConfig config) {
        tileSize = config.tileSize;
        colorA = config.colorA;
        colorB = config.colorB;

        Bitmap bmp = Bitmap.createBitmap(tileSize * 2, tileSize * 2, Bitmap.Config.ARGB_8888); // Setup a bitmap and set it as shader on 'paint'
        Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);                                    // Create a paint for filling the rectangles corresponding to the two colors
        tilePaint.setStyle(Paint.Style.FILL);

        Canvas c = new Canvas(bmp);
        Rect rect = new Rect(0, 0, tileSize, tileSize);
        // The rect is reused, so each offset moves it from its last position: with tileSize 40 the
        // 80×80 bitmap gets colorA at (0,0)-(40,40) and (40,40)-(80,80), then colorB at
        // (0,40)-(40,80) and (40,0)-(80,40).
        tilePaint.setColor(colorA);                     c.drawRect(rect, tilePaint);
        rect.offset(tileSize, tileSize);                c.drawRect(rect, tilePaint);
        tilePaint.setColor(colorB);
        rect.offset(-tileSize, 0);                      c.drawRect(rect, tilePaint);
        rect.offset(tileSize, -tileSize);               c.drawRect(rect, tilePaint);

        // REPEAT on both axes tiles that single cell across the whole drawing area, so a bitmap of
        // only two tiles square is enough for any size.
        paint.setShader(new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override public void draw(Canvas canvas) { canvas.drawPaint(paint); }
    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }
    @Override public int  getOpacity() { return PixelFormat.OPAQUE; }


}
