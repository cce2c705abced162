/*
 * Indexed geometry drawn with glDrawElements. Vertex positions and optional texture coordinates go
 * into float buffers, and indices into a direct native-order short buffer. bindAttributes passes
 * the buffers to a ShaderProgram as two-component attributes, and draw issues one call over every
 * index.
 */
package app.render.gl.mesh;

import android.opengl.GLES20;

import app.gl.ShaderProgram;
import app.render.gl.draw.Drawable2;
import app.support.common.util.display.metrics.DensityUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Mesh implements Drawable2 {

    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public ShortBuffer indexBuffer;
    public boolean hasTexCoords = false;
    public int drawMode = GLES20.GL_TRIANGLES;

    public Mesh(float[] vertices, short[] indices) {
        vertexBuffer = DensityUtils.floatBuffer(vertices);

        // Uses two bytes per short, in direct native-order memory that GL can read as a
        // client-side buffer.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(indices.length * 2);
        byteBuf.order(ByteOrder.nativeOrder());
        indexBuffer = byteBuf.asShortBuffer();
        // After put, the position sits at the end. Resetting it to 0 makes GL read from the first
        // index.
        indexBuffer.put(indices);
        ((Buffer) indexBuffer).position(0);
    }

    public Mesh(float[] vertices, short[] indices, float[] texCoords) {
        this(vertices, indices);
        texCoordBuffer = DensityUtils.floatBuffer(texCoords);
        hasTexCoords = true;
    }

    /**
     * Leaves every buffer null, so the fields must be set before draw or bindAttributes is called.
     */
    public Mesh() {

    }

    @Override
    public void draw() {
        GLES20.glDrawElements(drawMode, indexBuffer.limit(), GLES20.GL_UNSIGNED_SHORT,
                indexBuffer);
    }

    public void bindAttributes(ShaderProgram shaderProgram) {
        shaderProgram.setAttribute("a_Position", vertexBuffer, 2);
        if (hasTexCoords)
            shaderProgram.setAttribute("a_TexCoord", texCoordBuffer, 2);
    }

}
