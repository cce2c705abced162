/*
 * Screen operations the Instagram name view model reaches through its viewEvents stream.
 */
package app.profile.instagram;

public interface InstagramView {
    void showProgress();
    void hideProgress();
    void setEnabled(boolean showProgress);
    void clearInstagramName();
    void showMessage(int text);
    void showInstagramSaved();
    void showInstagramError();
}
