/*
 * Holds everything one shader pass needs: its program, matrices, extra textures keyed by texture
 * unit, the mesh to draw, and the per-frame time, value and float uniforms that GlitchEffect.apply
 * fills in before drawing.
 */
package app.effects.glitch;

import android.util.SparseArray;

import app.gl.ShaderProgram;
import app.gl.Texture;
import app.render.gl.math.Matrix4;
import app.render.gl.mesh.Mesh;
import app.render.QuadGeometry;

import java.util.Map;

public class GlitchDrawCall {

    public interface UniformSetter {
        void setUniforms(ShaderProgram program);
    }

    public Matrix4 projMatrix = Matrix4.identity();
    public Matrix4 modelMatrix = Matrix4.identity();

    public SparseArray<Texture> textures = new SparseArray<>();
    public SparseArray<String> textureNames = new SparseArray<>();
    /**
     * Mesh whose attributes are bound and which is drawn by the pass; it defaults to the shared
     * quad.
     */
    public Mesh blendMode = QuadGeometry.quad;

    public ShaderProgram program;
    public Map<String, Float> floatParams;
    public float time;
    public float value;

    public UniformSetter uniformSetter;

    public GlitchDrawCall(ShaderProgram program) {
        this.program = program;
    }
}
