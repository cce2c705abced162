/*
 * Builds the app's Room databases with the application context taken from the app component, and
 * keeps the featured-textures database in a public field so other classes can reach its DAO.
 */
package app.db;

import android.content.Context;

import androidx.room.Room;

import app.core.binding.injection.AppComponent;

import com.norvero.abstracta.App;
import com.norvero.abstracta.db.FeaturedTexturesDB;
import com.norvero.core.db.GalleryHistoryDB;

public class AppDatabases {
	public FeaturedTexturesDB featuredTexturesDb;

	public AppDatabases() {
		AppComponent component = App.component;
		Context context = component.appContext();
		GalleryHistoryDB galleryHistoryDb = Room.databaseBuilder(context, GalleryHistoryDB.class, "galleryHistory").build();
		this.featuredTexturesDb = Room.databaseBuilder(context, FeaturedTexturesDB.class, "featuredTextures").build();
	}
}
