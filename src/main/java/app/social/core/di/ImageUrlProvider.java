package app.social.core.di;

import app.resources.App2;
import app.resources.Resource;

import com.norvero.sixhandssocialnetwork.models.App;

import java.util.List;

/** Gives the icon URL of an app by its name, from the apps the social network knows. */
public final class ImageUrlProvider {
    public String url(String appName) {
        Resource<List<App>> apps = App2.getAppComponent().appData().appsInfo.getValue();
        if (apps != null && apps.data != null) {
            for (App app : apps.data) if (app.name.equals(appName)) return app.iconUrl;
        }
        return null;
    }
}
