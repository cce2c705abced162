/*
 * Navigation callbacks for the outcome of creating a username.
 */
package app.username.create;

public interface UsernameEvents {
    void onUsernameCreated();
    void onUsernameCreateFailed();
}
