package app.di;

import com.norvero.sixhandssocialnetwork.UserData;

/** A user session: the data of the user a guest screen shows. */
public interface UserSession {
    UserData getUserData();
}
