package app.render;

import app.render.gl.mesh.Mesh;

/**
 * Shared quad meshes. Texture coordinates follow the position (0..1), or position + 0.5 for the
 * centred quads.
 */
public final class QuadGeometry {
    public static final float[] fullVertices = {0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f};
    public static final float[] brushVertices = {-0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f, 0.5f, -0.5f};
    /** Two triangles over the four corners above. */
    public static final short[] indices = {0, 1, 2, 0, 2, 3};

    /** Unit quad 0..1, textured. */
    public static final Mesh quad = new Mesh(fullVertices, indices, fullVertices);
    /** Quad centred on the origin (-0.5..0.5), textured 0..1. */
    public static final Mesh centeredQuad = new Mesh(brushVertices, indices, fullVertices);
}
