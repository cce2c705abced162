/*
 * Runnable that clears the effect values of one GlitchParams, bound at construction, so it still
 * targets that object after the presenter's params field changes.
 */
package app.glitch.panel;

import com.norvero.abstracta.effects.glitch.GlitchParams;

public final class GlitchClearTask implements Runnable {
    public final GlitchParams params;

    public GlitchClearTask(GlitchParams glitchParams) {
        this.params = glitchParams;
    }

    @Override
    public final void run() {
        this.params.setParams(null);
    }
}
