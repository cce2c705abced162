/*
 * Holds the state one flood fill shares across its steps: clip pixels and row width, start point,
 * disc radius, colour tolerance and visited marks. The start's average colour is computed once
 * here and every match test compares against it.
 */
package app.effects.eraser;

import core.math.ColorValue;

public class FloodFillContext
{
    public final int radius;
    public final int[] pixels;
    public final float maxDistance;
    public final int width;
    public final boolean[] visited;
    public final int centerX;
    public final int centerY;
    public final float tolerance;
    public ColorValue average;
    public ColorValue accumulator;

    public FloodFillContext(EraserRenderer eraserRenderer, int radius, int centerX, int centerY, float maxDistance, int[] pixels, int width, boolean[] visited, float tolerance) {
        this.radius = radius;
        this.centerX = centerX;
        this.centerY = centerY;
        this.maxDistance = maxDistance;
        this.pixels = pixels;
        this.width = width;
        this.visited = visited;
        this.tolerance = tolerance;
        // Built last because ColorAverager reads width, pixels, radius and the centre from this
        // object.
        this.average = new ColorAverager(this);
        this.accumulator = new ColorValue();
    }

    public boolean inRadius(int x, int y)
    {
        return Math.sqrt(Math.pow(x - centerX, 2.0) + Math.pow(y - centerY, 2.0)) <= maxDistance;
    }

    /**
     * Matches when the largest channel gap to the average is below tolerance and the pixel is
     * unvisited; partly transparent colours are divided by alpha first. Average (0.5, 0.5, 0.5)
     * against (0.55, 0.4, 0.5) gives 0.1, a match at tolerance 0.15.
     */
    public boolean matchesColor(int x, int y)
    {
        accumulator.setColor(pixels[y * width + x]);
        if (accumulator.alpha > 0 && accumulator.alpha < 1)
        {
            accumulator.red /= accumulator.alpha;
            accumulator.green /= accumulator.alpha;
            accumulator.blue /= accumulator.alpha;
        }
        float dr = Math.abs(average.red - accumulator.red);
        float dg = Math.abs(average.green - accumulator.green);
        float db = Math.abs(average.blue - accumulator.blue);
        return Math.max(Math.max(dr, dg), db) < tolerance && !visited[y * width + x];
    }
}
