/*
 * Navigation callback for the bio screen, reached through BioViewModel.navigationEvents.
 */
package app.profile.bio;

public interface BioNavigator {
    void onBioSaved();
}
