/*
 * Binds DiscoverItem rows into DiscoverMediaHolder cells, but loads each row's media only while
 * its view is attached to the window. bindItem fills the labels and sets the content height. On
 * attach, the same holder.item is read to start either a muted looping video or a Glide image
 * load, with a spinner shown until the media is ready. Detach releases the video player, so a row
 * scrolled back in prepares its video again.
 */
package app.discover.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.model.DiscoverItem;
import app.ui.ListAdapter;

import com.bumptech.glide.Glide;
import com.norvero.abstracta.R;
import com.yqritc.scalablevideoview.ScalableType;

import java.io.IOException;

public class DiscoverMediaAdapter extends ListAdapter {

    /**
     * Copied into each holder during bindItem, so a change reaches only rows bound afterwards; it
     * drives the app label's visibility.
     */
    public boolean showDiscoverAuthor = true;

    public DiscoverMediaAdapter(DiscoverListener listener) {
        super(listener);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        final DiscoverMediaHolder h = (DiscoverMediaHolder) holder;
        // A recycled holder may still carry the previous row's image request or player, so both
        // are cleared first; an exception from release is swallowed so an idle player cannot stop
        // the attach.
        Glide.with(h.imageView).clear(h.imageView);
        try { h.videoView.release(); } catch (Exception ignored) {}
        if (h.item.isVideo) {
            try {
                h.loadingBar.setVisibility(View.VISIBLE);
                h.videoView.setVisibility(View.VISIBLE);
                h.imageView.setVisibility(View.GONE);
                h.videoView.setDataSource(h.item.mediaUrl);
                h.videoView.setScalableType(ScalableType.FIT_CENTER);
                h.videoView.setLooping(true);
                h.videoView.setVolume(0, 0);
                // Preparation runs in the background; playback starts and the spinner hides only
                // in the callback.
                h.videoView.prepareAsync(h::onVideoPrepared);
            } catch (IOException e) {
                // Only an IOException from setting up the source lands here; the spinner is hidden
                // so it does not spin forever.
                e.printStackTrace();
                h.hideLoading();
            }
        } else {
            h.videoView.setVisibility(View.GONE);
            h.imageView.setVisibility(View.VISIBLE);
            h.loadingBar.setVisibility(View.VISIBLE);
            Glide.with(h.imageView)
                .load(h.item.mediaUrl)
                .listener(new MediaLoadListener(h))
                .into(h.imageView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        final DiscoverMediaHolder h = (DiscoverMediaHolder) holder;
        try { h.videoView.release(); } catch (Exception ignored) {}
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new DiscoverMediaHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discover_item, parent, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, Object listener) {
        ((DiscoverMediaHolder) holder).listener = (DiscoverListener) listener;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        DiscoverMediaHolder h = (DiscoverMediaHolder) holder;
        DiscoverItem i = (DiscoverItem) item;

        h.showAuthor = showDiscoverAuthor;
        h.item = i;
        AppCompatTextView label = h.authorLabel;
        label.setText(h.itemView.getContext().getString(R.string.instagramUser).replace("#user", i.author));
        h.appLabel.setVisibility(h.showAuthor ? View.VISIBLE : View.GONE);
        h.appLabel.setText(i.app.name);
        // keep the item's aspect ratio for the fixed content width
        ViewGroup.LayoutParams params = h.contentView.getLayoutParams();
        // For example, a width of 480 pixels and an aspect ratio of 1.5 give a height of 320; the
        // width was fixed by the holder's constructor.
        params.height = (int) (params.width / h.item.aspectRatio);
        // The params are changed in place, so a new layout pass must be requested for the height
        // to apply.
        h.contentView.requestLayout();
    }
}
