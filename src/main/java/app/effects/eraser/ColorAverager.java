package app.effects.eraser;

import android.graphics.Color;

import app.types.ColorAccumulator;

/**
 * Every pass reads the centre pixel, so each channel ends up as the centre colour divided by 255.
 * radius must be at least 1, as fillRegion ensures.
 */
public class ColorAverager extends ColorAccumulator {
    public final FloodFillContext context;

    public ColorAverager(FloodFillContext context) {
        this.context = context;
        for (int dx = 0; dx < this.context.radius; ++dx) {
            for (int dy = 0; dy < this.context.radius; ++dy) {
                int color = context.pixels[context.centerY*context.width + context.centerX];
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
