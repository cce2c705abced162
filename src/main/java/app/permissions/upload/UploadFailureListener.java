/*
 * Ends a failed image upload: logs the exception's stack trace, hides the fragment's save progress
 * and shows a short unable-to-upload toast.
 */
package app.permissions.upload;

import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.SaveFragment;

public final class UploadFailureListener implements OnFailureListener {
    public final SaveFragment fragment;

    public UploadFailureListener(SaveFragment saveFragment, Uri uri) {
        this.fragment = saveFragment;
    }

    @Override
    public final void onFailure(Exception exception) {
        exception.printStackTrace();
        this.fragment.hideSaveProgress();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.requireContext(), R.string.unableToUploadImage, 0).show();
    }

}
