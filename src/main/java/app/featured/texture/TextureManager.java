/*
 * Keeps in-memory indexes of featured textures by type, pack and remote path. They are filled
 * first from the Room table and then from one Firestore query per type, and every texture still
 * lacking a local file is downloaded from Firebase Storage. prepareTextures runs that sequence
 * synchronously, so it must run off the main thread, and then completes an Rx emitter. Listeners
 * registered per type get list updates and download notices posted to the main thread, and are
 * dropped after notifyLoaded or notifyError. The observed paid status flags textures whose path
 * contains an excluded name.
 */
package app.featured.texture;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.core.binding.injection.AppComponent;
import app.core.binding.texture.FeaturedTextureDao;
import app.discover.AppListRepository;
import app.discover.RemoteConfigHelper;
import app.db.AppDatabases;
import app.resources.App2;
import app.resources.Resource;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;

import com.norvero.abstracta.App;
import com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTextureType;
import com.norvero.sixhandssocialnetwork.enums.Status;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.reactivex.CompletableEmitter;

public class TextureManager {
	/**
	 * Matched as substrings of the local or remote path, so "dust" flags a file such as
	 * "packs/dust_3.png".
	 */
	public static final List<String> excludedTextureNames = Arrays.asList(
			"dust",
			"sky_2.png",
			"sky_8.png",
			"sky_13.png"
	);
	public Context context;
	public Handler mainHandler;
	public Map<FeaturedTextureType, List<TexturePack>> packsByType = new HashMap<>();
	public Map<FeaturedTextureType, List<TextureInfo>> texturesByType = new HashMap<>();
	/**
	 * Keyed by remote path; both load steps check it, so a texture from the table and the same one
	 * from Firestore end up as one object.
	 */
	public Map<String, TextureInfo> texturesByPath = new HashMap<>();
	public Map<String, TexturePack> packsByName = new HashMap<>();
	public Map<FeaturedTextureType, Boolean> completedByType = new HashMap<>();
	public Map<FeaturedTextureType, Boolean> loadingByType = new HashMap<>();
	public Map<FeaturedTextureType, Set<TextureListener>> listenersByType = new HashMap<>();
	public RemoteConfigHelper remoteConfigHelper;
	public AppListRepository appListRepository;
	public AppDatabases databases;
	public LiveData<Resource<Boolean>> statusLiveData = App2.getAppComponent().appData().paidStatus;

	public TextureManager() {
		AppComponent component = App.component;
		context = component.appContext();
		mainHandler = new Handler(context.getMainLooper());
		remoteConfigHelper = component.getRemoteConfigHelper();
		appListRepository = new AppListRepository();
		databases = component.getAppDatabases();

		// Every type gets entries up front, so the per-type lookups below, and the unboxing in
		// isLoading, never meet a missing key.
		for (FeaturedTextureType type : FeaturedTextureType.values()) {
			completedByType.put(type, false);
			setLoading(type, false);
			packsByType.put(type, new ArrayList<>());
			texturesByType.put(type, new ArrayList<>());
			listenersByType.put(type, new HashSet<>());
		}
		// observeForever must be called on the main thread, so this constructor must run there
		// too.
		statusLiveData.observeForever(this::onStatusChanged);
	}

	public void addListener(FeaturedTextureType type, TextureListener listener) {
		listenersByType.get(type).add(listener);
	}

	public List<TextureInfo> getTextures(FeaturedTextureType type) {
		return texturesByType.containsKey(type) ? texturesByType.get(type) : Collections.emptyList();
	}

	public boolean hasLocalTexture(String path) {
		for (TextureInfo texture : texturesByType.get(FeaturedTextureType.FOREGROUND)) {
			if (texture.localPath.equals(path)) {
				return true;
			}
		}
		return false;
	}

	public boolean isLoading(FeaturedTextureType type) {
		return loadingByType.get(type);
	}

	public boolean isTextureHidden(TextureInfo texture) {
		// getValue must already hold a Resource, and its data must be set once the status is
		// SUCCESS, or the unboxing below throws.
		Resource<Boolean> liveDataVal = statusLiveData.getValue();
		Status status = liveDataVal.status;
		Boolean isPurchased = liveDataVal.data;
		for (String name : TextureManager.excludedTextureNames) {
			if (texture.localPath.contains(name) || texture.globalPath.contains(name)) {
				// True while the status is LOADING, or SUCCESS with a false purchase flag; an
				// ERROR status gives false. For example, SUCCESS with false and a path ending in
				// "sky_8.png" gives true.
				if (status == Status.SUCCESS && !isPurchased || status == Status.LOADING) {
					return true;
				}
			}
		}
		return false;
	}

