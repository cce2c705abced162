/*
 * Column-major 4x4 float matrix backed by android.opengl.Matrix. Every instance starts as
 * identity, and translate, scale and rotate modify it in place.
 */
package app.render.gl.math;

import android.opengl.Matrix;

public class Matrix4 {

    public float[] values = new float[16];

    {
        reset();
    }

    /**
     * Treats p as a point (z 0, w 1) and keeps only x and y of the product, without dividing by w.
     */
    public void transformPoint(Point2 p) {
        float[] before = {p.x, p.y, 0, 1};
        float[] after = new float[4];
        Matrix.multiplyMV(after, 0, values, 0, before, 0);
        p.x = after[0];
        p.y = after[1];
    }

    public static Matrix4 identity() {
        Matrix4 matrix4 = new Matrix4();
        Matrix.setIdentityM(matrix4.values, 0);
        return matrix4;
    }

    public void rotate(float angle, float x, float y, float z) {
        float[] m = this.values;
        Matrix.rotateM(m, 0, angle, x, y, z);
    }

    public static Matrix4 ortho(float left, float right, float bottom, float top, float near, float far) {
        Matrix4 matrix4 = new Matrix4();
        Matrix.orthoM(matrix4.values, 0, left, right, bottom, top, near, far);
        return matrix4;
    }

    public void scale(float sx, float sy, float sz) {
        float[] m = this.values;
        Matrix.scaleM(m, 0, sx, sy, sz);
    }

    public void reset() {
        float[] m = this.values;
        Matrix.setIdentityM(m, 0);
    }

    /**
     * translateM, scaleM and rotateM post-multiply, so the latest call acts first on the points
     * being transformed.
     */
    public void translate(float tx, float ty, float tz) {
        float[] m = this.values;
        Matrix.translateM(m, 0, tx, ty, tz);
    }

}
