/*
 * Ends a successful upload: sets the progress text to 100%, hides the save progress and shows a
 * short uploaded toast.
 */
package app.permissions.upload;

import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.SaveFragment;

public final class UploadSuccessListener<TResult> implements OnSuccessListener {
    public final SaveFragment fragment;

    public UploadSuccessListener(SaveFragment saveFragment, Uri uri) {
        this.fragment = saveFragment;
    }


    @Override
    public void onSuccess(Object obj) {
        // Set explicitly because the truncated percentage from progress updates may not have
        // reached 100.
        this.fragment.setSaveProgressValue("100%");
        this.fragment.hideSaveProgress();
        Toast.makeText(this.fragment.requireContext(), R.string.uploaded, 0).show();
    }
}
