/*
 * Sends a Firebase Analytics event for each discover app link click, tagged with this app's name,
 * which the constructor reads once from resources.
 */
package app.discover;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvero.abstracta.R;

public class AnalyticsLogger {
	public FirebaseAnalytics analytics;
	public String appName;

	public AnalyticsLogger(Context context) {
		analytics = FirebaseAnalytics.getInstance(context);
		appName = context.getString(R.string.app_name);
	}

	public void logAppLinkClick(String appLink) {
		try {
			Bundle bundle = new Bundle();
			// The clicked link goes under the key "appName", while this app's own name goes under
			// "app".
			bundle.putString("appName", appLink);
			bundle.putString("app", appName);
			analytics.logEvent("DISCOVER_APP_LINK_CLICK", bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
