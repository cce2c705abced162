package app.resources;

import android.app.Application;

import app.social.core.di.AppComponent;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.norvero.sixhandssocialnetwork.SnAppGlideModule;

/**
 * Application base of the app. It builds the social network's component in onCreate and holds
 * it, with the guest user session and the social navigation component, for the whole process.
 */
public class App2 extends Application {
    /** The social component. */
    private static AppComponent component;
    /** The user component of a guest profile being shown, or null. */
    public static AppComponent.UserComponentImpl session;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        component = new AppComponent(this);
        Glide glide = Glide.get(this);
        new SnAppGlideModule().registerComponents(this, glide, glide.getRegistry());
    }

    public static AppComponent getAppComponent() {
        return component;
    }
}
