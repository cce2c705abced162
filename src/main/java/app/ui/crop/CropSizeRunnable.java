/*
 * Runnable that holds a fragment and a size and, when run, passes the size to the fragment's
 * updateCropBounds, so the call can be deferred.
 */
package app.ui.crop;

import android.util.Size;

import com.norvero.core.ui.cropScreen.CropScreenFragment;

public final class CropSizeRunnable implements Runnable {
    public final CropScreenFragment fragment;
    public final Size size;

    public CropSizeRunnable(CropScreenFragment fragment, Size size) {
        this.fragment = fragment;
        this.size = size;
    }

    @Override
    public final void run() {
        fragment.updateCropBounds(size);
    }
}
