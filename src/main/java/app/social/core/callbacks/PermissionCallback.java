package app.social.core.callbacks;

/** Receives whether the requested permissions were granted. */
public interface PermissionCallback {
    void onResult(boolean granted);
}
