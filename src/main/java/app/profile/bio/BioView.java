/*
 * Screen operations the bio view model reaches through its viewEvents stream.
 */
package app.profile.bio;

public interface BioView {
    void showProgress();
    void hideProgress();
    void setEnabled(boolean showProgress);
    void clearBio();
    void showMessage(int text);
}
