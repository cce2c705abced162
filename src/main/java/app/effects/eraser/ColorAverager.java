package app.effects.eraser;

import android.graphics.Color;

import core.math.ColorValue;

/**
 * Average colour (0..1 per channel) of the radius x radius square centred on the fill's start
 * pixel, clamped to the clip. radius must be at least 1, as fillRegion ensures.
 */
public class ColorAverager extends ColorValue {
    public final FloodFillContext context;

    public ColorAverager(FloodFillContext context) {
        this.context = context;
        int width = context.width;
        int height = context.pixels.length / width;
        int start = -(this.context.radius / 2);
        for (int dx = 0; dx < this.context.radius; ++dx) {
            for (int dy = 0; dy < this.context.radius; ++dy) {
                int x = Math.max(0, Math.min(width - 1, context.centerX + start + dx));
                int y = Math.max(0, Math.min(height - 1, context.centerY + start + dy));
                int color = context.pixels[y * width + x];
                red += Color.red(color);
                green += Color.green(color);
                blue += Color.blue(color);
            }
        }
        red /= this.context.radius * this.context.radius * 255;
        green /= this.context.radius * this.context.radius * 255;
        blue /= this.context.radius * this.context.radius * 255;
    }
}
