/*
 * Captures the editor's full region as a bitmap and writes it as PNG to either a new shared image
 * entry or a private temp file. It reports the outcome through LiveData. Any failure, including a
 * null URI or a false result from compress, is caught and posted as an ERROR resource carrying the
 * throwable.
 */
package app.binding;

import app.resources.Resource;

import com.norvero.sixhandssocialnetwork.enums.Status;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapSaveTask implements Runnable {
    public final ImageSaver saver;

    public final boolean preferMediaStore;

    public final MutableLiveData callback;

    public BitmapSaveTask(ImageSaver saver, boolean preferMediaStore, MutableLiveData callback) {
        this.saver = saver;
        this.preferMediaStore = preferMediaStore;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            android.graphics.Bitmap bitmap = this.saver.host.documentState.captureRegion(this.saver.host.fullRect);
            // preferMediaStore chooses a gallery entry; otherwise the image goes to the app's temp
            // directory behind a FileProvider URI.
            android.net.Uri uri = this.preferMediaStore ? ImageSaver.insertImageUri(this.saver) : ImageSaver.createTempUri(this.saver);
            if (uri == null) {
                throw new Exception("Uri is null");
            }

            android.content.Context context = this.saver.host.activity;
            Intrinsics.checkExpressionValueIsNotNull(context, "mainHandler.context");
            boolean saved;
            try (java.io.OutputStream stream = context.getContentResolver().openOutputStream(uri)) {
                saved = bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
            }
            if (saved) {
                // postValue suits a Runnable that may run off the main thread; the stream is
                // already closed here by try-with-resources.
                this.callback.postValue(new Resource<>(Status.SUCCESS, uri, null));
            } else {
                throw new Exception("Unable to save image");
            }
        } catch (java.lang.Throwable error) {
            this.callback.postValue(new Resource<>(Status.ERROR, null, error));
        }

    }
}
