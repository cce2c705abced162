/*
 * Room row for one featured texture: the id as key, remote image and thumbnail paths, local file
 * path, pack, type as an enum ordinal, and pixel size. The @Ignore fields are runtime state that
 * TextureManager rebuilds on load, and Room uses the two-argument constructor.
 */
package app.featured.texture;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.firebase.storage.StorageReference;
import com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTextureType;

@Entity(tableName = "featuredTextures")
public class TextureInfo {
	/**
	 * Empty until the image is downloaded; TextureManager treats an empty path as not yet
	 * downloaded.
	 */
	@ColumnInfo(name = "imagePath")
	public String localPath = "";
	public String packName = "";
	@Ignore
	public StorageReference pathRef;
	@Ignore
	public StorageReference thumbRef;
	@ColumnInfo(name = "featuredTextureType")
	public int typeIndex;
	/** True while the texture is locked (see setAvailable). */
	@Ignore
	public MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
	@ColumnInfo(name = "imageWidth")
	public int widthPx;
	@ColumnInfo(name = "imageHeight")
	public int heightPx;
	@PrimaryKey
	@NonNull
	public String id = "";
	@ColumnInfo(name = "globalPathToImage")
	public String globalPath;
	@ColumnInfo(name = "globalPathToThumb")
	public String globalThumb;

	@Ignore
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
	 * postValue can be called from worker threads; observers receive the latest value on the main
	 * thread.
	 */
	public void setAvailable(boolean isAvailable) {
		loadingState.postValue(isAvailable);
	}
}
