package app.resources2;

import app.resources.App2;
import app.core.binding.injection.AppComponent;

public class AppContainer extends App2 {

    /**
     * Static, so a single component reference is shared across the whole process.
     */
    public static AppComponent appComponent;
    /** The core editor's component, set by AppFragment while the editor's view exists. */
    public static app.di.modules.AppComponent component;
}
