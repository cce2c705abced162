/*
 * Renders a colour-adjustment pass with OpenGL ES 2.0. apply stores the shadows tint colour from
 * the params and the caller's input framebuffer, then applyAdjustments runs. applyAdjustments
 * first renders each nested layer, feeding each result into the next, then draws the current
 * settings with the shared adjust program into a framebuffer taken from sceneParams. When curves
 * are enabled, the four curve tables are packed into a 200-texel RGBA strip and uploaded before
 * drawing. Either per-adjustment uniforms or a look-up texture drive the shader.
 */
package app.effects.adjust;

import static android.opengl.GLES20.GL_TEXTURE_2D;
import static android.opengl.GLES20.glTexSubImage2D;
import static android.opengl.GLES20.glUniform1f;
import static android.opengl.GLES20.glUniform1i;
import static android.opengl.GLES20.glUniform2f;
import static android.opengl.GLES20.glUniform3f;
import static android.opengl.GLES20.glUniform4f;
import static android.opengl.GLES20.glUniformMatrix4fv;
import static android.opengl.GLES20.glUseProgram;

import androidx.annotation.NonNull;

import core.math.ColorValue;
import app.effects.EffectBase;
import app.effects.EffectParams;
import app.gl.Framebuffer;
import app.gl.ProgramLibrary;
import app.gl.ShaderProgram;
import app.gl.Texture;

