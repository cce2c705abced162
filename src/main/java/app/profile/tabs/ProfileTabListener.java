/*
 * Declares a single no-argument refresh callback for profile tabs.
 */
package app.profile.tabs;

public interface ProfileTabListener {

    void refresh();
}
