/*
 * Serves editor requests that arrive over the default EventBus: it registers in onCreate,
 * unregisters in onDestroy, and handles the events on the main thread. Image requests go through
 * pickImage, after a storage permission check below Android Q, and the chosen Uri goes to the
 * event's callback. Permission requests run checkPermissions and report whether every permission
 * was granted. Font requests launch a document picker for any MIME type and keep the event's
 * callback in pendingCallback until onActivityResult delivers the picked Uri.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.editor.core.callbacks.UriCallback;
import app.editor.core.events.OpenFontEvent;
import app.editor.core.events.OpenImageEvent;
import com.app.core.events.ThreadedEvent;
import app.ui.base.BaseImageActivity;
import app.ui.util.StoragePermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImagePickerActivity extends BaseImageActivity {

    /**
     * Holds the callback of the latest font request until its result arrives. A newer request
     * overwrites it, and it is cleared after one delivery.
     */
    public UriCallback pendingCallback;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results with another request code, cancelled picks, empty data, and results that
        // arrive when no callback is waiting.
        if (requestCode != 32765 || resultCode != RESULT_OK || data == null || data.getData() == null || pendingCallback == null) {
            return;
        }

        pendingCallback.accept(data.getData());
        // Cleared so that a later result with the same code cannot reach the same callback twice.
        pendingCallback = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            EventBus.getDefault().register(this);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            EventBus.getDefault().unregister(this);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenImageEvent(final OpenImageEvent event) {
        // From Q on, the image is picked without a permission request. Below Q, the pick starts
        // only if every storage permission is granted; otherwise the event's callback is never
        // called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pickImage(uri -> forwardUri(event, uri));
        } else {
            checkPermissions(StoragePermissions.storagePermissions, grantedAll -> {
                if (grantedAll) {
                    pickImage(uri -> forwardUriLegacy(event, uri));
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestPermissionsEvent(final ThreadedEvent event) {
        checkPermissions(event.paths, grantedAll -> forwardPermissionResult(event, grantedAll));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenFontEvent(final OpenFontEvent event) {
        var intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        // If no app can handle the intent, nothing is launched and pendingCallback keeps its old
        // value.
        if (intent.resolveActivity(getPackageManager()) != null) {
            pendingCallback = event.callback;
            startActivityForResult(intent, 32765);
        }
    }

    public static void forwardPermissionResult(final ThreadedEvent event, final boolean grantedAll) {
        event.callback.onResult(grantedAll);
    }

    public static void forwardUri(final OpenImageEvent event, final Uri uri) {
        event.callback.accept(uri);
    }

    public static void forwardUriLegacy(final OpenImageEvent event, final Uri uri) {
        event.callback.accept(uri);
    }
}
