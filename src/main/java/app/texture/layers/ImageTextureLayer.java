/*
 * An effect layer over an image texture that also keeps a recyclable flag, which addImageLayer
 * sets.
 */
package app.texture.layers;

import app.effects.EffectRegistry;
import app.gl.Texture;
import com.app.core.layers.EffectLayer;

public class ImageTextureLayer extends EffectLayer {

    public boolean recyclable;

    public ImageTextureLayer(Texture texture, EffectRegistry environment, boolean recyclable) {
        super(texture, environment);
        this.recyclable = recyclable;
    }
}
