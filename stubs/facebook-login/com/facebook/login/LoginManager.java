// Stand-in for the Facebook SDK's LoginManager. The login screen is whoever answers the intent it
// starts (a test, through Robolectric): a RESULT_OK intent with the string extras EXTRA_TOKEN and
// EXTRA_USER_ID gives an access token built from them; anything else is a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.HashSet;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_USER_ID = "userId";

    private static final LoginManager instance = new LoginManager();
    private Collection<String> permissions = new HashSet<>();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), (resultCode, data) -> {
                    String token = data != null ? data.getStringExtra(EXTRA_TOKEN) : null;
                    if (resultCode != Activity.RESULT_OK || token == null) {
                        callback.onCancel();
                        return true;
                    }
                    AccessToken accessToken = new AccessToken(token, data.getStringExtra(EXTRA_USER_ID));
                    AccessToken.setCurrentAccessToken(accessToken);
                    callback.onSuccess(new LoginResult(accessToken, new HashSet<>(permissions)));
                    return true;
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        this.permissions = permissions;
        activity.startActivityForResult(new Intent(ACTION_LOGIN),
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