	public void prepareTextures(FeaturedTextureType type, CompletableEmitter emitter) throws Exception {
		// The table is read first, so the Firestore step skips known paths and stores only new
		// rows; any exception skips onComplete and propagates to the caller.
		loadTexturesFromDatabase();
		loadRealtimeTextures(type);
		emitter.onComplete();
	}

	public void notifyLoaded(FeaturedTextureType type) {
		for (TextureListener listener : listenersByType.get(type)) {
			if (listener != null) {
				listener.onLoaded();
			}
		}
		completedByType.put(type, true);
		setLoading(type, false);
		listenersByType.put(type, new HashSet<>());
	}

	public void notifyError(FeaturedTextureType type, Throwable throwable) {
		List<TextureInfo> textures = getTextures(type);
		Set<TextureListener> listeners = listenersByType.get(type);
		// The update is posted to the main thread, but onError runs at once on the calling thread,
		// so listeners may see the error first; the posted code keeps the old set after it is
		// replaced.
		mainHandler.post(() -> {
			for (TextureListener listener : listeners) {
				if (listener != null) {
					listener.onTexturesUpdated(textures);
				}
			}
		});
		for (TextureListener listener : listenersByType.get(type)) {
			if (listener != null) {
				listener.onError(throwable);
			}
		}
		setLoading(type, false);
		throwable.printStackTrace();
		listenersByType.put(type, new HashSet<>());
	}

	public void onStatusChanged(Resource<Boolean> status) {
		// Only a SUCCESS status re-evaluates the flags; LOADING and ERROR leave them as they were.
		if (status.status == Status.SUCCESS) {
			for (FeaturedTextureType type : FeaturedTextureType.values()) {
				if (texturesByType.containsKey(type)) {
					for (TextureInfo texture : texturesByType.get(type)) {
						texture.setAvailable(isTextureHidden(texture));
					}
				}
			}
		}
	}

