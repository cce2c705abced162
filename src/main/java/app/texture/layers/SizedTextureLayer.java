/*
 * A layer whose stored int is turned by ColorValue into a fill color: setSize keeps the int and
 * clears the layer's target framebuffer to that color.
 */
package app.texture.layers;

import app.effects.EffectRegistry;
import app.gl.Framebuffer;
import app.gl.Texture;
import com.app.core.layers.EffectLayer;
import core.math.ColorValue;

public class SizedTextureLayer extends EffectLayer {

    public int size;

    public SizedTextureLayer(int size, Texture texture, EffectRegistry environment) {
        super(texture, environment);
        this.size = size;
    }

    public void setSize(int size) {
        this.size = size;

        Framebuffer framebuffer = this.target;
        ColorValue color = new ColorValue(size);
        framebuffer.clear(color.red, color.green, color.blue, color.alpha);
    }
}
