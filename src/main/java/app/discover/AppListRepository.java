package app.discover;

import android.content.Context;
import android.util.Log;

import app.featured.texture.FeaturedTexture;
import c.i.a.b.l.h;
import c.i.a.b.l.i0;
import c.i.c.c_2;
import c.i.c.l.t_2;
import c.i.c.l.u_2;
import app.resources2.ListCallbacks;
import app.resources2.RawRes;
import core.discover.AppEntry;
import core.discover.DiscoverItem;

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

/**
 * Holds the discover items and an app name to entry map. Entries whose package name is still
 * unknown wait in pendingApps until the "apps" collection fills them in.
 */
public class AppListRepository implements ListCallbacks {
	public List<DiscoverItem> apps;
	public Map<String, AppEntry> appsByName = new HashMap<>();
	public Map<String, AppEntry> pendingApps = new HashMap<>();
	public FirebaseFirestore firestore;
	public Context context;

	public AppListRepository() {
		firestore = FirebaseFirestore.b();
		c_2 firebaseApp = firestore.f_3;
		firebaseApp.a();
		context = firebaseApp.a_4;
		// Each cache line is "name;packageName". A line without ';' throws at containers[1], which
		// stops the reading, but entries read before it are kept.
		File cacheDir = new File(context.getFilesDir(), "cache");
		File cacheFile = new File(cacheDir, "appNames.list");
		List<AppEntry> cachedApps = new ArrayList<>();
		if (cacheFile.exists()) {
			BufferedReader reader = null;
			try {
				String line;
				reader = new BufferedReader(new FileReader(cacheFile));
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
			c.i.a.b.d.n.f.y1(context, "cache", cachedApps);
		}
		// If a name appears on more than one line, the later line replaces the earlier one.
		for (AppEntry item : cachedApps) {
			appsByName.put(item.name, item);
		}

	}

	@Override
	public void loadApps(ItemsListener callback) {
		if (apps != null) {
			Collections.shuffle(apps);
			callback.onItemsLoaded(apps);
		} else {
			i0<u_2> task = (i0<u_2>) firestore.a("discover").a();
			task.d(c.i.a.b.l.j.a, completedTask -> {
				apps = parseApps(completedTask);
				Collections.shuffle(apps);
				if (pendingApps.isEmpty()) {
					callback.onItemsLoaded(apps);
				} else {
					loadAppsCollection(callback);
				}
			});
			task.f(c.i.a.b.l.j.a, error -> callback.onItemsLoaded(null));
		}
	}

	/**
	 * Even if this query fails, the already parsed items are still delivered.
	 */
	public final void loadAppsCollection(ItemsListener callback) {
		i0<u_2> task = (i0<u_2>) firestore.a("apps").a();
		task.d(c.i.a.b.l.j.a, completedTask -> onAppsLoaded(callback, completedTask));
		task.f(c.i.a.b.l.j.a, error -> callback.onItemsLoaded(apps));
	}

	/**
	 * Package names are filled by matching "name". Documents for names that are not pending are
	 * ignored. Pending entries with no match keep their empty package name and are still cleared
	 * afterwards.
	 */
	public void onAppsLoaded(ItemsListener callback, h task) {
		for (t_2 snapshot : (u_2) task.n()) {
			String name = snapshot.e("name");
			String packageName = snapshot.e("packageName");
			if (pendingApps.containsKey(name)) {
				pendingApps.get(name).packageName = packageName;
				appsByName.put(name, pendingApps.get(name));
			}
		}
		c_2 firebaseApp = firestore.f_3;
		firebaseApp.a();
		c.i.a.b.d.n.f.y1(firebaseApp.a_4, "cache",
				new ArrayList<>(pendingApps.values()));
		pendingApps.clear();
		callback.onItemsLoaded(apps);
	}

	/**
	 * A document that fails to parse is logged by id and skipped, so the result can be shorter
	 * than the snapshot.
	 */
	public final List<DiscoverItem> parseApps(h<u_2> task) {
		List<DiscoverItem> apps = new ArrayList<>(task.n().f.b.size());
		for (t_2 snapshot : task.n()) {
			try {
				String app = snapshot.f("app", String.class);
				String author = snapshot.f("author", String.class);
				String content = snapshot.f("content", String.class);
				float ar;
				// "ar" may be stored as a number or as a string. A missing number throws here,
				// which falls through to the string parse. If that also fails, the outer catch
				// skips the document.
				try {
					Number number = snapshot.f("ar", Number.class);
					ar = (number != null ? Double.valueOf(number.doubleValue()) : null).floatValue();
				} catch (Exception e) {
					ar = Float.parseFloat(snapshot.f("ar", String.class));
				}
				AppEntry appEntry = appsByName.get(app);
				// An unknown app name gets one placeholder with an empty package. Every document
				// with that name shares this same entry.
				if (appEntry == null) {
					if (!pendingApps.containsKey(app)) {
						appEntry = new AppEntry(app, "");
						pendingApps.put(app, appEntry);
					} else {
						appEntry = pendingApps.get(app);
					}
				}
				apps.add(new DiscoverItem(snapshot.d(), author, appEntry, content, ar));
			} catch (Exception e) {
				Log.d("h", snapshot.d());
				e.printStackTrace();
			}
		}
		return apps;
	}

	/**
	 * Groups texture documents by "pack". Width and height are stored as strings, so a document
	 * whose size does not parse as an int is skipped.
	 */
	public static HashMap parseTextures(FeaturedTextureType featuredTextureType, h task) {
		HashMap<String, List<FeaturedTexture>> featuredTextures = new HashMap<>();
		for (t_2 snapshot : (u_2) task.n()) {
			try {
				String path = snapshot.f("path", String.class);
				String thumb = snapshot.f("thumb", String.class);
				String pack = snapshot.f("pack", String.class);
				String width = snapshot.f("width", String.class);
				String height = snapshot.f("height", String.class);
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
