/*
 * Base for effects that turn an input framebuffer into an output one, drawing with the shared quad
 * and the projection and model matrices that updateSize fits to the framebuffer pool.
 */
package app.effects;

import app.render.QuadGeometry;
import app.gl.Framebuffer;
import app.gl.FramebufferPool;
import app.gl.ProgramLibrary;
import app.render.gl.math.Matrix4;
import app.render.gl.mesh.Mesh;

public abstract class EffectBase<T extends EffectParams> {

    public int currentWidth = 0;
    public int currentHeight = 0;
    public Matrix4 projection = Matrix4.identity();
    public Matrix4 model = Matrix4.identity();
    public ProgramLibrary effectParams;
    public FramebufferPool sceneParams;
    public Mesh quad = QuadGeometry.quad;

    public EffectBase(ProgramLibrary programs) {
        this.effectParams = programs;
    }

    public abstract T createParams();
    public abstract Framebuffer apply(T eraserParams, Framebuffer input);
    public void reset(T eraserParams) {}

    public void setHidden(T params) {
        params.hidden = false;
    }

    public void setVisible(T params) {
        params.hidden = true;
    }

    public void updateSize(FramebufferPool parameters) {
        sceneParams = parameters;
        int width = parameters.width;
        int height = parameters.height;
        // Matrices are rebuilt only for a new positive size: a 128x128 pool gives an ortho
        // projection over 0..128 and a model scaled by 128 in x and y. Zero or negative sizes keep
        // the old matrices, though the pool is still stored.
        if (currentWidth != width || currentHeight != height) {
            if (width <= 0 || height <= 0) {
                return;
            }

            currentWidth = width;
            currentHeight = height;
            projection = Matrix4.ortho(0, currentWidth, 0, currentHeight, 0, 1);
            model.reset();
            model.scale(currentWidth, currentHeight, 1.0f);
        }
    }


}
