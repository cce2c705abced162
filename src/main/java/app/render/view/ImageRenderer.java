/*
 * Renders the editor's composited document. Each frame asks the layer stack for a texture, fits it
 * into the view and draws it over a checkerboard background using an orthographic pixel
 * projection. onSurfaceCreated builds all GL resources (repeating textures, shader programs,
 * effect registry, layer stack, brush texture, touch handlers) and stores them on the
 * EditorPresenter reached through shaderLibrary. That cast must hold, and renderQueue must be set
 * before the surface exists. EventBus events recentre or refit the image by posting work through
 * renderQueue, and placement is shared through imageTransform, viewTransform and dirty.
 */
package app.render.view;

import app.support.common.util.display.metrics.DensityUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import app.resources2.EditorHost;
import app.resources2.RawRes;
import app.effects.eraser.EraserDragHandler;
import app.effects.eraser.EraserZoomHandler;
import core.math.Transform;
import app.gl.ShaderProgram;
import app.gl.Texture;
import app.render.gl.math.Matrix4;
import app.render.QuadGeometry;
import com.app.core.events.viewer.CenterEvent;
import com.app.core.events.viewer.ViewerImage;
import app.binding.EditorPresenter;
import app.binding.TextureCache;
import app.texture.layers.LayerStack;
import app.suite.editor.effects.EffectRegistry;
import app.gl.ProgramLibrary;

import com.norvero.abstracta.R;
import com.norvero.abstracta.effects.glitch.GlitchHelper;
import com.norvero.abstracta.enums.NoiseTextureName;
import com.norvero.abstracta.enums.OtherTexturesName;
import com.norvero.abstracta.shaders.ShaderName;
import com.norvero.core.ogl.enums.GLTextureWrap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.FragmentActivity;

public class ImageRenderer implements GLSurfaceView.Renderer {

    /**
     * Host used to post work to the main or GL thread and to call invalidateView.
     */
    public EditorHost renderQueue;
    /**
     * Must be an EditorPresenter, because onSurfaceCreated and onDrawFrame both cast it.
     */
    public RenderState shaderLibrary;
    public int viewWidth, viewHeight;
    public int imageWidth, imageHeight;

    public Matrix4 modelMatrix;
    public Matrix4 projection;

    /**
     * Cast to LayerStack when drawing. It is set in onSurfaceCreated, and no image is drawn while
     * it is null.
     */
    public RenderTag sceneRoot;

    /**
     * Read and cleared in onDrawFrame. When true, the next frame resets placement from the scene
     * texture's size.
     */
    public boolean dirty;
    /**
     * Current image placement in view pixels, used to build the model matrix.
     */
    public Transform imageTransform;
    /**
     * Placement that fits the whole image inside the view, computed by setImageSize.
     */
    public Transform viewTransform;
    public boolean ready;

    public ImageRenderer() {
        modelMatrix = Matrix4.identity();
        imageTransform = new Transform();
        viewTransform = new Transform();
        ready = true;
        // Registers this instance for CenterEvent and ViewerImage events posted on the default
        // bus.
        EventBus.getDefault().register(this);
    }

    public void setImageSize(int width, int height) {
        // Fit-inside scale with centring. For a 1080x1920 view and a 2000x1000 image: scale is
        // min(0.54, 1.92) = 0.54, tx is 0, and ty is (1920 - 540) / 2 = 690.
        float scale = Math.min(viewWidth / (float) width, viewHeight / (float) height);
        float tx = (viewWidth - width * scale) / 2.0f;
        float ty = (viewHeight - height * scale) / 2.0f;

        imageWidth = width;
        imageHeight = height;

        viewTransform.x = tx;
        viewTransform.y = ty;
        viewTransform.setScale(scale);

        // Copying viewTransform discards any earlier fit or zoom held in imageTransform.
        imageTransform.set(viewTransform);
    }

    /**
     * fitRect updates imageTransform on the calling thread. The bounds are written later through
     * renderQueue.runOnMainThread.
     */
    public void fitImageInRect(ViewerImage image) {
        RectF localFit = fitRect(image.bounds);
        // localFit is computed on the current thread, which is the GL thread when called from
        // onFitImageInRectEvent. Only the resulting rect crosses to the main thread.
        renderQueue.runOnMainThread(() -> applyBounds(image, localFit));
    }

    /** Hands the fitted rect to the requester's callback (on the main thread). */
    public static void applyBounds(ViewerImage image, RectF fit) {
        image.matrix.onRect(fit);
    }

