/*
 * Ends the image spinner for one holder. m, which receives a GlideException, only hides the
 * spinner; f hides it and sets imageLoaded. Both return false.
 */
package app.discover2;

import c.d.a.p.e;
import c.d.a.p.i.i;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public class VideoLoadListener
implements e {

    public final DiscoverViewHolder holder;
    public VideoLoadListener(DiscoverViewHolder hold) {
        holder = hold;
    }

    @Override
    public boolean m(GlideException e, Object model, i target,
                             boolean isFirstResource) {
        holder.hideLoading();
        return false;
    }

    @Override
    public boolean f(Object resource, Object model, i target,
                             DataSource dataSource, boolean isFirstResource) {
        holder.hideLoading();
        holder.imageLoaded = true;
        return false;
    }
}
