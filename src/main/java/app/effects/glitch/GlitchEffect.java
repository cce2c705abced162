/*
 * Renders one selected glitch stage over a scene framebuffer. The constructor builds an indexed
 * list of stages for each glitch set. Each stage holds one draw call bound to a shader program,
 * plus an optional extra texture or uniform callback. apply looks up the stage by the params' set
 * and number, then runs its passes in order, feeding each pass the previous result. It ping-pongs
 * between pooled framebuffers so the incoming scene buffer is only read. The factory helpers build
 * the stages, and the static helpers upload mirror and prism uniforms when a pass draws.
 */
package app.effects.glitch;

import static android.opengl.GLES20.glUniform1f;
import static android.opengl.GLES20.glUniform2f;
import static android.opengl.GLES20.glUniform4f;
import static android.opengl.GLES20.glUniformMatrix4fv;
import static android.opengl.GLES20.glUseProgram;
import static com.norvero.abstracta.effects.glitch.GlitchParams.Param.VALUE;
import static com.norvero.abstracta.effects.glitch.GlitchSet.ABSTRACTA;
import static com.norvero.abstracta.effects.glitch.GlitchSet.MIRROR;
import static com.norvero.abstracta.shaders.ShaderName.*;

import app.binding.TextureCache;
import app.effects.EffectBase;
import app.effects.EffectParams;
import app.gl.Framebuffer;
import app.gl.ProgramLibrary;
import app.gl.ShaderProgram;
import app.gl.Texture;

