// Stand-in for the Facebook SDK's LoginManager. The login screen is whoever answers the intent it
// starts (a test, through Robolectric): a RESULT_OK intent with the string extra EXTRA_TOKEN gives
// an access token built from it; anything else is a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "LoginManager.LOGIN";
    public static final String EXTRA_TOKEN = "token";
    /** The request code the login screen is started with (the app's own requests use others). */
    static final int LOGIN_REQUEST_CODE = 64206;

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String token = data != null ? data.getStringExtra(EXTRA_TOKEN) : null;
            if (resultCode != Activity.RESULT_OK || token == null) {
                callback.onCancel();
                return true;
            }
            callback.onSuccess(new LoginResult(new AccessToken(token)));
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN), LOGIN_REQUEST_CODE);
    }

    /** The stand-in keeps no token, so there is nothing to forget. */
    public void logOut() {
    }
}
