/*
 * Profile screen actions: tab selection, refresh indicator, retry, scroll-to-top.
 */
package app.profile.ui;

public interface ProfileCallbacks {

    void onTabSelected(int position);

    void setRefreshing(boolean state);

    void onRetry();

    void onScrollToTop();
}
