/*
 * List adapter whose rows are ContentViewHolder instances inflated from item_sn_content. bindItem
 * receives a Content item and bindExtra a ContentActionListener. bindExtra wires the listener and
 * lifecycle owner, turns off avatar loading, routes the settings button to onMoreClick and sets
 * the user button's visibility from toVisibility(false). Media is bound when a row attaches to the
 * window, and its video is released when it detaches.
 */
package app.feed.userfeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.ui.base.BaseListAdapter;
import app.feed.holders.ContentActionListener;
import app.feed.holders.ContentViewHolder;
import app.ui.util.ViewUtils;

import com.norvero.sixhandssocialnetwork.models.Content;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;

public final class UserFeedAdapter extends BaseListAdapter {
    public final LifecycleOwner lifecycleOwner;

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder2, Object obj) {
        // These casts hold because createHolder only ever returns ContentViewHolder; a null model
        // throws a NullPointerException naming model.
        ContentViewHolder contentViewHolder2 = (ContentViewHolder) viewHolder2;
        Content content = (Content) obj;
        if (content != null) {
            contentViewHolder2.bind(content);
        } else {
            Intrinsics.throwJavaNpe("model");
            throw null;
        }
    }

    @Override
    public void bindExtra(RecyclerView.ViewHolder viewHolder, Object obj) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
        ContentActionListener contentActionListener = (ContentActionListener) obj;
        if (contentViewHolder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        } else if (contentActionListener == null) {
            Intrinsics.throwJavaNpe("listener");
            throw null;
        } else {
            contentViewHolder.bindListeners(contentActionListener);
            // Every row gets the same lifecycle owner, the one passed to the constructor.
            contentViewHolder.setLifecycleOwner(this.lifecycleOwner);
            contentViewHolder.loadAvatar = false;
            // The settings button opens the post's settings (delete).
            contentViewHolder.binding.settingsBtn.setOnClickListener(v -> contentActionListener.onMoreClick());
            FrameLayout frameLayout = contentViewHolder.binding.userBtn;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.userBtn");
            ViewUtils.Helpers helpers = ViewUtils.helpers;
            frameLayout.setVisibility(ViewUtils.Helpers.toVisibility(false));
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sn_content, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…n_content, parent, false)");
        return new ContentViewHolder(inflate);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ((ContentViewHolder) viewHolder).bindMedia();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ((ContentViewHolder) viewHolder).releaseVideo();
    }

    /**
     * The listener goes to the base adapter, and the lifecycle owner is kept for bindExtra.
     */
    public UserFeedAdapter(ContentActionListener contentActionListener, LifecycleOwner lifecycleOwner2) {
        super(contentActionListener);
        this.lifecycleOwner = lifecycleOwner2;
    }
}