import com.norvero.abstracta.effects.glitch.GlitchParams;
import com.norvero.abstracta.effects.glitch.GlitchSet;
import com.norvero.abstracta.enums.NoiseTextureName;
import com.norvero.abstracta.enums.OtherTexturesName;
import com.norvero.abstracta.shaders.ShaderName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GlitchEffect extends EffectBase {

    /**
     * apply selects a stage by its list index, so the insertion order in the constructor defines
     * each stage's number.
     */
    public Map<GlitchSet, ArrayList<GlitchStage>> glitchGroups = new HashMap<>();
    /**
     * Source of the noise and other textures bound as extra samplers.
     */
    public TextureCache textureSets;

    public GlitchEffect(TextureCache textureSets, ProgramLibrary effectParams) {
        super(effectParams);

        this.textureSets = textureSets;

        // ABSTRACTA holds 20 stages, indices 0 to 19. The ABSTRACTA_2 shader appears five times
        // with a different distortion texture each, so indices 1 to 5 differ only in that texture.
        ArrayList<GlitchStage> abstractaGroup = new ArrayList<GlitchStage>();
        abstractaGroup.add(textureShaderPass(ABSTRACTA_0,   "u_Noise",                  textureSets.noiseTextures.get(NoiseTextureName.WHITE_NOISE_256X256)));
        abstractaGroup.add(textureShaderPass(ABSTRACTA_2,   "u_DistortTexture",         textureSets.otherTextures.get(OtherTexturesName.ABSTRACT_1)));
        abstractaGroup.add(textureShaderPass(ABSTRACTA_2,   "u_DistortTexture",         textureSets.otherTextures.get(OtherTexturesName.ABSTRACT_2)));
        abstractaGroup.add(textureShaderPass(ABSTRACTA_2,   "u_DistortTexture",         textureSets.otherTextures.get(OtherTexturesName.ABSTRACT_3)));
        abstractaGroup.add(textureShaderPass(ABSTRACTA_2,   "u_DistortTexture",         textureSets.otherTextures.get(OtherTexturesName.ABSTRACT_4)));
        abstractaGroup.add(textureShaderPass(ABSTRACTA_2,   "u_DistortTexture",         textureSets.noiseTextures.get(NoiseTextureName.WHITE_NOISE_64X64)));
        abstractaGroup.add(shaderPass(ABSTRACTA_3));
        abstractaGroup.add(shaderPass(ABSTRACTA_4));
        abstractaGroup.add(shaderPass(ABSTRACTA_5));
        abstractaGroup.add(shaderPass(ABSTRACTA_6));
        abstractaGroup.add(shaderPass(ABSTRACTA_7));
        abstractaGroup.add(shaderPass(ABSTRACTA_8));
        abstractaGroup.add(shaderPass(ABSTRACTA_9));
        abstractaGroup.add(shaderPass(ABSTRACTA_10));
        abstractaGroup.add(textureShaderPass(ABSTRACTA_11, "u_DistortTexture",         textureSets.otherTextures.get(OtherTexturesName.ABSTRACT_4)));
        abstractaGroup.add(shaderPass(ABSTRACTA_12));
        abstractaGroup.add(textureShaderPass(ABSTRACTA_13,  "u_DistortTexture",         textureSets.noiseTextures.get(NoiseTextureName.RGBA_NOISE_64X64)));
        abstractaGroup.add(shaderPass(ABSTRACTA_14));
        abstractaGroup.add(shaderPass(ABSTRACTA_15));
        abstractaGroup.add(shaderPass(ABSTRACTA_16));
        glitchGroups.put(ABSTRACTA, abstractaGroup);

        ArrayList<GlitchStage> mirrorGroup = new ArrayList<GlitchStage>();
        // Seven prism stages for sector counts 3 through 9, so MIRROR index 0 gives 3 sectors and
        // index 6 gives 9.
        for (int i = 3; i <= 9; i++) {
            // Copied into a per-iteration final so each lambda keeps its own count; the changing
            // loop variable itself cannot be captured.
            final int sectorCount = i;
            ArrayList<GlitchDrawCall> passes = new ArrayList<>();
            GlitchDrawCall pass = new GlitchDrawCall(this.effectParams.programs.get(MIRROR_0_PRISM.name()));
            pass.uniformSetter = (prog) -> {
                applySectorUniforms(sectorCount, prog);
            };
            passes.add(pass);
            mirrorGroup.add(new GlitchStage(passes));
        }
        // Eight straight-mirror stages follow at MIRROR indices 7 to 14: four with a horizontal
        // line, then four vertical, each pair alternating the reflected side.
        mirrorGroup.add(mirrorPass(true, false, 0.5f, 0.5f));
        mirrorGroup.add(mirrorPass(true, true, 0.5f, 0.5f));
        mirrorGroup.add(mirrorPass(true, false, 0.75f, 0.75f));
        mirrorGroup.add(mirrorPass(true, true, 0.25f, 0.25f));
        mirrorGroup.add(mirrorPass(false, false, 0.5f, 0.5f));
        mirrorGroup.add(mirrorPass(false, true, 0.5f, 0.5f));
        mirrorGroup.add(mirrorPass(false, false, 0.25f, 0.25f));
        mirrorGroup.add(mirrorPass(false, true, 0.75f, 0.75f));
        glitchGroups.put(MIRROR, mirrorGroup);
    }

    @Override
    public EffectParams createParams() {
        // apply casts its params back to GlitchParams, so any params handed to it must be of that
        // type.
        return new GlitchParams();
    }

    @Override
    public Framebuffer apply(EffectParams params, Framebuffer sceneBuffer) {
        // This local shadows the inherited program library field of the same name; from here on
        // effectParams means the glitch parameters.
        final GlitchParams effectParams = (GlitchParams) params;
        // With no float parameter map the effect is skipped and the scene buffer is returned
        // untouched.
        if (effectParams.getParams() != null) {
            // The number indexes the set's stage list directly; for example, MIRROR with number 7
            // picks the first horizontal mirror at 0.5.
            final GlitchStage stage = glitchGroups.get(effectParams.getSet()).get(effectParams.getNumber());

            // Stage fields are overwritten on every call, so the stage carries only the latest
            // call's matrices, pool and uniforms.
            stage.projMatrix = projection;
            stage.modelMatrix = model;
            stage.renderTarget = this.sceneParams;
            stage.floatUniforms = effectParams.getParams();
            final float value = (Float) effectParams.values.get(VALUE);
            final float time = effectParams.getTime();

            // renderSrc is what the next pass samples and renderDst is what it draws into; the
            // first pass reads the scene and writes into a pooled buffer.
            Framebuffer renderSrc = sceneBuffer;
            Framebuffer renderDst = stage.renderTarget.obtainDefault();

            for (Iterator<GlitchDrawCall> it = stage.passes.iterator(); it.hasNext();) {
                final GlitchDrawCall call = it.next();

                call.floatParams = stage.floatUniforms;
                call.modelMatrix = stage.modelMatrix;
                call.projMatrix = stage.projMatrix;
                call.time = time;
                call.value = value;

                // The program must be current before the glUniform calls below, since they write
                // into whichever program is in use.
                glUseProgram(call.program.programId);

                //-------------------- set matrices ----------------------//
                glUniformMatrix4fv(call.program.uniformLocation("u_ProjM"), 1, false, call.projMatrix.values, 0);
                glUniformMatrix4fv(call.program.uniformLocation("u_ModelM"), 1, false, call.modelMatrix.values, 0);

                //-------------------- set textures ----------------------//
                if (call.program.uniformLocations.containsKey("u_Texture")) {
                    // The previous pass's output, or the scene for the first pass, goes on texture
                    // unit 0.
                    call.program.bindTexture("u_Texture", 0, renderSrc.getTexture());
                }

                //-------------------- set textures ----------------------//
                for (int i=0; i < call.textures.size(); ++i) {
                    int unit = call.textures.keyAt(i);
                    String texName = call.textureNames.get(unit);
                    call.program.bindTexture(texName, unit, call.textures.get(unit));
                }

                //--------------------- set uniforms ----------------------//
                glUniform2f(call.program.uniformLocation("u_Resolution"), (float) renderSrc.width, (float) renderSrc.height);
                glUniform1f(call.program.uniformLocation("u_Time"), call.time);
                glUniform1f(call.program.uniformLocation("u_Value"), call.value);

                if (call.floatParams != null) {
                    // Per-layer float uniforms are set by name from the params map.
                    for (Map.Entry<String, Float> param : call.floatParams.entrySet()) {
                        float val = param.getValue();
                        call.program.setFloat(param.getKey(), val);
                    }
                }
                // Runs after the map, so a mirror or prism setter overrides a same-named float
                // parameter.
                if (call.uniformSetter != null) {
                    call.uniformSetter.setUniforms(call.program);
                }

                //-------------------- draw pass ------------------------//
                call.blendMode.bindAttributes(call.program);
                renderDst.drawWith(call.blendMode);
                // Clearing the reference stops the draw call from keeping the params map between
                // calls; the stage still refers to it.
                call.floatParams = null;

                // ping-pong between two buffers without ever drawing into the incoming scene buffer
                if (!it.hasNext() && renderSrc == sceneBuffer) {
                    renderSrc = null;
                }
                else if (renderSrc == sceneBuffer) {
                    renderSrc = stage.renderTarget.obtainDefault();
                }

                // After the swap, the buffer just drawn becomes the next source.
                Framebuffer swap = renderSrc;
                renderSrc = renderDst;
                renderDst = swap;
            }
            // The spare buffer goes back to the pool; the last drawn buffer is returned instead
            // and is not recycled here.
            stage.renderTarget.recycle(renderDst);
            sceneBuffer = renderSrc;
        }

        return sceneBuffer;
    }

    /**
     * Builds a one-pass stage for the straight mirror shader. horizontal picks the line
     * orientation, sign flips the reflected side, and pos_1 and pos_2 are the line's positions at
     * its two ends.
     */
    public final GlitchStage mirrorPass(boolean horizontal, boolean sign, float pos_1, float pos_2) {
        ArrayList<GlitchDrawCall> passes = new ArrayList<>();
        GlitchDrawCall pass = new GlitchDrawCall(effectParams.programs.get(MIRROR_1_MIRROR.name()));
        pass.uniformSetter = (prog) -> {
            applyMirrorUniforms(sign, horizontal, pos_1, pos_2, prog);
        };
        passes.add(pass);
        return new GlitchStage(passes);
    }

    /**
     * One-pass stage with only the standard uniforms and the source texture.
     */
    public final GlitchStage shaderPass(ShaderName shaderName) {
        ArrayList<GlitchDrawCall> passes = new ArrayList<>();
        passes.add(new GlitchDrawCall(effectParams.getProgram(shaderName.name())));
        return new GlitchStage(passes);
    }

    /**
     * One-pass stage that also binds the given texture to the named sampler on unit 1.
     */
    public final GlitchStage textureShaderPass(ShaderName shaderName, String textureName, Texture texture) {
        ArrayList<GlitchDrawCall> passes = new ArrayList<>();
        final GlitchDrawCall pass = new GlitchDrawCall(effectParams.getProgram(shaderName.name()));
        pass.textures.put(1, texture);
        pass.textureNames.put(1, textureName);
        passes.add(pass);
        return new GlitchStage(passes);
    }

    /**
     * Example: horizontal with sign true at 0.25 gives line (0, 0.25) to (1, 0.25), reflect vector
     * (0, -1) and side coefficient -1. Border, blur and extra reflect distance are set to zero
     * here.
     */
    public static void applyMirrorUniforms(boolean sign, boolean horizontal, float pos_1, float pos_2, ShaderProgram prog) {
        glUniform1f(prog.uniformLocation("u_BorderThickness"), 0f);
        glUniform1f(prog.uniformLocation("u_BlurIntensity"), 0f);

        float sideValue = sign ? -1f : 1f;

        if (horizontal) {
            glUniform4f(prog.uniformLocation("u_MirrorLine"), 0f, pos_1, 1f, pos_2);
            glUniform2f(prog.uniformLocation("u_ReflectVector"), 0f, 1f * sideValue);
        } else {
            // Vertical lines run from (pos_1, 0) to (pos_2, 1); the x reflect component is
            // negated, so sign false gives (-1, 0).
            glUniform4f(prog.uniformLocation("u_MirrorLine"), pos_1, 0f, pos_2, 1f);
            glUniform2f(prog.uniformLocation("u_ReflectVector"), -1f * sideValue, 0f);
        }

        glUniform1f(prog.uniformLocation("u_ExtraReflectDistance"), 0f);
        glUniform1f(prog.uniformLocation("u_SideCoeff"), sideValue);
    }

    public static void applySectorUniforms(int sectorCount, ShaderProgram prog) {
        // The angle is fixed at 45 for every prism stage; only the sector count varies, and it is
        // passed as a float uniform.
        glUniform1f(prog.uniformLocation("u_Angle"), 45f);
        glUniform1f(prog.uniformLocation("u_SectorCount"), (float) sectorCount);
    }
}
