package app.social.core.di;

import androidx.navigation.NavController;

/** Routes navigation of the social home through its NavController. */
public final class NavigationRouter {
    public final NavController navController;

    public NavigationRouter(NavController navController) {
        this.navController = navController;
    }
}
