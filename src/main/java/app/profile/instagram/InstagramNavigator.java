/*
 * Navigation callback for the Instagram name screen, sent through navigationEvents.
 */
package app.profile.instagram;

public interface InstagramNavigator {
    void onInstagramNameSaved();
}
