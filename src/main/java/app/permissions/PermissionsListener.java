package app.permissions;

import app.callbacks.PermissionCallback;

import c.c.a.f;

/**
 * Callbacks that PermissionsDispatcher forwards and replays as events.
 */
public interface PermissionsListener extends f {

    void requestPermissions(String[] permissions, PermissionCallback callback);

    void closeApp();
}
