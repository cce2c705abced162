/*
 * Registers the editor's adjust and glitch effects under string keys in the base registry's
 * effects map, with both sharing one program library. The glitch effect also receives the texture
 * cache.
 */
package app.suite.editor.effects;

import androidx.annotation.NonNull;

import app.gl.ProgramLibrary;
import app.binding.TextureCache;
import app.effects.adjust.AdjustEffect;
import app.effects.glitch.GlitchEffect;

public class EffectRegistry extends app.effects.EffectRegistry {

    public EffectRegistry(@NonNull TextureCache textureCache, @NonNull ProgramLibrary programLibrary) {
        super(programLibrary);

        effects.put("adjustEffect", new AdjustEffect(programLibrary));
        effects.put("glitchEffect", new GlitchEffect(textureCache, programLibrary));
    }
}
