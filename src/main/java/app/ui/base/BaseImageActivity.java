/*
 * Base activity that routes results from the Google sign-in screen, the image picker and runtime
 * permission requests to pending callbacks, and can resize its root view to the visible window
 * frame. Each request stores its callback in one field and starts the system screen, and the
 * matching result handler invokes the callback and then clears it. onCreate registers the activity
 * with the app component, observes billing and paid-status data and starts silent sign-in. onStart
 * caches the content container, its first child and that child's layout params, which the layout
 * listener needs, so setLayoutListening(true) must come after onStart; onResume and onPause attach
 * and detach the listener while that flag is set.
 */
package app.ui.base;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.resources.App2;
import app.resources.BillingSkus;
import app.resources.Resource;
import app.social.core.callbacks.GoogleSignInCallback;
import app.social.core.callbacks.ImagePickCallback;
import app.social.core.callbacks.PermissionCallback;
import app.social.core.di.AppComponent;
import app.ui.util.StoragePermissions;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseImageActivity extends AppCompatActivity {

    /**
     * Observer the layout listener is attached to; it is replaced whenever it is missing or no
     * longer alive, because a dead ViewTreeObserver cannot take listeners.
     */
    public ViewTreeObserver viewTreeObserver;
    public ViewGroup contentContainer;

    /**
     * Each pending callback is a single slot: starting a second request of the same kind before
     * the first returns replaces the earlier callback, which then never hears back.
     */
    public ImagePickCallback pendingImageCallback;
    public PermissionCallback pendingPermissionCallback;
    public GoogleSignInCallback pendingSignInCallback;
    /**
     * When non-null, receives every activity result before the request codes are examined.
     */
    public CallbackManager callbackManager;
    /**
     * Changed only through setLayoutListening; onResume and onPause read it to decide whether to
     * attach or detach the layout listener.
     */
    public boolean layoutListening;
    public View rootView;
    public ViewGroup.LayoutParams rootLayoutParams;
    /**
     * Height last applied to the root view; it starts at 0, so the first layout pass with a
     * non-zero visible height always resizes the root.
     */
    public int lastHeight;


    public BaseImageActivity() {
        super();

        // Uses the base class name, so log lines from every subclass share the same tag.
        this.logTag = BaseImageActivity.class.getSimpleName();

        // Keeps the root view sized to the visible window frame
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                ViewGroup container = contentContainer;
                if (container == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentContainer");
                    throw null;
                }

                // Fills the shared visibleFrame rect with the part of the window not covered by
                // system decorations such as a shown soft keyboard.
                container.getWindowVisibleDisplayFrame(visibleFrame);
                final int height = visibleFrame.height();
                // Only a change of height triggers work: with lastHeight 1920 and a keyboard
                // shrinking the frame to 1100, the root params get 1100, the root is laid out at
                // the frame's edges, and lastHeight becomes 1100. Later passes at 1100 return at
                // once, which also keeps the requestLayout below from retriggering this listener
                // endlessly.
                if (height != lastHeight) {
                    ViewGroup.LayoutParams layoutParams = rootLayoutParams;
                    if (layoutParams == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootViewLayout");
                        throw null;
                    }

                    // Writing into the cached params changes the root view's own layout params,
                    // since rootLayoutParams is the object returned by rootView.getLayoutParams in
                    // onStart.
                    layoutParams.height = height;
                    View view = rootView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }

                    final Rect rect = visibleFrame;
                    // Places the view at the frame's coordinates immediately, and requestLayout
                    // then asks for a full pass that uses the new height.
                    view.layout(rect.left, rect.top, rect.right, rect.bottom);
                    View receiver = rootView;
                    if (receiver == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                    receiver.requestLayout();

                    lastHeight = height;
                }
            }
        };
        this.layoutListener = listener;
        // One Rect is reused on every callback instead of being allocated on each layout pass.
        this.visibleFrame = new Rect();
    }

    /**
     * Dispatches one activity result: the Facebook manager sees every result, then request code 0
     * is handled as Google sign-in and BillingSkus.pickImageRequestCode as the image picker; other
     * codes reach only the Facebook manager and the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook results are dispatched first.
        CallbackManager manager = this.callbackManager;
        if (manager != null) {
            manager.onActivityResult(requestCode, resultCode, data);
        }
        // Result of the Google sign-in screen
        if (requestCode == 0) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which moves
                // control to the catch block and the failure callback.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Log.d(this.logTag, "firebaseAuthWithGoogle:" + account.getId());
                GoogleSignInCallback signInCallback;
                // Without a pending callback the signed-in account is only logged; with one, the
                // callback receives the ID token, and a null token ends in a thrown exception
                // instead of a callback.
                if ((signInCallback = this.pendingSignInCallback) != null) {
                    String idToken = account.getIdToken();
                    if (idToken != null) {
                        Intrinsics.checkExpressionValueIsNotNull(idToken, "account.idToken!!");
                        signInCallback.onSuccess(idToken);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } catch (ApiException exception) {
                Log.w(this.logTag, "Google sign in failed", exception);
                GoogleSignInCallback signInCallback;
                if ((signInCallback = this.pendingSignInCallback) != null) {
                    signInCallback.onFailure(exception);
                }
            }

            // Cleared after both success and failure, so a later sign-in result cannot reach a
            // callback from an earlier request.
            this.pendingSignInCallback = null;
        } else if (requestCode == BillingSkus.pickImageRequestCode && resultCode == -1 && data != null) {
            Uri uri;
            if ((uri = data.getData()) != null) {
                // Keeps only the lowest bit of the flags on the returned Intent and asks to
                // persist exactly that permission for the URI.
                int takeFlags = data.getFlags() & 1;

                // A failed persist, for example when the provider offers no persistable grant, is
                // only printed, so the callback still receives the URI.
                try {
                    ContentResolver resolver = this.getContentResolver();
                    resolver.takePersistableUriPermission(uri, takeFlags);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                ImagePickCallback imageCallback;
                if ((imageCallback = this.pendingImageCallback) != null) {
                    Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
                    imageCallback.onImagePicked(uri);
                }

                // Cleared only when a URI arrived; a result without a data URI leaves the callback
                // pending.
                this.pendingImageCallback = null;
            }

        }
    }


    /**
     * Registers this activity in the app component's activity holder and passes the billing helper
     * to TransactionLifecycleObserver.bind. It then ties observers to this activity's lifecycle,
     * so they are removed when the activity is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = (AppComponent) App2.getAppComponent();
        component.getActivityHolder().activity = this;
        component = (AppComponent) App2.getAppComponent();
        TransactionLifecycleObserver.bind(component.billingHelper());
        component = (AppComponent) App2.getAppComponent();
        final AppData appData = component.appData();
        component = (AppComponent) App2.getAppComponent();
        BillingHelper billingHelper = component.billingHelper();
        // The no-op observers keep the billing LiveData observed, and so active, whenever this
        // activity is at least started.
        billingHelper.skuDetailsLiveData.observe(this, MapObserver.INSTANCE);
        billingHelper.purchasesLiveData.observe(this, ListObserver.INSTANCE);


        appData.paidStatus.observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                Resource paidStatus = (Resource) obj;
                Log.d("", "");
                // The branch follows the ordinal of the resource's status: ordinal 0 unboxes data
                // as a Boolean, so that state must carry a non-null Boolean; 1 logs and prints any
                // error; 2 logs loading; any other ordinal logs nothing.
                int i = paidStatus.status.ordinal();
                if (i == 0) {
                    Log.d(BaseImageActivity.this.logTag, String.valueOf(((Boolean) paidStatus.data).booleanValue()));
                } else if (i == 1) {
                    Log.d(BaseImageActivity.this.logTag, "Error");
                    Throwable error = paidStatus.error;
                    if (error != null) {
                        error.printStackTrace();
                    }
                } else if (i == 2) {
                    Log.d(BaseImageActivity.this.logTag, "Loading");
                }
            }
        });
        ((AppComponent) App2.getAppComponent()).appData().trySilentAuth();
        // ViewModelProvider creates ActivityViewModel the first time and returns the same instance
        // across configuration changes, so its constructor's lookups run once per activity scope.
        ViewModel viewModel = (new ViewModelProvider(this)).get(ActivityViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this).\u2026ityViewModel::class.java)");
        ActivityViewModel activityVM = (ActivityViewModel) viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Detaches the layout listener while paused, but only when listening is on and the stored
     * observer is still alive; onResume attaches it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (layoutListening) {
            ViewTreeObserver observer;
            if ((observer = this.viewTreeObserver) == null) {
                Intrinsics.throwNpe();
            }

            if (observer.isAlive()) {
                ViewTreeObserver current;
                if ((current = this.viewTreeObserver) == null) {
                    Intrinsics.throwNpe();
                }

                current.removeOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        }
        if (grantResults == null) {
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            throw null;
        }
        boolean result = false;
        if (grantResults.length != 0) {
            result = true;

            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] != 0) {
                    result = false;
                    break;
                }
            }
        }
        PermissionCallback callback;
        // Any request code reaches the single pending callback, which is then cleared so it runs
        // at most once.
        if ((callback = this.pendingPermissionCallback) != null) {
            callback.onResult(result);
        }

        this.pendingPermissionCallback = null;
    }

    /**
     * Re-attaches the listener removed in onPause, first replacing a missing or dead observer with
     * the root view's current one; this relies on rootView, which is set in onStart, and onStart
     * runs before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (layoutListening) {
            ViewTreeObserver observer = this.viewTreeObserver;
            if (observer == null || !observer.isAlive()) {
                View view = this.rootView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }

                this.viewTreeObserver = view.getViewTreeObserver();
            }

            ViewTreeObserver current = this.viewTreeObserver;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            current.addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Caches the content frame, its first child as the root view, and that child's layout
        // params; an activity whose content frame has no child fails here, and the layout listener
        // resizes exactly this root.
        ViewGroup container = (ViewGroup) this.findViewById(android.R.id.content);
        Intrinsics.checkExpressionValueIsNotNull(container, "findViewById(android.R.id.content)");
        contentContainer = container;
        ViewGroup current = contentContainer;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentContainer");
        }

        View receiver = current.getChildAt(0);
        Intrinsics.checkExpressionValueIsNotNull(receiver, "contentContainer.getChildAt(0)");
        this.rootView = receiver;
        receiver = this.rootView;
        if (receiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        ViewGroup.LayoutParams layoutParams = receiver.getLayoutParams();
        Intrinsics.checkExpressionValueIsNotNull(layoutParams, "rootView.layoutParams");
        rootLayoutParams = layoutParams;
    }

    /**
     * The callback is stored before launching, and the result returns through onActivityResult
     * under BillingSkus.pickImageRequestCode. When no installed app handles the pick intent,
     * nothing starts and the callback stays pending.
     */
    public final void startImagePicker(final ImagePickCallback callback) {
        this.pendingImageCallback = callback;
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        intent.setFlags(65);
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            this.startActivityForResult(intent, BillingSkus.pickImageRequestCode);
        }
    }

    public final void checkPermissions(String[] permissions,
                                       PermissionCallback callback) {
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        }
        // Below API 23 permissions are granted at install time, so the check passes at once; from
        // API 23 on, each permission is checked and the first one not granted stops the loop.
        boolean result = Build.VERSION.SDK_INT < 23;
        if (Build.VERSION.SDK_INT >= 23) {
            result = true;

            for (String permission : permissions) {
                if (this.checkSelfPermission(permission) != 0) {
                    result = false;
                    break;
                }
            }
        }

        // When any permission is missing, all the listed permissions are requested with code 0 and
        // the callback waits for onRequestPermissionsResult. Otherwise the callback runs
        // synchronously with true before this method returns.
        if (!result) {
            this.requestPermissions(permissions, 0);
            this.pendingPermissionCallback = callback;
        } else {
            callback.onResult(true);
        }

    }

    public final void pickImage(final ImagePickCallback callback) {
        // From API 29 the picker starts without storage permissions; on older versions it starts
        // only after they are granted, and a refusal drops the request without calling the image
        // callback.
        if (Build.VERSION.SDK_INT >= 29) {
            this.startImagePicker(callback);
        } else {
            this.checkPermissions(StoragePermissions.storagePermissions, new PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        BaseImageActivity.launchImagePicker(BaseImageActivity.this, callback);
                    }

                }
            });
        }
    }

    /**
     * Must follow onStart, because enabling reads rootView. Enabling attaches the listener only
     * when no live observer is stored; if a live one is already held, only the flag changes.
     */
    public final void setLayoutListening(boolean listenForChanges) {
        this.layoutListening = listenForChanges;
        if (layoutListening) {
            ViewTreeObserver current = this.viewTreeObserver;
            if (current == null || !current.isAlive()) {
                View view = this.rootView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }

                ViewTreeObserver observer = view.getViewTreeObserver();
                this.viewTreeObserver = observer;
                if (observer == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                observer.addOnGlobalLayoutListener(layoutListener);
            }
        }

        // Disabling detaches the listener and forgets the observer only when it is still alive; a
        // dead observer is left in place and replaced by the next enable or resume.
        if (!layoutListening) {
            ViewTreeObserver current;
            if ((current = this.viewTreeObserver) != null) {
                if (current.isAlive()) {
                    ViewTreeObserver observer = this.viewTreeObserver;
                    if (observer == null) {
                        Intrinsics.throwNpe();
                    }

                    observer.removeOnGlobalLayoutListener(layoutListener);
                    this.viewTreeObserver = null;
                }
            }
        }

    }

    public final String logTag;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final Rect visibleFrame;

    /**
     * Called from the permission callback in pickImage to start the picker on the given activity.
     */
    public static final void launchImagePicker(final BaseImageActivity activity,
                                               final ImagePickCallback callback) {
        activity.startImagePicker(callback);
    }
}
