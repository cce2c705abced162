/*
 * Shared screen for entering or editing a username. It inflates the layout, picks a view model
 * from the "mode" argument and forwards the typed name to it. The view model's view and navigation
 * event streams are observed for the view's lifetime through EventObserver wrappers around this
 * fragment. The view model drives the UI back through the overridden methods here, which toggle
 * the save button, progress bar, error text, error icon, block view and back button. A no-op back
 * callback registered in onCreateView is switched on and off by setEnabled, so system back presses
 * are swallowed only while it is on. Every field is assigned in onCreateView, which must therefore
 * run before any other method here that reads them.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.resources.ObservableValue;
import app.social.core.EventObserver;
import app.social.core.databinding.FragmentSnEnterUsernameBinding;
import app.ui.base.BaseImageActivity;
import app.username.create.CreateUserViewModel;
import app.social.core.ui.screens.username.EditUsernameViewModel;
import app.username.create.UsernameEvents;
import app.username.create.UsernameHost;
import app.username.create.UsernameView;
import app.ui.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Subclasses supply navigateBack and the reactions to creation success or failure; this base only
 * builds the screen and reflects state changes in the views.
 */
public abstract class SnEnterUsernameFragmentBase extends Fragment implements UsernameView, UsernameEvents {
    /**
     * Replaced on every onCreateView, so it always refers to the current view hierarchy; each
     * view-state method reads it and throws UninitializedPropertyAccessException if it is still
     * null.
     */
    public FragmentSnEnterUsernameBinding binding;
    /**
     * Receives the typed name in submitUsername; its two event streams are observed in
     * onCreateView.
     */
    public UsernameHost viewModel;
    /**
     * Added to the activity's back dispatcher under the view lifecycle owner; its enabled flag
     * always equals the last argument passed to setEnabled.
     */
    public OnBackPressedCallback backPressedCallback;
    /**
     * Read from the "mode" argument and defaulting to ENTER; EDIT is the only value that can make
     * the back button visible.
     */
    public Mode mode;