    public RectF fitRect(RectF rect)
    {
        float width = rect.width();
        float height = rect.height();

        // Same fit-inside rule as setImageSize, but measured against the given rect. Example: a
        // 1000x500 rect at (0, 100) and a 2000x500 image give scale 0.5, x 0 and y 125.
        imageTransform.scale = Math.min(width / (float)imageWidth, height
                / (float)imageHeight);

        imageTransform.x = (width - imageWidth * imageTransform.scale) / 2.0f;
        imageTransform.y = (height - imageHeight * imageTransform.scale) / 2.0f;

        // The returned rect is relative to the rect's own origin: (0, 125, 1000, 375) in the
        // example.
        RectF result = new RectF(
                imageTransform.x, imageTransform.y, imageTransform.x + imageWidth * imageTransform.scale,
                imageTransform.y + imageHeight * imageTransform.scale);

        // Only imageTransform is shifted into view coordinates, which gives y 225 in the example.
        imageTransform.x += rect.left;
        imageTransform.y += rect.top;

        return result;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCenterImageEvent(CenterEvent ev) {
        // The flag is set on the main thread, and onDrawFrame reads it on its next pass.
        renderQueue.runOnMainThread(new DirtyFlagSetter(this));
        renderQueue.invalidateView();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clears to opaque black on every frame, so only black shows when the scene is missing,
        // not ready, or produces no texture.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (sceneRoot != null && ready) {
            // A null texture leaves only the cleared frame.
            Texture sceneTexture = ((LayerStack) sceneRoot).renderToTexture();
            if (sceneTexture != null) {
                if (dirty) {
                    setImageSize(sceneTexture.width, sceneTexture.height);
                    dirty = false;
                }

                // Rebuilt from identity on each frame. Because translateM then scaleM
                // post-multiply, a quad point (u, v) lands at (x + u*w*s, y + v*h*s). For the
                // setImageSize example, (1, 1) lands at (1080, 1230).
                modelMatrix.reset();
                modelMatrix.translate(imageTransform.x, imageTransform.y, 0);
                modelMatrix.scale(imageWidth * imageTransform.scale,
                        imageHeight * imageTransform.scale, 1.0f);

                EditorPresenter editorPresenter = (EditorPresenter) shaderLibrary;

                // Checkerboard background behind the image.
                ShaderProgram background = editorPresenter.secondaryToolState;
                // The background is drawn first and the image second, so the image blends over it
                // using the alpha blending set in onSurfaceCreated.
                GLES20.glUseProgram(background.programId);
                GLES20.glUniformMatrix4fv(background.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
                GLES20.glUniformMatrix4fv(background.uniformLocation("u_ModelM"), 1, false, modelMatrix.values, 0);
                // Sized by the scene texture's pixel size, not by its displayed size.
                GLES20.glUniform2f(background.uniformLocation("u_Resolution"), sceneTexture.width, sceneTexture.height);
                GLES20.glUniform1f(background.uniformLocation("u_Scale"), 72.0f);
                QuadGeometry.quad.bindAttributes(background);
                QuadGeometry.quad.draw();

                ShaderProgram texturing = editorPresenter.primaryToolState;
                GLES20.glUseProgram(texturing.programId);
                GLES20.glUniformMatrix4fv(texturing.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
                GLES20.glUniformMatrix4fv(texturing.uniformLocation("u_ModelM"), 1, false, modelMatrix.values, 0);
                texturing.bindTexture("u_Texture", 0, sceneTexture);
                GLES20.glUniform1f(texturing.uniformLocation("u_Opacity"), 1.0f);
                QuadGeometry.quad.bindAttributes(texturing);
                QuadGeometry.quad.draw();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onFitImageInRectEvent(ViewerImage image) {
        // fitRect writes imageTransform, which onDrawFrame reads, so the fit runs on the GL thread
        // rather than on the posting thread.
        renderQueue.runOnGlThread(() -> fitImageInRect(image));
        renderQueue.invalidateView();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;

        // Bottom at height and top at 0 put the origin at the top-left with y growing downward, in
        // view pixels, matching both transforms.
        projection = Matrix4.ortho(0, width, height, 0, 0, 1);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA expects source colours that are already multiplied by
        // alpha.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        EditorPresenter editorPresenter = (EditorPresenter) this.shaderLibrary;
        TextureCache textureCache = editorPresenter.eventHolder;
        FragmentActivity activity = editorPresenter.activity;

        // Texture(Bitmap) applies CLAMP_TO_EDGE. Both loops switch both axes to REPEAT, in GL and
        // in the fields, so a later prepareTextureParams keeps REPEAT.
        GLTextureWrap wrap = GLTextureWrap.REPEAT;
        for (NoiseTextureName name : NoiseTextureName.values()) {
            Texture texture = new Texture(DensityUtils.loadAssetBitmap(activity, name.path));
            texture.bind();
            texture.wrapS = wrap;
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap.value);
            texture.wrapT = wrap;
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap.value);
            texture.unbind();
            textureCache.noiseTextures.put(name, texture);
        }
        for (OtherTexturesName name : OtherTexturesName.values()) {
            Texture texture = new Texture(DensityUtils.loadAssetBitmap(activity, name.path));
            texture.bind();
            texture.wrapS = wrap;
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap.value);
            texture.wrapT = wrap;
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap.value);
            texture.unbind();
            textureCache.otherTextures.put(name, texture);
        }

        // The shader lists load before any addProgram call, because addProgram throws when a
        // shader name is missing.
        ProgramLibrary library = new ProgramLibrary();
        editorPresenter.bitmapCache = library;
        FragmentActivity context = editorPresenter.activity;
        library.loadShaderList(context, GLES20.GL_VERTEX_SHADER, RawRes.vertex_shaders_core);
        library.loadShaderList(context, GLES20.GL_FRAGMENT_SHADER, RawRes.fragment_shaders_core);
        library.addProgram("shapeTexturing", "textured_shape_vs", "textured_shape_fs",
                new String[]{"a_Position", "a_TexCoord"},
                new String[]{"u_ProjM", "u_ModelM", "u_Texture", "u_Opacity"});
        library.addProgram("fastBlur", "shape_vs", "fast_blur_fs",
                new String[]{"a_Position"},
                new String[]{"u_ProjM", "u_ModelM", "u_Texture", "u_Resolution", "u_Direction", "u_Type"});
        library.addProgram("overlay", "textured_shape_vs", "overlay_fs",
                new String[]{"a_Position", "a_TexCoord"},
                new String[]{"u_ProjM", "u_ModelM", "u_Mask", "u_InterMask", "u_ApplyInterMask", "u_Restore",
                        "u_InterMaskAlpha", "u_Color"});
        library.addProgram("eraserMaskApply", "textured_shape_vs", "eraser_mask_apply_fs",
                new String[]{"a_Position", "a_TexCoord"},
                new String[]{"u_ProjM", "u_ModelM", "u_Image", "u_Mask", "u_InterMask", "u_ApplyInterMask",
                        "u_Restore", "u_InterMaskAlpha"});
        library.addProgram("red", "textured_shape_vs", "red_fs",
                new String[]{"a_Position", "a_TexCoord"},
                new String[]{"u_ProjM", "u_ModelM", "u_Texture", "u_Alpha", "u_Pow"});
        library.addProgram("solidEraserBrush", "shape_vs", "solid_eraser_brush_fs",
                new String[]{"a_Position"},
                new String[]{"u_ProjM", "u_ModelM"});
        library.addProgram("transparentBG", "shape_vs", "transparent_bg_fs",
                new String[]{"a_Position"},
                new String[]{"u_ProjM", "u_ModelM", "u_Resolution", "u_Scale"});
        library.addProgram("maskMerge", "textured_shape_vs", "mask_merge_fs",
                new String[]{"a_Position", "a_TexCoord"},
                new String[]{"u_ProjM", "u_ModelM", "u_SrcMask", "u_DstMask"});
        // Asset shaders load after the programs above are built. A same-named key replaces the
        // index only for programs built from here on.
        library.loadShaders(context, GLES20.GL_FRAGMENT_SHADER, "shaders/fs");
        library.loadShaders(context, GLES20.GL_VERTEX_SHADER, "shaders/vs");
        for (ShaderName name : ShaderName.values()) {
            ShaderProgram program = new ShaderProgram(library.getIndex(name.vertexShader),
                    library.getIndex(name.fragmentShader),
                    name.attributeNames.toArray(new String[0]),
                    name.uniformNames.toArray(new String[0]));
            // A program id of -1 means linking failed.
            if (program.programId == -1) {
                Log.d("", "");
            }
            // A failed program is still stored, under the enum constant's name.
            library.programs.put(name.name(), program);
        }

        // Built only after the program library is complete, from the texture cache and that
        // library.
        editorPresenter.historyStore = new EffectRegistry(editorPresenter.eventHolder,
                editorPresenter.bitmapCache);
        editorPresenter.documentState = new LayerStack(editorPresenter, editorPresenter.historyStore);
        editorPresenter.documentState.setListener(change -> editorPresenter.setDocument2(change));
        // These two programs are the image and background programs that onDrawFrame uses.
        editorPresenter.primaryToolState = editorPresenter.bitmapCache.programs.get("shapeTexturing");
        editorPresenter.secondaryToolState = editorPresenter.bitmapCache.programs.get("transparentBG");
        // editorPresenter.renderer receives the scene, and dirty makes its first frame fit the
        // image to the view.
        ImageRenderer imageRenderer = editorPresenter.renderer;
        imageRenderer.sceneRoot = editorPresenter.documentState;
        imageRenderer.dirty = true;
        Bitmap bitmap = BitmapFactory.decodeResource(editorPresenter.activity.getResources(),
                R.drawable.soft_radial_brush);
        editorPresenter.brushConfig = new Texture(bitmap);
        // The handlers and the glitch helper are created last, once the presenter already holds
        // textures, programs, layer stack and brush.
        editorPresenter.eraserTouchHandler = new EraserDragHandler(editorPresenter);
        editorPresenter.maskTouchHandler = new EraserZoomHandler(editorPresenter);
        editorPresenter.glitchHelper = new GlitchHelper(editorPresenter);
    }

}
