/*
 * Supplies the discover list from the Firestore "discover" collection and links each item to an
 * app entry made of a name and a package name. The constructor fills appsByName from
 * filesDir/cache/appNames.list, or else from the bundled default list, which it then writes to
 * that file. Items that name an unknown app get placeholders in pendingApps. A second query on
 * "apps" fills in their package names, appends them to the cache and clears them before the
 * callback runs. The static parseTextures groups texture documents by pack.
 */
package app.discover;

import android.content.Context;
import android.util.Log;

import app.featured.texture.FeaturedTexture;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import app.resources2.ListCallbacks;
import app.resources2.RawRes;
import app.resources2.model.AppEntry;
import app.resources2.model.DiscoverItem;

import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTextureType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppListRepository implements ListCallbacks {
	/**
	 * Null until the first successful discover query; after that, loadApps hands out this same
	 * list again.
	 */
	public List<DiscoverItem> apps;
	public Map<String, AppEntry> appsByName = new HashMap<>();
	/**
	 * Placeholders for app names that appear in discover items but not in appsByName, with
	 * packageName "" until onAppsLoaded sets it; the items hold these same objects.
	 */
	public Map<String, AppEntry> pendingApps = new HashMap<>();
	public FirebaseFirestore firestore;
	public Context context;

	public AppListRepository() {
		firestore = FirebaseFirestore.getInstance();
		FirebaseApp firebaseApp = firestore.getApp();
		firebaseApp.getApplicationContext();
		context = firebaseApp.getApplicationContext();
		File cacheDir = new File(context.getFilesDir(), "cache");
		File cacheFile = new File(cacheDir, "appNames.list");
		List<AppEntry> cachedApps = new ArrayList<>();
		if (cacheFile.exists()) {
			BufferedReader reader = null;
			try {
				String line;
				reader = new BufferedReader(new FileReader(cacheFile));
				while ((line = reader.readLine()) != null) {
					// Each line is "name;packageName"; a line without ";" throws, which ends
					// reading but keeps the entries read before it.
					String[] containers = line.split(";");
					cachedApps.add(new AppEntry(containers[0], containers[1]));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		//fallback
		if (cachedApps.isEmpty()) {
			BufferedReader reader = null;
			try {
				String line;
				InputStream is = context.getResources().openRawResource(RawRes.default_app_list);
				reader = new BufferedReader(new InputStreamReader(is));
				while ((line = reader.readLine()) != null) {
					String[] containers = line.split(";");
					cachedApps.add(new AppEntry(containers[0], containers[1]));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			writeCache(context, "cache", cachedApps);
		}
		for (AppEntry item : cachedApps) {
			appsByName.put(item.name, item);
		}

	}

	@Override
	public void loadApps(ItemsListener callback) {
		// Later calls reshuffle the kept list in place, so every caller holding it sees the new
		// order.
		if (apps != null) {
			Collections.shuffle(apps);
			callback.onItemsLoaded(apps);
		} else {
			Task<QuerySnapshot> task = firestore.collection("discover").get();
			task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completedTask -> {
				// An unsuccessful query returns here without a callback; the failure listener
				// below reports null instead.
				if (!completedTask.isSuccessful()) return;
				apps = parseApps(completedTask);
				Collections.shuffle(apps);
				// parseApps has just added any unknown app names to pendingApps; resolving them
				// first means the callback sees package names wherever the "apps" collection has
				// them.
				if (pendingApps.isEmpty()) {
					callback.onItemsLoaded(apps);
				} else {
					loadAppsCollection(callback);
				}
			});
			task.addOnFailureListener(TaskExecutors.MAIN_THREAD, error -> callback.onItemsLoaded(null));
		}
	}

	public final void loadAppsCollection(ItemsListener callback) {
		Task<QuerySnapshot> task = firestore.collection("apps").get();
		task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completedTask -> onAppsLoaded(callback, completedTask));
		// If the "apps" query fails, the callback still gets the list, and unresolved entries keep
		// an empty package name.
		task.addOnFailureListener(TaskExecutors.MAIN_THREAD, error -> callback.onItemsLoaded(apps));
	}

	public void onAppsLoaded(ItemsListener callback, Task task) {
		if (!task.isSuccessful()) return;
		for (DocumentSnapshot snapshot : (QuerySnapshot) task.getResult()) {
			String name = snapshot.getString("name");
			String packageName = snapshot.getString("packageName");
			if (pendingApps.containsKey(name)) {
				pendingApps.get(name).packageName = packageName;
				appsByName.put(name, pendingApps.get(name));
			}
		}
		FirebaseApp firebaseApp = firestore.getApp();
		firebaseApp.getApplicationContext();
		// writeCache skips entries whose package name is still "", so only names found in the
		// "apps" collection are added to the file.
		writeCache(firebaseApp.getApplicationContext(), "cache",
				new ArrayList<>(pendingApps.values()));
		pendingApps.clear();
		callback.onItemsLoaded(apps);
	}

	public final List<DiscoverItem> parseApps(Task<QuerySnapshot> task) {
		List<DiscoverItem> apps = new ArrayList<>(task.getResult().size());
		for (DocumentSnapshot snapshot : task.getResult()) {
			try {
				String app = snapshot.get("app", String.class);
				String author = snapshot.get("author", String.class);
				String content = snapshot.get("content", String.class);
				float ar;
				try {
					Number number = snapshot.get("ar", Number.class);
					// "ar" may be stored as a number or a string: a string makes the typed read
					// throw and is parsed below, so "1.5" gives 1.5f; a missing value throws in
					// both branches and the document is skipped.
					ar = (number != null ? Double.valueOf(number.doubleValue()) : null).floatValue();
				} catch (Exception e) {
					ar = Float.parseFloat(snapshot.get("ar", String.class));
				}
				AppEntry appEntry = appsByName.get(app);
				// The first item naming an unknown app creates the placeholder; later items with
				// the same name reuse it, so all of them share one entry.
				if (appEntry == null) {
					if (!pendingApps.containsKey(app)) {
						appEntry = new AppEntry(app, "");
						pendingApps.put(app, appEntry);
					} else {
						appEntry = pendingApps.get(app);
					}
				}
				apps.add(new DiscoverItem(snapshot.getId(), author, appEntry, content, ar));
			} catch (Exception e) {
				Log.d("h", snapshot.getId());
				e.printStackTrace();
			}
		}
		return apps;
	}

	/**
	 * Adds the app entries that have a package name as "name;packageName" lines to filesDir/<dir>/appNames.list, the file
	 * the constructor reads back: the default list first, then the entries found later.
	 */
	public static void writeCache(Context context, String dir, List<AppEntry> entries) {
		File cacheDir = new File(context.getFilesDir(), dir);
		cacheDir.mkdirs();
		try (java.io.FileWriter writer = new java.io.FileWriter(new File(cacheDir, "appNames.list"), true)) {
			for (AppEntry entry : entries) if (!"".equals(entry.packageName)) writer.write(entry.name + ";" + entry.packageName + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Width and height are stored as strings and parsed to int, so a document with a missing or
	 * non-numeric size is skipped; two documents with pack "sky" end up in one list under "sky".
	 */
	public static HashMap parseTextures(FeaturedTextureType featuredTextureType, Task task) {
		HashMap<String, List<FeaturedTexture>> featuredTextures = new HashMap<>();
		for (DocumentSnapshot snapshot : (QuerySnapshot) task.getResult()) {
			try {
				String path = snapshot.get("path", String.class);
				String thumb = snapshot.get("thumb", String.class);
				String pack = snapshot.get("pack", String.class);
				String width = snapshot.get("width", String.class);
				String height = snapshot.get("height", String.class);
				if (!featuredTextures.containsKey(pack)) {
					featuredTextures.put(pack, new ArrayList<>());
				}
				featuredTextures.get(pack).add(new FeaturedTexture(Integer.parseInt(width),
						Integer.parseInt(height),
						path, thumb,
						featuredTextureType, pack));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return featuredTextures;
	}
}