    @Override
    public void showProgress() {
        // Only hides the error icon; the progress bar itself is left to showUsernameSaved and
        // showUsernameError.
        FragmentSnEnterUsernameBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = binding.errorIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.errorIcon");
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Makes the error icon visible again, undoing showProgress; the progress bar is not
        // touched.
        FragmentSnEnterUsernameBinding binding = this.binding;
        if (binding != null) {
            ImageView imageView = binding.errorIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.errorIcon");
            imageView.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void showUsernameError() {
        // Puts the screen back into its editable state: save button visible, progress bar
        // INVISIBLE so it keeps its layout space. onCreateView also calls this to set the initial
        // state.
        FragmentSnEnterUsernameBinding binding = this.binding;
        if (binding != null) {
            Button button = binding.saveBtn;
            Intrinsics.checkNotNullExpressionValue(button, "binding.saveBtn");
            button.setVisibility(View.VISIBLE);
            FragmentSnEnterUsernameBinding binding2 = this.binding;
            if (binding2 != null) {
                ProgressBar progressBar = binding2.progress;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void showUsernameSaved() {
        // Opposite of showUsernameError: the save button and progress bar swap places, both using
        // INVISIBLE so the layout does not shift while the save runs.
        FragmentSnEnterUsernameBinding binding = this.binding;
        if (binding != null) {
            Button button = binding.saveBtn;
            Intrinsics.checkNotNullExpressionValue(button, "binding.saveBtn");
            button.setVisibility(View.INVISIBLE);
            FragmentSnEnterUsernameBinding binding2 = this.binding;
            if (binding2 != null) {
                ProgressBar progressBar = binding2.progress;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                progressBar.setVisibility(View.VISIBLE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void setEnabled(boolean z) {
        // With z true the no-op callback is enabled, so system back presses are consumed; with z
        // false they reach the activity's other handlers. The block view's visibility is derived
        // from z, and the back button's from z2.
        FragmentSnEnterUsernameBinding binding = this.binding;
        if (binding != null) {
            ImageButton imageButton = binding.backBtn;
            Intrinsics.checkNotNullExpressionValue(imageButton, "binding.backBtn");
            ViewUtils.Helpers helpers = ViewUtils.helpers;
            // z2 is true only when z is false and mode is EDIT. Example: EDIT with z false gives
            // true; ENTER, or any mode with z true, gives false, so the back button is never
            // offered while input is locked.
            boolean z2 = false;
            if (!z) {
                Mode mode = this.mode;
                if (mode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mode");
                    throw null;
                }
                if (mode == Mode.EDIT) {
                    z2 = true;
                }
            }
            imageButton.setVisibility(ViewUtils.Helpers.toVisibility(z2));
            FragmentSnEnterUsernameBinding binding2 = this.binding;
            if (binding2 != null) {
                View view = binding2.block;
                Intrinsics.checkNotNullExpressionValue(view, "binding.block");
                ViewUtils.Helpers helpers2 = ViewUtils.helpers;
                view.setVisibility(ViewUtils.Helpers.toVisibility(z));
                // Throws if called before onCreateView has created the callback, which is why
                // onCreateView registers the callback before its own setEnabled(false) call.
                OnBackPressedCallback callback = this.backPressedCallback;
                if (callback != null) {
                    callback.setEnabled(z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void clearUsername() {
        // Hides the error text and icon but leaves whatever is typed in the field; INVISIBLE keeps
        // their space so the field does not jump.
        FragmentSnEnterUsernameBinding binding = this.binding;
        if (binding != null) {
            TextView textView = binding.usernameExistsError;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.usernameExistsError");
            textView.setVisibility(View.INVISIBLE);
            FragmentSnEnterUsernameBinding binding2 = this.binding;
            if (binding2 != null) {
                ImageView imageView = binding2.errorIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.errorIcon");
                imageView.setVisibility(View.INVISIBLE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public abstract void navigateBack();

    public final void submitUsername() {
        // Callers are the editor-action listener set in onCreateView and any subclass or layout
        // that invokes it.
        UsernameHost usernameViewModelBase = this.viewModel;
        if (usernameViewModelBase != null) {
            FragmentSnEnterUsernameBinding binding = this.binding;
            if (binding != null) {
                EditText editText = binding.usernameField;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.usernameField");
                // No trimming or checks happen here; the raw text, which may be empty, goes
                // straight to setUsername, and the keyboard is hidden only after that call
                // returns.
                usernameViewModelBase.setUsername(editText.getText().toString());
                ViewUtils.Helpers helpers = ViewUtils.helpers;
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewUtils.Helpers.hideKeyboard(activity);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vm");
        throw null;
    }

    @Override
    public void showMessage(int i) {
        // i is a string resource id; setText(int) resolves it, and the error text view is then
        // made visible so the message appears.
        FragmentSnEnterUsernameBinding binding = this.binding;
        if (binding != null) {
            binding.usernameExistsError.setText(i);
            FragmentSnEnterUsernameBinding binding2 = this.binding;
            if (binding2 != null) {
                TextView textView = binding2.usernameExistsError;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.usernameExistsError");
                textView.setVisibility(View.VISIBLE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater throws NullPointerException before anything is set up.
        if (layoutInflater != null) {
            FragmentSnEnterUsernameBinding inflate = FragmentSnEnterUsernameBinding.inflate(layoutInflater);
            Intrinsics.checkNotNullExpressionValue(inflate, "FragmentSnEnterUsernameBinding.inflate(inflater)");
            // Stored before every later step because they, and setEnabled, read the binding
            // through the field rather than the local.
            this.binding = inflate;
            if (inflate != null) {
                // Sets the layout's binding variable to this fragment.
                inflate.setView(this);
                // z starts true and is cleared below unless mode is EDIT, then decides the back
                // button's visibility. The next line's cast requires the host activity to be a
                // BaseImageActivity, or it throws ClassCastException.
                boolean z = true;
                ((BaseImageActivity) requireActivity()).setLayoutListening(true);
                ViewUtils.Helpers helpers = ViewUtils.helpers;
                FragmentSnEnterUsernameBinding binding = this.binding;
                if (binding != null) {
                    ProgressBar progressBar = binding.progress;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                    ViewUtils.Helpers.tintIndeterminateProgress(progressBar, -1);
                    FragmentSnEnterUsernameBinding binding2 = this.binding;
                    if (binding2 != null) {
                        // Keyboard "done" action (IME_ACTION_DONE) submits the entered name
                        binding2.usernameField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                                // Any other action returns false so default handling continues;
                                // the done action returns true to mark it consumed.
                                if (i != 6) {
                                    return false;
                                }
                                SnEnterUsernameFragmentBase.this.submitUsername();
                                return true;
                            }
                        });
                        // No arguments, no "mode" key or a value of another type all fall back to
                        // ENTER. Example: a fragment created without arguments runs in ENTER, so
                        // the back button is hidden and CreateUserViewModel is used.
                        Bundle bundle2 = this.getArguments();
                        Serializable serializable = bundle2 != null ? bundle2.getSerializable("mode") : null;
                        if (!(serializable instanceof Mode)) {
                            serializable = null;
                        }
                        Mode mode = (Mode) serializable;
                        if (mode == null) {
                            mode = Mode.ENTER;
                        }
                        this.mode = mode;
                        FragmentSnEnterUsernameBinding binding3 = this.binding;
                        if (binding3 != null) {
                            ImageButton imageButton = binding3.backBtn;
                            Intrinsics.checkNotNullExpressionValue(imageButton, "binding.backBtn");
                            ViewUtils.Helpers helpers2 = ViewUtils.helpers;
                            // The mode must be set before this point because both the back button
                            // and the view model choice below depend on it.
                            Mode mode2 = this.mode;
                            if (mode2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mode");
                                throw null;
                            }
                            if (mode2 != Mode.EDIT) {
                                z = false;
                            }
                            imageButton.setVisibility(ViewUtils.Helpers.toVisibility(z));
                            Mode mode3 = this.mode;
                            if (mode3 != null) {
                                // Only ENTER gets CreateUserViewModel; EDIT or any other value
                                // gets EditUsernameViewModel. ViewModelProvider(this) scopes it to
                                // this fragment, so a rebuilt view gets the same instance. Either
                                // class must implement UsernameHost or the cast throws.
                                if (mode3 == Mode.ENTER) {
                                    ViewModel created = new ViewModelProvider(this).get(CreateUserViewModel.class);
                                    Intrinsics.checkNotNullExpressionValue(created, "ViewModelProvider(this).\u2026ameViewModel::class.java)");
                                    this.viewModel = (UsernameHost) created;
                                } else {
                                    ViewModel created2 = new ViewModelProvider(this).get(EditUsernameViewModel.class);
                                    Intrinsics.checkNotNullExpressionValue(created2, "ViewModelProvider(this).\u2026ameViewModel::class.java)");
                                    this.viewModel = (UsernameHost) created2;
                                }
                                UsernameHost usernameViewModelBase = this.viewModel;
                                if (usernameViewModelBase != null) {
                                    // Both streams are observed with the view lifecycle owner
                                    // rather than the fragment, so each rebuilt view adds its own
                                    // observers; each observer wraps this fragment.
                                    ObservableValue viewEvents = usernameViewModelBase.getViewEvents();
                                    LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                                    Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
                                    viewEvents.observe(lifecycleOwner, new EventObserver<>(this));
                                    UsernameHost usernameViewModelBase2 = this.viewModel;
                                    if (usernameViewModelBase2 != null) {
                                        ObservableValue navigationEvents = usernameViewModelBase2.getNavigationEvents();
                                        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
                                        Intrinsics.checkNotNullExpressionValue(lifecycleOwner2, "viewLifecycleOwner");
                                        navigationEvents.observe(lifecycleOwner2, new EventObserver<>(this));
                                        // Initial state: error text and icon hidden, save button
                                        // shown, progress bar hidden.
                                        clearUsername();
                                        showUsernameError();
                                        // Created disabled and added with the view lifecycle
                                        // owner, so the dispatcher removes it when this view is
                                        // destroyed and a new view registers a fresh one.
                                        this.backPressedCallback = new NoOpBackCallback(false);
                                        ComponentActivity activity = requireActivity();
                                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                                        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
                                        OnBackPressedCallback callback = this.backPressedCallback;
                                        if (callback != null) {
                                            onBackPressedDispatcher.addCallback(lifecycleOwner3, callback);
                                            // Starts unlocked: the block view's visibility comes
                                            // from false, the back callback is off, and the back
                                            // button shows only in EDIT.
                                            setEnabled(false);
                                            ViewDataBinding viewDataBinding = this.binding;
                                            if (viewDataBinding != null) {
                                                return viewDataBinding.getRoot();
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("vm");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mode");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwJavaNpe("inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onFragmentStopped();
    }

    /**
     * Called from onDestroyView after H is set. Empty here, so subclasses override it only when needed.
     */
    public void onFragmentStopped() { }
}
