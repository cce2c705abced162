/*
 * Holds loaded textures in two maps, one keyed by noise texture name and one by other texture
 * name.
 */
package app.binding;

import app.gl.Texture;

import com.norvero.abstracta.enums.NoiseTextureName;
import com.norvero.abstracta.enums.OtherTexturesName;

import java.util.HashMap;
import java.util.Map;

public class TextureCache {
    public Map<NoiseTextureName, Texture> noiseTextures = new HashMap<>();
    public Map<OtherTexturesName, Texture> otherTextures = new HashMap<>();
}
