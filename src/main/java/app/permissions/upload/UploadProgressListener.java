/*
 * Shows upload progress on the save fragment as a whole percentage, computed from each Firebase
 * task snapshot's transferred and total byte counts.
 */
package app.permissions.upload;

import android.net.Uri;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import kotlin.jvm.internal.Intrinsics;

import com.norvero.abstracta.ui.fragments.SaveFragment;

public final class UploadProgressListener<ProgressT> implements OnProgressListener {
    public final SaveFragment fragment;

    public UploadProgressListener(SaveFragment saveFragment, Uri uri) {
        this.fragment = saveFragment;
    }

    @Override
    public void onProgress(Object snapshot) {
        // A null snapshot is rejected with an exception before the cast.
        if (snapshot == null) {

            Intrinsics.checkNotNullParameter(snapshot, "it");
            throw null;
        }
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) snapshot;
        float bytesTransferred = (float) taskSnapshot.getBytesTransferred();
        float totalByteCount = (float) taskSnapshot.getTotalByteCount();
        // The int cast truncates: 2,500 of 10,000 bytes gives 25 and 9,999 gives 99, so 100%
        // appears only once every byte is sent; 0 of 0 gives NaN, which becomes 0.
        int i = (int) (bytesTransferred * 100.0f / totalByteCount);
        SaveFragment saveFragment = this.fragment;
        StringBuilder builder = new StringBuilder();
        builder.append(i);
        builder.append('%');
        saveFragment.setSaveProgressValue(builder.toString());
    }
}
