package app.featured.texture;

import com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTextureType;

import r.q.o;

/**
 * A texture is either remote (id, type, global paths) or local-only (local path and pack). An
 * empty localPath means no file has been stored on disk yet.
 */
public class TextureInfo {
	public String localPath = "";
	public String packName = "";
	public c.i.c.u.j pathRef;
	public c.i.c.u.j thumbRef;
	public int typeIndex;
	public o<Boolean> loadingState = new o(false);
	public int widthPx;
	public int heightPx;
	public String id = "";
	public String globalPath;
	public String globalThumb;

	public TextureInfo(String id, FeaturedTextureType featuredTextureType,
			String packName, String globalPath, String globalThumb) {
		this.id = id;
		this.typeIndex = featuredTextureType.ordinal();
		this.packName = packName;
		this.globalPath = globalPath;
		this.globalThumb = globalThumb;
	}

	public TextureInfo(String localPath, String packName) {
		this.packName = packName;
		this.localPath = localPath;
	}

	public String getPackName() {
		return packName;
	}

	/**
	 * TextureManager passes the result of isTextureHidden here, so true marks the texture as
	 * hidden.
	 */
	public void setAvailable(boolean isAvailable) {
		loadingState.l(isAvailable);
	}
}
