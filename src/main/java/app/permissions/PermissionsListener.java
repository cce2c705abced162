/*
 * View contract: request permissions with a result callback, or close the app.
 */
package app.permissions;

import app.social.core.callbacks.PermissionCallback;

import moxy.MvpView;

public interface PermissionsListener extends MvpView {

    void requestPermissions(String[] permissions, PermissionCallback callback);

    void closeApp();
}
