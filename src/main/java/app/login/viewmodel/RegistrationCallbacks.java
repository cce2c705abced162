/*
 * Receiver type of navigationEvents: registration still required, or registration complete.
 */
package app.login.viewmodel;

public interface RegistrationCallbacks {
    void onRegistrationRequired();
    void onRegistrationComplete();
}
