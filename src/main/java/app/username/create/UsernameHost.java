/*
 * Gives a screen the username view and navigation streams and a username setter.
 */
package app.username.create;

import app.social.core.EventLiveData;

public interface UsernameHost {

    EventLiveData<UsernameView> getViewEvents();

    void setUsername(String username);

    EventLiveData<UsernameEvents> getNavigationEvents();
}
