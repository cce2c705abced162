package app.ui.gallery.holder;

import android.view.View;

import c.d.a.p.i.i;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Hides the holder's progress bar once the image has loaded.
 */
public class ImageLoadListener implements c.d.a.p.e {

   public final ImageViewHolder holder;

   public ImageLoadListener(ImageViewHolder holder) {
      this.holder = holder;
   }

   /**
    * On failure nothing changes, so the progress bar stays visible.
    */
   @Override public boolean m(GlideException e,
       Object model, i target, boolean isFirstResource) {
      return false;
   }

   @Override
   public boolean f(Object resource, Object model, i target, DataSource dataSource, boolean isFirstResource) {
      holder.binding.progress.setVisibility(View.GONE);
      return false;
   }
}
