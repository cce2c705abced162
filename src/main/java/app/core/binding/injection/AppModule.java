package app.core.binding.injection;

import android.content.Context;

/**
 * Supplies the application context to the app-level component.
 */
public class AppModule {

    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
