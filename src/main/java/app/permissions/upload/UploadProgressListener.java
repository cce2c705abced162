package app.permissions.upload;

import android.net.Uri;

import c.i.c.u.h;
import c.i.c.u.i0;

import com.norvero.abstracta.ui.fragments.SaveFragment;

public final class UploadProgressListener<ProgressT> implements h {
    public final SaveFragment fragment;

    public UploadProgressListener(SaveFragment saveFragment, Uri uri) {
        this.fragment = saveFragment;
    }

    @Override
    public void a(Object snapshot) {
        // A null snapshot throws instead of updating the progress.
        if (snapshot == null) {

            w.g.b.f.e("it");
            throw null;
        }
        i0.b taskSnapshot = (i0.b) snapshot;
        float bytesTransferred = (float) taskSnapshot.c;
        float totalByteCount = (float) taskSnapshot.this$0$.n;
        // The percentage is truncated toward zero. For example, 512 of 2048 bytes gives 25, shown
        // as "25%".
        int i = (int) (bytesTransferred * 100.0f / totalByteCount);
        SaveFragment saveFragment = this.fragment;
        StringBuilder builder = new StringBuilder();
        builder.append(i);
        builder.append('%');
        saveFragment.setSaveProgressValue(builder.toString());
    }
}
