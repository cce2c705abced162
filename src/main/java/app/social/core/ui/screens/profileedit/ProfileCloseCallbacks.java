package app.social.core.ui.screens.profileedit;

/** Leaves the profile edit screen. */
public interface ProfileCloseCallbacks {
    void close();
}
