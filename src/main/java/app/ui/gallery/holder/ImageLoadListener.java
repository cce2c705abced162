/*
 * Hides an image holder's progress indicator once Glide delivers the image; a failed load leaves
 * the indicator shown.
 */
package app.ui.gallery.holder;

import android.view.View;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public class ImageLoadListener implements RequestListener {

   public final ImageViewHolder holder;

   public ImageLoadListener(ImageViewHolder holder) {
      this.holder = holder;
   }

   @Override public boolean onLoadFailed(GlideException e,
       Object model, Target target, boolean isFirstResource) {
      // Returning false lets Glide go on with its default handling, so the target still receives
      // the failure or the loaded image.
      return false;
   }

   @Override
   public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      holder.binding.progress.setVisibility(View.GONE);
      return false;
   }
}
