/*
 * Receiver type of errorEvents: commands to show or hide progress.
 */
package app.login.viewmodel;

public interface LoginEvents {

    void hideProgress();
    void showProgress();
}
