/*
 * Holds one texture pack's type, folder path and textures; TextureManager creates packs and
 * appends each TextureInfo as it finds one.
 */
package app.featured.texture;

import com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTextureType;

import java.util.ArrayList;
import java.util.List;

public class TexturePack {
	public FeaturedTextureType type;
	public String folderPath;
	public List<TextureInfo> textures = new ArrayList<>();

	public TexturePack(String packName, FeaturedTextureType type, String path) {
		this.type = type;
		this.folderPath = path;
	}
}
