package app.ui.base;

import app.resources.App2;
import app.social.core.di.AppComponent;

import r.q.w_2;

/**
 * Creating the model fetches the billing helper and app data and discards both results.
 */
public final class ActivityViewModel extends w_2 {

    public ActivityViewModel() {
        super();

        ((AppComponent) App2.getAppComponent()).getBillingHelper();
        ((AppComponent) App2.getAppComponent()).getAppData();
    }
}
