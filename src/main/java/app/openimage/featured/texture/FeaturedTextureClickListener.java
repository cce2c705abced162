/*
 * Callbacks for taps on a texture item's pack name and image.
 */
package app.openimage.featured.texture;

import app.featured.texture.TextureInfo;

public interface FeaturedTextureClickListener {
    void openPack(String packName, int position);
    void selectTexture(TextureInfo textureInfo, int position);
}
