/*
 * Navigation action to an app's feed. getArguments packs the App as a Parcelable under "app" and
 * the user id under "userId".
 */
package app.sn.main.ui.feed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.social.core.R;

import com.norvero.sixhandssocialnetwork.models.App;

/** Action toApp: the app feed of an app, optionally limited to one user's posts. */
public final class ToAppDirections implements NavDirections {
    private final App app;
    /**
     * May be null; putString then stores null under "userId".
     */
    private final String userId;

    public ToAppDirections(App app, String userId) {
        this.app = app;
        this.userId = userId;
    }

    @Override
    public int getActionId() {
        return R.id.toApp;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("app", app);
        bundle.putString("userId", userId);
        return bundle;
    }
}
