/*
 * Screen operations for the username form, driven through view event streams.
 */
package app.username.create;

public interface UsernameView {
    void showProgress();
    void hideProgress();
    void setEnabled(boolean bool);
    void clearUsername();
    void showMessage(int text);
    void showUsernameSaved();
    void showUsernameError();
}