import com.norvero.abstracta.effects.adjust.AdjustParams;
import com.norvero.abstracta.effects.adjust.Adjustment;
import com.norvero.abstracta.effects.adjust.CurveType;
import com.norvero.abstracta.shaders.ShaderName;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AdjustEffect extends EffectBase {

    /**
     * A 200 by 1 texture that receives the packed curve strip and is bound to texture unit 1 when
     * curves apply.
     */
    public Texture curvesTexture;
    /**
     * Holds 800 bytes, four per texel, in the order red, green, blue, then luminance.
     */
    public ByteBuffer curvesBuffer;
    /**
     * The framebuffer handed to apply, kept so that applyAdjustments never recycles the caller's
     * input.
     */
    public Framebuffer inputTexture;
    public ShaderProgram program;
    /**
     * Read in apply and used by every nested applyAdjustments call; an alpha of 0 switches the
     * tint off.
     */
    public ColorValue shadowsTintColor;

    /**
     * Looks up the adjust program once and allocates the curve buffer and texture once, so each
     * apply reuses them.
     */
    public AdjustEffect(@NonNull ProgramLibrary programLibrary) {
        super(programLibrary);

        program = programLibrary.getProgram(ShaderName.ADJUST.name());

        int data_width = 200;
        curvesBuffer = ByteBuffer.allocateDirect(data_width * 4);
        curvesBuffer.order(ByteOrder.LITTLE_ENDIAN);
        curvesTexture = new Texture(data_width, 1);
    }

    @Override
    public EffectParams createParams() {
        return new AdjustParams();
    }

    @Override
    public Framebuffer apply(EffectParams effectParams, Framebuffer input) {
        // effectParams must be an AdjustParams, or the cast throws ClassCastException.
        AdjustParams params = (AdjustParams) effectParams;

        shadowsTintColor = (ColorValue) params.values.get(AdjustParams.Param.SHADOWS_TINT_COLOR);
        inputTexture = input;

        return applyAdjustments(params, input);
    }

    /**
     * May be called recursively with a layer as settings; the tint colour stored by the outer
     * apply still applies there.
     */
    public final Framebuffer applyAdjustments(@NonNull AdjustSettings settings, @NonNull Framebuffer input) {
        // Apply layers
        for (AdjustLayer layer: settings.getLayers()) {
            // Each layer's output becomes the next input; the intermediates differ from
            // inputTexture, so the recycle step below frees them.
            input = applyAdjustments(layer, input);
        }

        Framebuffer output = sceneParams.obtainDefault();
        boolean applyCurves = settings.hasCurves();
        if (applyCurves) {
            // Rewinds before writing, since the buffer is reused on every call.
            curvesBuffer.position(0);
            float table[] = settings.getCurve(CurveType.LUMINANCE).getTable();

            float rTable[] = settings.getCurve(CurveType.RED).getTable();
            float gTable[] = settings.getCurve(CurveType.GREEN).getTable();
            float bTable[] = settings.getCurve(CurveType.BLUE).getTable();

            // CurveData tables hold 200 entries, matching the 200 texels allocated in the
            // constructor.
            for (int i = 0; i < 200; i++) {
                // Curve values are clamped to 0..1, so 1.0 gives 255, which the byte cast stores
                // as bit pattern 0xFF; 0.5 gives 127.5, stored as 127.
                curvesBuffer.put((byte)(rTable[i] * 255));
                curvesBuffer.put((byte)(gTable[i] * 255));
                curvesBuffer.put((byte)(bTable[i] * 255));
                curvesBuffer.put((byte)(table[i] * 255));
            }

            // Rewinds again so the upload reads from the first byte.
            curvesBuffer.position(0);
            curvesTexture.bind();
            // Updates the existing texture in place; its width and height equal the strip size set
            // in the constructor.
            glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, curvesTexture.width, curvesTexture.height,
                    curvesTexture.format.format, curvesTexture.format.type, curvesBuffer);
            curvesTexture.unbind();
        }

        // Apply
        glUseProgram(program.programId);
        // The projection and model matrices come from the superclass.
        glUniformMatrix4fv(program.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
        glUniformMatrix4fv(program.uniformLocation("u_ModelM"), 1, false, model.values, 0);

        // The input uses unit 0, leaving unit 1 for the curves or the look-up texture.
        program.bindTexture("u_Texture", 0, input.getTexture());

        boolean applyLookUp = settings.isLookUpEnabled();
        if (!applyLookUp) {
            glUniform1i(program.uniformLocation("u_ApplyLookUp"), 0);
            glUniform1f(program.uniformLocation("u_InputWidth"), currentWidth);
            glUniform1f(program.uniformLocation("u_InputHeight"), currentHeight);
            // Contrast 50 gives 50 / 100 * 0.3 + 1 = 1.15; 0 gives 1.
            glUniform1f(program.uniformLocation("u_Contrast"), settings.getAdjustment(Adjustment.CONTRAST) / 100 * 0.3f + 1);
            glUniform1f(program.uniformLocation("u_Brightness"), +1 * (settings.getAdjustment(Adjustment.BRIGHTNESS) / 100));
            float saturation = settings.getAdjustment(Adjustment.SATURATION) / 100;
            // Only positive saturation is boosted by 5 percent: 100 gives 1.05 and a uniform of
            // 2.05, while -100 gives 0.
            if (saturation > 0) {
                saturation *= 1.05f;
            }
            glUniform1f(program.uniformLocation("u_Saturation"), saturation + 1);
            // Shadows 100 gives 1.55, and highlights 100 gives 1.75 below; 0 gives 1 for both.
            glUniform1f(program.uniformLocation("u_Shadows"), (100 + 0.55f * settings.getAdjustment(Adjustment.SHADOWS)) / 100);
            glUniform1f(program.uniformLocation("u_Highlights"), (100 + 0.75f * settings.getAdjustment(Adjustment.HIGHLIGHTS)) / 100);
            glUniform1f(program.uniformLocation("u_ShadowsTintIntensity"), shadowsTintColor.alpha != 0 ? 0.5f : 0);
            glUniform1f(program.uniformLocation("u_FadeAmount"), settings.getAdjustment(Adjustment.FADE_AMOUNT) / 100);
            glUniform1f(program.uniformLocation("u_Warmth"), settings.getAdjustment(Adjustment.WARMTH) / 100);
            glUniform1f(program.uniformLocation("u_Exposure"), +1 * (settings.getAdjustment(Adjustment.EXPOSURE) / 100));
            // Sharpen 0 still sends 0.11.
            glUniform1f(program.uniformLocation("u_Sharpen"), 0.11f + (settings.getAdjustment(Adjustment.SHARPEN) / 100));
            glUniform3f(program.uniformLocation("u_ShadowsTintColor"), shadowsTintColor.red, shadowsTintColor.green, shadowsTintColor.blue);
            // Grain and skin tone are passed unscaled, not divided by 100.
            glUniform1f(program.uniformLocation("u_Grain"), settings.getAdjustment(Adjustment.GRAIN));
            glUniform1f(program.uniformLocation("u_SkinTone"), settings.getAdjustment(Adjustment.SKIN_TONE));
            glUniform1f(program.uniformLocation("u_Opacity"), settings.getOpacity());
            // A null blend mode is sent as -1.
            int blendMode = settings.getBlendMode() == null ? -1 : settings.getBlendMode().ordinal();
            glUniform1i(program.uniformLocation("u_Mode"), blendMode);

            ColorValue blend = settings.getBlend();
            glUniform4f(program.uniformLocation("u_Blend"), blend.red, blend.green, blend.blue, blend.alpha);

            glUniform1i(program.uniformLocation("u_ApplyCurves"), applyCurves ? 1 : 0);
            if (applyCurves) {
                program.bindTexture("u_CurvesImage", 1, curvesTexture);
            }
        } else {
            // Only the look-up uniforms are set here; uniforms from the other branch keep the
            // values last stored in the program.
            Texture lut = settings.getLookUp();
            glUniform1i(program.uniformLocation("u_ApplyLookUp"), 1);
            program.bindTexture("u_LookUp", 1, lut);
            glUniform1f(program.uniformLocation("u_LookUpColors"), settings.getLookUpColors());
            glUniform2f(program.uniformLocation("u_LookUpSize"), lut.width, lut.height);
        }

        // Attributes must be bound to this program before the draw call.
        quad.bindAttributes(program);
        output.drawWith(quad);

        // Only intermediate framebuffers are recycled, because the caller still owns the original
        // input.
        if (input != inputTexture) {
            sceneParams.recycle(input);
        }

        return output;
    }
}
