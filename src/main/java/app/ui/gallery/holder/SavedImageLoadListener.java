/*
 * After Glide loads a saved image, sets the holder's image view height to the loaded drawable's
 * intrinsic height, keeping the width from the given layout params. A failed load changes nothing.
 */
package app.ui.gallery.holder;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public class SavedImageLoadListener implements RequestListener {

    public final SavedImageViewHolder holder;
    public final ViewGroup.LayoutParams params;

    public SavedImageLoadListener(SavedImageViewHolder holder, ViewGroup.LayoutParams params) {
        this.holder = holder;
        this.params = params;
    }

    @Override public boolean onLoadFailed(GlideException e,
                               Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        params.height = drawable.getIntrinsicHeight();
        // params is the same object the adapter read from the view, and setLayoutParams makes the
        // view lay out again with the new height.
        holder.binding.image.setLayoutParams(params);
        return false;
    }
}
