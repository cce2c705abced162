/*
 * Glide callback for one holder's image load that hides the holder's spinner whether the load
 * succeeds or fails, and sets imageLoaded only on success.
 */
package app.discover.feed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MediaLoadListener implements RequestListener {

    public final DiscoverMediaHolder holder;

    public MediaLoadListener(DiscoverMediaHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                     boolean isFirstResource) {
        Drawable d = (Drawable) resource;
        holder.hideLoading();
        holder.imageLoaded = true;
        // Returning false lets Glide go on to place the drawable into the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target,
                     boolean isFirstResource) {
        holder.hideLoading();
        // False leaves Glide's own failure handling for the target in place.
        return false;
    }
}
