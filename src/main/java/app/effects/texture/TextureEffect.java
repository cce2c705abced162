/*
 * Renders 128x128 previews of one layer under each glitch setting. prepareFrame draws the layer
 * texture to cover a pool framebuffer and sizes the effect; render then fills the shared
 * GlitchParams from each TextureInfo in GlitchHelper's list, applies the glitch effect to that
 * start frame and saves the result as a JPEG through the app's FileProvider. render casts this to
 * GlitchHelper, so the instance must be a GlitchHelper.
 */
package app.effects.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;

import androidx.core.content.FileProvider;

import app.resources2.EditorHost;
import app.effects.EffectBase;
import app.effects.EffectParams;
import app.render.QuadGeometry;
import app.gl.Framebuffer;
import app.gl.FramebufferPool;
import app.gl.ShaderProgram;
import app.gl.Texture;
import app.render.gl.math.Matrix4;
import com.app.core.layers.EffectLayer;
import com.app.core.layers.LayerBase;

import com.norvero.abstracta.effects.glitch.GlitchHelper;
import com.norvero.abstracta.effects.glitch.GlitchParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public abstract class TextureEffect<P extends TextureInfo, E extends EffectBase, EP extends EffectParams> {

    public EditorHost appContext;
    public Context context;
    public ShaderProgram shader;
    public Matrix4 matrix = Matrix4.identity();
    public FramebufferPool params;
    public E effect;
    public EP glitchParams;

    /**
     * Projection over the 128x128 preview framebuffer.
     */
    public static final Matrix4 defaultMatrix = Matrix4.ortho(0.0f, 128.0f, 0.0f, 128.0f, 0f, 1.0f);

    public TextureEffect(EditorHost appContext) {
        this.appContext = appContext;
        this.context = appContext.getContext();
        params = new FramebufferPool();
        params.width = 128;
        params.height = 128;
        this.shader = appContext.getBitmapCache().programs.get("shapeTexturing");
        this.effect = (E) appContext.getToolbarState().effects.get("glitchEffect");
        // A missing glitch effect fails here, at construction, rather than at first render.
        if (effect == null) {
            throw new NullPointerException();
        }
        this.glitchParams = (EP) new GlitchParams();
    }

    public abstract void fillParams(P info, EP params);

    public void render(LayerBase layer) {
        Framebuffer startFrame = prepareFrame(layer);

        for (TextureInfo info : ((GlitchHelper) this).allEffects) {
            // Each entry starts from the same start frame; a failure is logged and the loop moves
            // on.
            Framebuffer lastFrame = startFrame;
            Framebuffer newFrame = null;
            try {
                fillParams((P) info, glitchParams);
                newFrame = this.effect.apply(glitchParams, lastFrame);
                saveBitmap(newFrame.toBitmap(), layer.id, info.uuid);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Only an output distinct from the input is recycled, so the start frame survives
                // for the next entry and is recycled once after the loop.
                if (newFrame != null && newFrame != lastFrame) {
                    this.params.recycle(newFrame);
                }
            }
        }
        this.params.recycle(startFrame);
    }

    public final void saveBitmap(Bitmap bitmap, String layerId, String uuid) {
        // Files go to filesDir/temp/<layer id>/<uuid>.jpg; the FileProvider authority is the host
        // path plus .fileprovider.
        File dir = new File(context.getFilesDir(), "temp/" + layerId);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File image = new File(dir, uuid + ".jpg");
        appContext.getPath();
        Uri photoURI = FileProvider.getUriForFile(
                context,
                appContext.getPath() + ".fileprovider",
                image);

        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(photoURI);
            // JPEG at quality 70; if the stream cannot be opened the error is only logged and
            // nothing is written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, os);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final Framebuffer prepareFrame(LayerBase layer) {
        Framebuffer startFrame = this.params.obtainDefault();
        EffectLayer effectLayer = (EffectLayer) layer;
        Texture tex = effectLayer.texture;

        int texWidth = tex.width;
        int texHeight = tex.height;

        // Cover fit centred in 128x128: a 256x128 texture gets scale 1 and trX -64, so its sides
        // are cut off.
        float scale = Math.max(128f / texWidth, 128f / texHeight);
        float trX = (128f - tex.width * scale) / 2;
        float trY = (128f - tex.height * scale) / 2;

        this.matrix.reset();
        this.matrix.translate(trX, trY, 0f);
        this.matrix.scale(texWidth * scale, texHeight * scale, 0f);

        // Draws the texture at full opacity with the fit matrix into startFrame.
        GLES20.glUseProgram(shader.programId);
        GLES20.glUniformMatrix4fv(shader.uniformLocation("u_ProjM"), 1, false, defaultMatrix.values, 0);
        GLES20.glUniformMatrix4fv(shader.uniformLocation("u_ModelM"), 1, false, matrix.values, 0);
        this.shader.bindTexture("u_Texture", 0, tex);
        GLES20.glUniform1f(this.shader.uniformLocation("u_Opacity"), 1.0f);
        QuadGeometry.quad.bindAttributes(shader);

        startFrame.drawWith(QuadGeometry.quad);
        // Sizes the effect's matrices to the 128x128 pool before render calls apply.
        this.effect.updateSize(this.params);
        return startFrame;
    }
}
