package com.norvero.sixhandssocialnetwork.ui.fragments.loginBase;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.social.core.EventObserver;
import app.social.core.databinding.LoginBinding;
import app.social.core.signin.GoogleSignInCallback;
import app.ui.base.BaseImageActivity;
import app.login.viewmodel.GoogleSignInLauncher;
import app.login.viewmodel.LoginEvents;
import app.login.viewmodel.LoginView;
import app.login.viewmodel.RegistrationCallbacks;
import app.login.viewmodel.SnLoginViewModel;
import app.ui.util.ViewUtils;
import c.e.a.k;
import c.f.x.u_2;
import c.f.y.g;
import c.f.y.j;
import c.i.a.b.b.a.e.h;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import r.q.x_2;

import w.g.b.Intrinsics;

/**
 * Shared login screen. It inflates the binding, routes SnLoginViewModel events back to this
 * fragment, and starts Google and Facebook sign-in on the host activity. The host must be a
 * BaseImageActivity, or the casts throw ClassCastException.
 */
public abstract class SnLoginFragmentBase extends Fragment implements LoginView, GoogleSignInLauncher, RegistrationCallbacks, LoginEvents {
    public SnLoginViewModel vm;
    public LoginBinding binding;

    @Override
    public void launchGoogleSignIn(GoogleSignInOptions googleSignInOptions, GoogleSignInCallback googleSignInCallback) {
        BaseImageActivity activity = (BaseImageActivity) this.L3();

        k.q(googleSignInOptions);
        c.i.a.b.b.a.e.a client = new c.i.a.b.b.a.e.a(activity, googleSignInOptions);
        Intrinsics.b(client, "GoogleSignIn.getClient(activity, gso)");
        Context context = client.a_4;
        Intent intent;
        // The sign-in intent depends on which Google Sign-In implementation is available
        switch (h.a_4[client.c() - 1]) {
            case 1:
                {
                    GoogleSignInOptions options = (GoogleSignInOptions) client.c_4;
                    c.i.a.b.b.a.e.c.f.a.a("getFallbackSignInIntent()");
                    intent = c.i.a.b.b.a.e.c.f.b(context, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
            case 2:
                intent = c.i.a.b.b.a.e.c.f.b(context, (GoogleSignInOptions) client.c_4);
                break;
            default:
                {
                    GoogleSignInOptions options = (GoogleSignInOptions) client.c_4;
                    c.i.a.b.b.a.e.c.f.a.a("getNoImplementationSignInIntent()");
                    intent = c.i.a.b.b.a.e.c.f.b(context, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
        }
        Intrinsics.b(intent, "GoogleSignIn.getClient(activity, gso).signInIntent");

        // The callback is stored on the activity before the launch, so it is in place when the
        // result for request code 0 comes back.
        activity.pendingSignInCallback = googleSignInCallback;
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void showUserDetails(c.f.d facebookCallbackManager) {
        BaseImageActivity activity = (BaseImageActivity) this.L3();
        // Kept on the activity for later result handling. showLoginError sets it back to null.
        activity.callbackManager = facebookCallbackManager;
    }

    @Override
    public void onLoginSuccess() {
        LoginBinding loginBinding = binding;
        if (loginBinding != null) {
            ViewGroup viewGroup = loginBinding.progressLayout;
            Intrinsics.b(viewGroup, "binding.progressLayout");
            // 8 is View.GONE, so a successful login hides the progress overlay.
            viewGroup.setVisibility(8);
        } else {
            Intrinsics.f("binding");
            throw null;
        }
    }

    @Override
    public void onLoginFailure() {
        LoginBinding loginBinding = binding;
        if (loginBinding != null) {
            ViewGroup viewGroup = loginBinding.progressLayout;
            Intrinsics.b(viewGroup, "binding.progressLayout");
            // 0 is View.VISIBLE, so a failure shows the progress overlay.
            viewGroup.setVisibility(0);
        } else {
            Intrinsics.f("binding");
            throw null;
        }
    }

    @Override
    public void showLoginError() {
        BaseImageActivity activity = (BaseImageActivity) this.L3();
        activity.callbackManager = null;
    }

    @Override
    public View o3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.e("inflater");
            throw null;
        }

        binding = LoginBinding.inflate(inflater);
        Intrinsics.b(binding, "FragmentSnLoginBinding.inflate(inflater)");
        ViewUtils.Helpers helpers = ViewUtils.helpers;
        ViewUtils.Helpers.tintIndeterminateProgress(binding.progress, -1);
        // The overlay starts hidden, and onLoginFailure is the only shown method that makes it
        // visible.
        binding.progressLayout.setVisibility(View.GONE);

        vm = (SnLoginViewModel) new x_2(this).a(SnLoginViewModel.class);
        Intrinsics.b(vm, "ViewModelProvider(this).…entViewModel::class.java)");

        binding.setViewModel(vm);

        ViewDataBinding vdb = (ViewDataBinding) binding;

        // All four event streams use this fragment as handler and Y2() as owner. That is why the
        // class implements the matching interfaces.
        vm.loginEvents.f(this.Y2(), new EventObserver<>(this));
        vm.navigationEvents.f(this.Y2(), new EventObserver<>(this));
        vm.googleEvents.f(this.Y2(), new EventObserver<>(this));
        vm.errorEvents.f(this.Y2(), new EventObserver<>(this));

        return vdb.d;
    }

    @Override
    public void q3() {
        // Every subclass's onFragmentStopped runs from here, after H is set.
        this.H = true;
        onFragmentStopped();
    }

    /**
     * Despite the name, the collection is used as Facebook read permissions, and this starts a
     * Facebook login. A null collection fails at iterator(). An empty one passes the check and
     * builds a request with no permissions.
     */
    @Override
    public void showEmailSuggestions(Collection<String> collection) {
        j manager = j.a();
        Activity startActivityDelegate = (BaseImageActivity) this.L3();

        if (manager == null) {
            throw null;
        }

        // Any permission for which j.b is true aborts the whole call with FacebookException before
        // anything is logged or launched.
        Iterator<String> iterator = collection.iterator();
        while (iterator.hasNext()) {
            String permission = iterator.next();
            if (j.b(permission)) {
                throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", permission));
            }
        }
        // The permissions are copied into an unmodifiable set, and each call gets a fresh random
        // UUID.
        LoginClient.Request request = new LoginClient.Request(manager.a, Collections.unmodifiableSet(new HashSet<>(collection)), manager.b, manager.d, c.f.f.b(), UUID.randomUUID().toString());
        request.j_2 = AccessToken.d();
        u_2.d(startActivityDelegate, "activity");
        g loginLogger = k.a(startActivityDelegate);
        if (loginLogger != null) {
            Bundle requestParameters = g.b(request.i);
            // A JSONException here is swallowed. The start event is then logged without the
            // "6_extras" entry.
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("login_behavior", request.e.toString());
                jSONObject.put("request_code", LoginClient.i());
                jSONObject.put("permissions", TextUtils.join(",", request.f));
                jSONObject.put("default_audience", request.g.toString());
                jSONObject.put("isReauthorize", request.j_2);
                String string = loginLogger.c;
                if (string != null) {
                    jSONObject.put("facebookVersion", string);
                }
                requestParameters.putString("6_extras", jSONObject.toString());
            } catch (JSONException e) {
            }

            c.f.u.r_2 eventsLogger = loginLogger.a;
            if (eventsLogger == null) {
                throw null;
            }
            // The login-start event is sent only when c.f.f.d() returns true.
            if (c.f.f.d()) {
                eventsLogger.a.h("fb_mobile_login_start", null, requestParameters);
            }
        }

        // Done before the launch, keyed by the Login request-code offset.
        CallbackManagerImpl.a(CallbackManagerImpl.RequestCodeOffset.Login.g(), new c.f.y.i(manager));
        Intent intent = new Intent();
        u_2.f();
        intent.setClass(c.f.f.k_3, FacebookActivity.class);
        intent.setAction(request.e.toString());
        Bundle extras = new Bundle();
        extras.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", extras);
        u_2.f();
        // If the intent does not resolve, or starting it throws ActivityNotFoundException, control
        // falls through to the error path below.
        if (c.f.f.k_3.getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                startActivityDelegate.startActivityForResult(intent, LoginClient.i());
                return;
            } catch (ActivityNotFoundException e) {
            }
        }
        FacebookException facebookException = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
        // The failure is first reported through manager.c with Code.ERROR, then thrown to the
        // caller.
        manager.c(startActivityDelegate, LoginClient.Result.Code.ERROR, null, facebookException, false, request);
        throw facebookException;
    }

    public void onFragmentStopped() {
    }
}
