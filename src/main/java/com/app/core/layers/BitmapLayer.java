/*
 * EffectLayer that also keeps a TextStyle; texture and registry go to the EffectLayer constructor,
 * and release() later releases that texture.
 */
package com.app.core.layers;

import app.effects.EffectRegistry;
import app.gl.Texture;
import app.text.TextStyle;

public class BitmapLayer extends EffectLayer {
    public TextStyle textStyle;

    public BitmapLayer(final TextStyle textStyle, final Texture texture, final EffectRegistry effectRegistry) {
        super(texture, effectRegistry);
        this.textStyle = textStyle;
    }
}
