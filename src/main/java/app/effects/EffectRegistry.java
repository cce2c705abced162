/*
 * Maps effect names to instances built once from the program library; only the eraser is
 * registered, so other names give null.
 */
package app.effects;

import app.effects.eraser.EraserRenderer;
import app.gl.ProgramLibrary;

import java.util.HashMap;
import java.util.Map;

public class EffectRegistry {

    public Map<String, EffectBase> effects = new HashMap<>();

    public EffectRegistry(ProgramLibrary programs) {
        effects.put("eraserEffect", new EraserRenderer(programs));
    }

    public EffectBase getEffect(String name) {
        return effects.get(name);
    }

}
