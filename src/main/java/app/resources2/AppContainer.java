package app.resources2;

import app.resources.App2;
import app.di.modules.AppComponent;

public class AppContainer extends App2 {

    /**
     * Static, so a single component reference is shared across the whole process.
     */
    public static AppComponent appComponent;
}