	public final void loadRealtimeTextures(FeaturedTextureType featuredTextureType) throws Exception {
		Log.d("h", "######realtimeTextureLoad######");
		File root = new File(context.getFilesDir(), featuredTextureType.folderPath);
		if (!root.exists()) {
			root.mkdirs();
		}
		// The query matches the type's name; continueWith without an executor runs parseTextures
		// on the main thread, and Tasks.await below blocks this thread and throws if called on the
		// main thread.
		Task<HashMap> task = appListRepository.firestore.collection("abstractaTextures")
				.whereEqualTo("type", featuredTextureType.name)
				.get()
				.continueWith(stringList -> AppListRepository.parseTextures(featuredTextureType, stringList));

		List<TextureInfo> textures = new ArrayList<>();
		for (Map.Entry<String, List<FeaturedTexture>> packsEntry
				: ((Map<String, List<FeaturedTexture>>) Tasks.await(task)).entrySet()) {
			String pack = packsEntry.getKey();
			File packFolder = new File(root, pack);
			if (!packFolder.exists()) {
				packFolder.mkdirs();
			}
			if (!packsByName.containsKey(pack)) {
				TexturePack texturePack = new TexturePack(pack, featuredTextureType, packFolder.toString());
				packsByType.get(featuredTextureType).add(texturePack);
				packsByName.put(pack, texturePack);
			}
			TexturePack texturePack = packsByName.get(pack);
			for (FeaturedTexture texture : packsEntry.getValue()) {
				String globalPath = texture.path;
				String globalThumb = texture.thumb;
				// Paths already known are skipped, so a repeated load only adds and stores new
				// textures, each under a fresh random id.
				if (!texturesByPath.containsKey(globalPath)) {
					TextureInfo textureInfo =
							new TextureInfo(UUID.randomUUID().toString(), featuredTextureType, pack,
									globalPath, globalThumb);
					texturesByType.get(featuredTextureType).add(textureInfo);
					texturesByPath.put(globalPath, textureInfo);
					textureInfo.setAvailable(isTextureHidden(textureInfo));
					textureInfo.pathRef = remoteConfigHelper.getValue(textureInfo.globalPath);
					textureInfo.thumbRef = remoteConfigHelper.getValue(textureInfo.globalThumb);
					textureInfo.widthPx = texture.width;
					textureInfo.heightPx = texture.height;
					texturePack.textures.add(textureInfo);
					// New rows are stored below, so a later start finds them in the database.
					textures.add(textureInfo);
				}
			}
		}
		if (!textures.isEmpty()) {
			// insert all entries in one transaction
			databases.featuredTexturesDb.featuredTextureDao().insertAll(textures);
		}
		// The shuffle reorders the shared list in place, and listeners get that same list object,
		// not a copy.
		Collections.shuffle(getTextures(featuredTextureType));
		List<TextureInfo> texturesReference = texturesByType.get(featuredTextureType);

		Set<TextureListener> listeners = listenersByType.get(featuredTextureType);
		mainHandler.post(() -> {
			for (TextureListener listener : listeners) {
				if (listener != null) {
					listener.onTexturesUpdated(texturesReference);
				}
			}
		});

		// Downloads run one at a time, each blocking until done; the file takes the last segment
		// of the remote path, so "textures/sky/sky_2.png" is saved as sky_2.png in its pack
		// folder.
		for (TextureInfo texture : texturesByType.get(featuredTextureType)) {
			if (texture.localPath.isEmpty()) {
				StorageReference ref = remoteConfigHelper.getValue(texture.globalPath);
				File file = new File(packsByName.get(texture.packName).folderPath, ref.getName());
				// A failed download throws here and ends the load with an error.
				Tasks.await(ref.getFile(file));
				// The local path is set only after a successful download, so a texture whose
				// download failed stays empty and is tried again on the next load.
				texture.localPath = file.toString();

				String id = texture.id;
				Set<TextureListener> downloadTaskListeners =
						listenersByType.get(featuredTextureType);
				mainHandler.post(() -> {
					for (TextureListener downloadTaskListener : downloadTaskListeners) {
						if (downloadTaskListener != null) {
							downloadTaskListener.onTextureDownloaded(id);
						}
					}
				});
				// store the local path of the downloaded texture
				databases.featuredTexturesDb.featuredTextureDao().update(texture);
			}
		}
		Log.d("h", "############");
	}

	public final void setLoading(FeaturedTextureType type, boolean isLoading) {
		loadingByType.put(type, isLoading);
	}

	public final void loadTexturesFromDatabase() {
		// getAll reads rows of every type, not just the one being prepared, and the loop rebuilds
		// the storage references and the flag that the table does not keep.
		List<TextureInfo> storedTextures = databases.featuredTexturesDb.featuredTextureDao().getAll();
		for (TextureInfo textureInfo : storedTextures) {
			// A row already known from an earlier load (of this or another type) is kept once.
			if (texturesByPath.containsKey(textureInfo.globalPath)) {
				continue;
			}
			// The stored ordinal picks the type, so the enum's order must match the order used
			// when the row was written.
			FeaturedTextureType featuredTextureType =
					FeaturedTextureType.values()[textureInfo.typeIndex];
			String pack = textureInfo.packName;
			textureInfo.setAvailable(isTextureHidden(textureInfo));
			textureInfo.pathRef = remoteConfigHelper.getValue(textureInfo.globalPath);
			textureInfo.thumbRef = remoteConfigHelper.getValue(textureInfo.globalThumb);
			texturesByPath.put(textureInfo.globalPath, textureInfo);
			texturesByType.get(featuredTextureType).add(textureInfo);
			if (!packsByName.containsKey(pack)) {
				File typeFolder = new File(context.getFilesDir(), featuredTextureType.folderPath);
				File packFolder = new File(typeFolder, pack);
				TexturePack texturePack = new TexturePack(pack,
						FeaturedTextureType.values()[textureInfo.typeIndex],
						(packFolder).toString());
				packsByName.put(pack, texturePack);
				packsByType.get(featuredTextureType).add(texturePack);
			}
			packsByName.get(pack).textures.add(textureInfo);
		}
	}

	public interface TextureListener {
		void onTexturesUpdated(List<TextureInfo> textures);

		void onTextureDownloaded(String id);

		void onLoaded();

		void onError(Throwable throwable);
	}
}
