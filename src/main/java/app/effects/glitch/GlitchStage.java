/*
 * An ordered list of draw calls run as one stage, with matrices, a framebuffer pool and float
 * uniforms that GlitchEffect.apply refreshes on each call.
 */
package app.effects.glitch;

import app.gl.FramebufferPool;
import app.render.gl.math.Matrix4;

import java.util.List;
import java.util.Map;

public class GlitchStage {

    public List<GlitchDrawCall> passes;
    public FramebufferPool renderTarget;
    public Matrix4 projMatrix = Matrix4.identity();
    public Matrix4 modelMatrix = Matrix4.identity();
    public Map<String, Float> floatUniforms;

    public GlitchStage(List<GlitchDrawCall> passes) {
        this.passes = passes;
    }
}
