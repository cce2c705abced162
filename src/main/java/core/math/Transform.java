package core.math;

/**
 * A 2-D placement: position, scale and rotation in degrees. Used for layers, the canvas (view)
 * and a placed mask. setScale and scaleBy keep scale, scaleX and scaleY together.
 */
public class Transform {
    public float x, y;
    public float scale = 1f;
    public float scaleX = 1f, scaleY = 1f;
    public float rotation;

    public Transform() {
    }

    public Transform(float x, float y, float scale) {
        this.x = x;
        this.y = y;
        setScale(scale);
    }

    public void set(Transform other) {
        x = other.x;
        y = other.y;
        scale = other.scale;
        scaleX = other.scaleX;
        scaleY = other.scaleY;
        rotation = other.rotation;
    }

    public void setScale(float scale) {
        this.scale = scale;
        this.scaleX = scale;
        this.scaleY = scale;
    }

    public void scaleBy(float factor) {
        scale *= factor;
        scaleX *= factor;
        scaleY *= factor;
    }

    /** Scales the position about the origin, as a zoom about (0,0) moves the content. */
    public void scalePosition(float factor) {
        x *= factor;
        y *= factor;
    }

    public void translate(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void rotateBy(float degrees) {
        rotation += degrees;
    }
}
