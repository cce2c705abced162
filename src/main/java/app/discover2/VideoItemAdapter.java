/*
 * Binds DiscoverItem entries to DiscoverViewHolder cells and loads their media. bindItem fills the
 * texts and sets the media height from the aspect ratio. recycle clears earlier media, then starts
 * either a looping video at zero volume or an image load whose listener hides the spinner.
 * showAppNames is copied into each holder at bind time.
 */
package app.discover2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.ResourceLayouts;
import app.main.core.ResourceStrings;
import app.main.core.model.DiscoverItem;
import app.ui.ListAdapter;
import c.d.a.c_2;

import com.yqritc.scalablevideoview.ScalableType;

import java.io.IOException;

public class VideoItemAdapter
extends ListAdapter {

    public boolean showAppNames = true;

    public VideoItemAdapter(AppCallbacks callbacks) {
        super(callbacks);
    }

    @Override
    public void recycle(RecyclerView.ViewHolder holder) {
        // recycle reads hold.item, so bindItem must have set it first.
        DiscoverViewHolder hold = (DiscoverViewHolder) holder;

        c_2.f(hold.imageView).p(hold.imageView);
        // Any exception from videoView.b() is swallowed so the new media still loads.
        try {
            hold.videoView.b();
        } catch (Exception ignored) {

        }
        if (hold.item.video) {
            try {
                hold.loadingBar.setVisibility(View.VISIBLE);
                hold.videoView.setVisibility(View.VISIBLE);
                hold.imageView.setVisibility(View.GONE);

                hold.videoView.setDataSource(hold.item.mediaUrl);
                hold.videoView.setScalableType(ScalableType.FIT_CENTER);
                hold.videoView.setLooping(true);
                hold.videoView.e.setVolume(0f, 0f);
                // The holder's onPrepared starts playback and hides the spinner; an IOException
                // from the setup steps hides the spinner at once.
                hold.videoView.e.setOnPreparedListener(hold::onPrepared);
                hold.videoView.e.prepareAsync();
            }
            catch(IOException e) {
                e.printStackTrace();
                hold.hideLoading();
            }
        }
        else {
            hold.videoView.setVisibility(View.GONE);
            hold.imageView.setVisibility(View.VISIBLE);
            hold.loadingBar.setVisibility(View.VISIBLE);

            // Image path: VideoLoadListener hides the spinner whether the load fails or succeeds.
            c_2.f(hold.imageView)
                    .t(hold.item.mediaUrl)
                    .B(new VideoLoadListener(hold))
                    .I(hold.imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new DiscoverViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(ResourceLayouts.discover_item, parent, false));
    }

    @Override
    public void bindPresenter(RecyclerView.ViewHolder holder, Object presenter) {
        ((DiscoverViewHolder) holder).callbacks = (AppCallbacks) presenter;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        DiscoverViewHolder hold= (DiscoverViewHolder) holder;
        DiscoverItem data = (DiscoverItem) item;
        // Only holders bound after showAppNames changes pick up the new value.
        hold.showAppNames = showAppNames;
        hold.item = data;
        // The author text is the string resource with '#user' replaced by the item's userName.
        hold.authorName.setText(hold.itemView.getContext().getString(ResourceStrings.instagramUser).replace("#user", data.userName));
        hold.appName.setVisibility(hold.showAppNames ? View.VISIBLE : View.GONE);
        hold.appName.setText(data.app.name);

        ViewGroup.LayoutParams params = hold.content.getLayoutParams();
        // Height is width divided by aspectRatio, e.g. width 516 and ratio 0.75 give 688;
        // requestLayout applies the new size.
        params.height = (int) (params.width / hold.item.aspectRatio);
        hold.content.requestLayout();
    }
}
