/*
 * Feeds the content list to a RecyclerView, where a null item is an ad slot and any other item is
 * a content post. The view type picks the holder. Content holders get media bound on attach and
 * video released on detach, plus listeners, the lifecycle owner and a hidden settings button. Ad
 * holders observe the SKU details and wire three buttons to the listener. Item binding touches
 * only content holders.
 */
package app.feed.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.social.core.LayoutIds;
import app.social.core.databinding.AdItemBinding;
import app.ui.base.BaseListAdapter;
import app.feed.holders.ContentActionListener;
import app.feed.holders.ContentViewHolder;
import app.feed.holders.SubscriptionViewHolder;
import app.ui.util.ViewUtils;

import com.android.billingclient.api.SkuDetails;
import com.norvero.sixhandssocialnetwork.models.Content;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import listeners.ActionClickListener;

public final class ContentAdapter extends BaseListAdapter {

    /**
     * Passed to content holders, and used as the owner when ad holders observe SKU details.
     */
    public final LifecycleOwner lifecycleOwner;
    /**
     * SKU details keyed by string, shared by every ad holder through observation.
     */
    public final LiveData<Map<String, SkuDetails>> skuDetails;

    public ContentAdapter(ContentActionListener listener, LifecycleOwner lifecycleOwner, LiveData<Map<String, SkuDetails>> skuDetailsLD) {
        super(listener);
        // A null skuDetailsLD fails construction with a NullPointerException; lifecycleOwner is
        // stored without a check.
        if (skuDetailsLD == null) {
            Intrinsics.throwJavaNpe("skuDetailsLD");
            throw null;
        }
        this.lifecycleOwner = lifecycleOwner;
        this.skuDetails = skuDetailsLD;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returns type 0 for a post and 1 for the null entries that ContentAdMapper inserts as ad
        // slots.
        Object item = items.get(position);
        return item != null ? 0 : 1;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        // Ad holders have no media, so only content holders react to attach and detach.
        if (!(holder instanceof ContentViewHolder)) {
            return;
        }
        ((ContentViewHolder) holder).bindMedia();

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        if (!(holder instanceof ContentViewHolder)) {
            return;
        }
        ((ContentViewHolder) holder).releaseVideo();

    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than 0 is built as an ad holder.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_sn_content, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…n_content, parent, false)");
            holder = new ContentViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_ad, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…t.item_ad, parent, false)");
            holder = new SubscriptionViewHolder(view);
        }
        return holder;
    }

    @Override
    public void bindExtra(RecyclerView.ViewHolder viewHolder, Object obj) {
        ContentActionListener contentActionListener = (ContentActionListener) obj;
        // A null holder or listener throws a NullPointerException naming the argument.
        if (viewHolder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        } else if (contentActionListener == null) {
            Intrinsics.throwJavaNpe("listener");
            throw null;
        } else if (viewHolder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
            contentViewHolder.bindListeners(contentActionListener);
            contentViewHolder.setLifecycleOwner(this.lifecycleOwner);
            ImageButton imageButton = contentViewHolder.binding.settingsBtn;
            Intrinsics.checkNotNullExpressionValue(imageButton, "binding.settingsBtn");
            imageButton.setVisibility(ViewUtils.Helpers.toVisibility(false));
        } else if (viewHolder instanceof SubscriptionViewHolder) {
            // Binding the same holder again repeats the same owner and observer pair, which
            // LiveData ignores, so no second registration is added.
            this.skuDetails.observe(this.lifecycleOwner, ((SubscriptionViewHolder) viewHolder).subscriptionObserver);
            SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) viewHolder;

            AdItemBinding binding2 = subscriptionViewHolder.binding;
            // Each button reports its own index, 0 to 2, to the same listener.
            binding2.buttonOne.setOnClickListener(new ActionClickListener(0, contentActionListener));
            binding2.buttonTwo.setOnClickListener(new ActionClickListener(1, contentActionListener));
            binding2.buttonThree.setOnClickListener(new ActionClickListener(2, contentActionListener));
        }

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Object obj) {
        Content content = (Content) obj;

        // Ad slots arrive as null and have no data to bind, so they are skipped.
        if ((viewHolder instanceof ContentViewHolder) && content != null) {
            ((ContentViewHolder) viewHolder).bind(content);
        }
    }


    /** Replaces the items; the caller dispatches the changes. */
    public void setNewItems(List<Content> newItems) {
        setItems(newItems);
    }
}
