package app.db;

import android.content.Context;

import app.component.AppBindings;

import com.norvero.abstracta.App;
import com.norvero.abstracta.db.FeaturedTexturesDB;
import com.norvero.core.db.GalleryHistoryDB;

public class AppDatabases {
	public FeaturedTexturesDB featuredTexturesDb;

	/**
	 * Both databases are opened by file name from the application-wide context.
	 */
	public AppDatabases() {
		AppBindings component = App.component;
		Context context = component.getContext();
		GalleryHistoryDB galleryHistoryDb = (GalleryHistoryDB) q.a.a.a.a.z(context, GalleryHistoryDB.class, "galleryHistory").a();
		this.featuredTexturesDb = (FeaturedTexturesDB) q.a.a.a.a.z(context, FeaturedTexturesDB.class, "featuredTextures").a();
	}
}
