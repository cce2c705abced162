/*
 * Shared base for the login screens. It inflates the login binding, attaches a SnLoginViewModel
 * scoped to the fragment, and routes the view model's login, navigation, Google and error event
 * streams back into itself through the interfaces it implements. Sign-in hand-offs go through the
 * host activity, which must be a BaseImageActivity: the Google callback and the Facebook
 * CallbackManager are stored on it. Subclasses supply the navigation outcomes and receive
 * onFragmentStopped once the view is destroyed.
 */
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
import app.social.core.callbacks.GoogleSignInCallback;
import app.ui.base.BaseImageActivity;
import app.login.viewmodel.GoogleSignInLauncher;
import app.login.viewmodel.LoginEvents;
import app.login.viewmodel.LoginView;
import app.login.viewmodel.RegistrationCallbacks;
import app.login.viewmodel.SnLoginViewModel;
import app.ui.util.ViewUtils;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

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

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public abstract class SnLoginFragmentBase extends Fragment implements LoginView, GoogleSignInLauncher, RegistrationCallbacks, LoginEvents {
    /**
     * Set in onCreateView from a ViewModelProvider keyed on this fragment, so the same instance is
     * returned when the view is recreated.
     */
    public SnLoginViewModel vm;
    /**
     * Null until onCreateView runs; showProgress and hideProgress throw if they are called before
     * then.
     */
    public LoginBinding binding;

    @Override
    public void launchGoogleSignIn(GoogleSignInOptions googleSignInOptions, GoogleSignInCallback googleSignInCallback) {
        // The cast throws ClassCastException when the fragment sits in any other activity type.
        BaseImageActivity activity = (BaseImageActivity) this.requireActivity();
        Intent intent = GoogleSignIn.getClient(activity, googleSignInOptions).getSignInIntent();

        // The callback is placed on the activity before the sign-in screen starts, so it is
        // already there when the result returns to that activity with request code 0.
        activity.pendingSignInCallback = googleSignInCallback;
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void showUserDetails(CallbackManager facebookCallbackManager) {
        BaseImageActivity activity = (BaseImageActivity) this.requireActivity();
        // Only stores the Facebook CallbackManager on the activity; no view changes here.
        activity.callbackManager = facebookCallbackManager;
    }

    @Override
    public void hideProgress() {
        LoginBinding loginBinding = binding;
        if (loginBinding != null) {
            ViewGroup viewGroup = loginBinding.progressLayout;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.progressLayout");
            viewGroup.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void showProgress() {
        LoginBinding loginBinding = binding;
        if (loginBinding != null) {
            ViewGroup viewGroup = loginBinding.progressLayout;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.progressLayout");
            viewGroup.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void showLoginError() {
        BaseImageActivity activity = (BaseImageActivity) this.requireActivity();
        // Clears the CallbackManager stored by showUserDetails; nothing is displayed here.
        activity.callbackManager = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }

        binding = LoginBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentSnLoginBinding.inflate(inflater)");
        ViewUtils.Helpers helpers = ViewUtils.helpers;
        ViewUtils.Helpers.tintIndeterminateProgress(binding.progress, -1);
        // The overlay starts hidden, and showProgress is the only method that makes it visible.
        binding.progressLayout.setVisibility(View.GONE);

        // Scoped to the fragment rather than to its view, so a recreated view reuses the existing
        // view model.
        vm = (SnLoginViewModel) new ViewModelProvider(this).get(SnLoginViewModel.class);
        Intrinsics.checkNotNullExpressionValue(vm, "ViewModelProvider(this).…entViewModel::class.java)");

        // Exposes the view model to the layout's binding expressions.
        binding.setViewModel(vm);

        ViewDataBinding vdb = (ViewDataBinding) binding;

        // Each stream is wrapped in an EventObserver that forwards to this fragment. They are
        // observed through the view's lifecycle owner, so the observers are dropped when the view
        // is destroyed and added again on the next onCreateView.
        vm.loginEvents.observe(this.getViewLifecycleOwner(), new EventObserver<>(this));
        vm.navigationEvents.observe(this.getViewLifecycleOwner(), new EventObserver<>(this));
        vm.googleEvents.observe(this.getViewLifecycleOwner(), new EventObserver<>(this));
        vm.errorEvents.observe(this.getViewLifecycleOwner(), new EventObserver<>(this));

        return vdb.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so the hook fires once the view has been torn down; both
        // login subclasses leave it empty.
        onFragmentStopped();
    }

    @Override
    public void showEmailSuggestions(Collection<String> collection) {
        // Starts a Facebook login from the host activity, requesting the given strings as read
        // permissions.
        LoginManager.getInstance().logInWithReadPermissions(this.requireActivity(), collection);
    }

    /**
     * Empty by default; subclasses override it to react when the view is destroyed.
     */
    public void onFragmentStopped() {
    }
}
