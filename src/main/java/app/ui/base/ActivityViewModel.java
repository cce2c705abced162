/*
 * Creating this view model fetches the billing helper and app data from the app component and
 * discards both results.
 */
package app.ui.base;

import app.resources.App2;
import app.social.core.di.AppComponent;

import androidx.lifecycle.ViewModel;

public final class ActivityViewModel extends ViewModel {

    public ActivityViewModel() {
        super();

        ((AppComponent) App2.getAppComponent()).billingHelper();
        ((AppComponent) App2.getAppComponent()).appData();
    }
}
