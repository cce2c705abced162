/*
 * Mutable 2D float point. divide and subtract change this instance and return it for chaining, and
 * equals compares with a small tolerance.
 */
package app.render.gl.math;

public class Point2 {

    public float x, y;

    public Point2() {
        this.x = 0;
        this.y = 0;
    }

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float distanceTo(float x, float y) {
        float dx = x - this.x;
        float dy = y - this.y;
        // Euclidean distance; for example, from (0, 0) to (3, 4) gives 5.
        return (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
    }

    public float distanceTo(Point2 point2) {
        float dx = point2.x - x;
        float dy = point2.y - y;
        return (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
    }

    /**
     * Division by zero follows float rules and gives Infinity or NaN.
     */
    public Point2 divide(float value) {
        this.x /= value;
        this.y /= value;
        return this;
    }

    public void set(Point2 value) {
        this.x = value.x;
        this.y = value.y;
    }

    public Point2 subtract(float dx, float dy) {
        this.x -= dx;
        this.y -= dy;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Point2) {
            Point2 point2 = (Point2) obj;
            // Each axis must differ by less than 0.0001, so (1, 1) equals (1.00005, 1).
            return point2 == this ||
                    (Math.abs(point2.x - x) < 0.0001f &&
                            Math.abs(point2.y - y) < 0.0001f);
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints as "x, y", for example "1.5, 2.0".
        sb.append(x).append(", ").append(y);
        return sb.toString();
    }

}
