/*
 * Shows Content items as RecyclerView rows, each inflated from item_sn_content into a
 * ContentViewHolder. bindExtra and bindItem are hooks declared by BaseListAdapter: the first wires
 * the listener, lifecycle owner and the user and app buttons, the second fills the row from one
 * Content. Media follows window attachment, bound when a row appears and its video released when
 * it leaves.
 */
package app.profile.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.social.core.R;
import app.ui.base.BaseListAdapter;
import app.feed.holders.ContentActionListener;
import app.feed.holders.ContentViewHolder;
import app.ui.util.ViewUtils;

import com.norvero.sixhandssocialnetwork.models.Content;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.LifecycleOwner;

public final class ContentAdapter extends BaseListAdapter<ContentActionListener, Content, RecyclerView.ViewHolder> {

    public final LifecycleOwner lifecycleOwner;
    public final boolean showUserButton;

    public ContentAdapter(@NotNull ContentActionListener listener,
                          @NotNull LifecycleOwner lifecycleOwner,
                          boolean showUserButton) {
        super(listener);
        this.lifecycleOwner = lifecycleOwner;
        this.showUserButton = showUserButton;
    }

    /**
     * The cast to ContentViewHolder holds because createHolder returns no other holder type.
     */
    @Override
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
        ((ContentViewHolder)holder).bindMedia();
    }

    /**
     * Pairs with bindMedia above: a row that scrolls back into view is attached again and rebinds
     * its media.
     */
    @Override
    public void onViewDetachedFromWindow(@NotNull RecyclerView.ViewHolder holder) {
        ((ContentViewHolder)holder).releaseVideo();
    }

    @Override
    public void bindExtra(@NotNull RecyclerView.ViewHolder holder, @NotNull ContentActionListener listener) {
        ContentViewHolder content = (ContentViewHolder) holder;

        content.bindListeners(listener);
        content.setLifecycleOwner(lifecycleOwner);
        // The holder flag and the userBtn visibility both follow the constructor flag, so the two
        // never disagree.
        content.showUser = showUserButton;
        FrameLayout userBtn = content.binding.userBtn;
        userBtn.setVisibility(ViewUtils.Companion.toVisibility(showUserButton));
        // The app button is hidden on every row, whatever the constructor was given.
        content.showAppButton = false;
        FrameLayout appBtn = content.binding.appBtn;
        appBtn.setVisibility(ViewUtils.Companion.toVisibility(false));
    }

    @Override
    public void bindItem(@NotNull RecyclerView.ViewHolder holder, @NotNull Content content) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        contentHolder.bind(content);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder createHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sn_content, parent, false);
        return new ContentViewHolder(v);
    }
}
