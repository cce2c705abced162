package app.permissions.upload;

import android.net.Uri;
import android.widget.Toast;

import c.i.a.b.l.e;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.SaveFragment;

public final class UploadFailureListener implements e {
    public final SaveFragment fragment;

    public UploadFailureListener(SaveFragment saveFragment, Uri uri) {
        this.fragment = saveFragment;
    }

    @Override
    public final void d(Exception exception) {
        exception.printStackTrace();
        this.fragment.hideSaveProgress();
        Toast.makeText(this.fragment.N3(), R.string.unableToUploadImage, 0).show();
    }

}
