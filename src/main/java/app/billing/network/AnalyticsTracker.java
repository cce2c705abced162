package app.billing.network;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsEvent;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;

/**
 * Screen views and events of the social screens. savedScreen keeps the screen under a fullscreen
 * one, to be reported again when the fullscreen host returns to empty.
 */
public final class AnalyticsTracker {
    public final FirebaseAnalytics logger;
    public AnalyticsScreen currentScreen;
    public AnalyticsScreen savedScreen;

    public AnalyticsTracker(Context context) {
        logger = FirebaseAnalytics.getInstance(context);
    }

    public void setCurrentScreen(AnalyticsScreen screen) {
        currentScreen = screen;
    }

    public void sendScreenView() {
        if (currentScreen != null) logger.logEvent("screen_view_" + currentScreen.name(), null);
    }

    public void trackScreen(AnalyticsScreen screen) {
        setCurrentScreen(screen);
        sendScreenView();
    }

    public void logEvent(AnalyticsEvent event) {
        logger.logEvent(event.name(), null);
    }
}
