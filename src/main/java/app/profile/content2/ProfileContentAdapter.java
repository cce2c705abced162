/*
 * Binds profile content items to ContentViewHolder cells. Images load as thumbnails. Videos first
 * resolve a storage download URL on the io scheduler, proxy it through the video cache, and then
 * play muted inside the cell. bindItem resets a reused holder by clearing the Glide request,
 * cancelling the pending lookup and releasing the player, and only then sizes and loads the cell.
 * Attaching shows the thumbnail and plays the video or restarts its lookup; detaching cancels the
 * lookup and releases the player. The holder's content and disposable fields carry the state these
 * callbacks share.
 */
package app.profile.content2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.Placeholders;
import app.resources.R;
import app.ui.base.BaseListAdapter;
import app.ui.util.ViewUtils;

import com.norvero.sixhandssocialnetwork.models.Content;

import com.bumptech.glide.Glide;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ProfileContentAdapter extends BaseListAdapter {

  public ProfileContentAdapter(final ContentClickListener listener) {
    super(listener);
  }

  @Override public void onViewAttachedToWindow(final RecyclerView.ViewHolder viewHolder) {
    final ContentViewHolder holder = (ContentViewHolder) viewHolder;
    final Content content = holder.content;

    if (content.type == Content.Type.VIDEO) {
      holder.binding.videoContent.setVisibility(View.GONE);
      holder.binding.imageContent.setVisibility(View.VISIBLE);

      Glide
        .with(holder.binding.imageContent)
        .load(holder.content.thumbnailUrl)
        .into(holder.binding.imageContent);

      // Starts a lookup only when the content has no URL yet and no live subscription exists. This
      // avoids a duplicate of the lookup bindItem may already have started, and restarts one that
      // a detach cancelled.
      if (content.videoUrl == null && (holder.disposable == null || holder.disposable.isDisposed())) {
        holder.disposable = Single
          .create(new ContentUriSource<>(content))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ContentUriConsumer<>(holder, content), ErrorLogger.INSTANCE);
      }

      // Plays immediately if videoUrl is already known; otherwise this call does nothing and the
      // consumer starts playback later.
      holder.playVideo();
    }
  }

  @Override public void onViewDetachedFromWindow(final RecyclerView.ViewHolder viewHolder) {
    final ContentViewHolder holder = (ContentViewHolder) viewHolder;
    final Content content = holder.content;

    if (content.type == Content.Type.VIDEO) {
      // Disposing keeps a late URL result from starting playback on a detached cell.
      if (holder.disposable != null) {
        holder.disposable.dispose();
      }
      // Any exception from release is swallowed, so detaching always completes.
      try {
        holder.binding.videoContent.release();
      } catch (Exception ignored) {
      }
    }
  }

  @Override public RecyclerView.ViewHolder createHolder(final ViewGroup parent, final int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sn_profile_content, parent, false);
    return new ContentViewHolder(view);
  }

  /**
   * Gives each cell a click handler that looks up the item's position only when clicked.
   */
  @Override public void bindExtra(final RecyclerView.ViewHolder viewHolder, final Object clickListener) {
    final ContentViewHolder holder = (ContentViewHolder) viewHolder;
    final ContentClickListener listener = (ContentClickListener) clickListener;
    holder.itemView.setOnClickListener(new ItemClickListener(holder, listener));
  }

  @Override public void bindItem(final RecyclerView.ViewHolder viewHolder, final Object model) {
    final ContentViewHolder holder = (ContentViewHolder) viewHolder;
    final Content content = (Content) model;
    holder.content = content;

    // Clears any Glide load for the previous item so it cannot land on the reused view.
    Glide
      .with(holder.binding.imageContent)
      .clear(holder.binding.imageContent);

    // Cancels the previous item's lookup; otherwise its consumer would call playVideo on this
    // holder, which now holds the new content.
    if (holder.disposable != null) {
      holder.disposable.dispose();
    }

    try {
      holder.binding.videoContent.release();
    } catch (Exception ignored) {
    }

    final ViewGroup.LayoutParams imageParams = holder.binding.imageContent.getLayoutParams();
    // Height is width divided by aspectRatio, replacing the square height set in the constructor:
    // a width of 508 with aspectRatio 0.75 gives 677.
    imageParams.height = (int) ((float) imageParams.width / content.aspectRatio);

    final ViewGroup.LayoutParams videoParams = holder.binding.videoContent.getLayoutParams();
    videoParams.height = (int) ((float) videoParams.width / content.aspectRatio);

    if (content.type == Content.Type.IMAGE) {
      holder.binding.videoContent.setVisibility(View.GONE);
      holder.binding.imageContent.setVisibility(View.VISIBLE);

      ViewUtils.Companion.loadThumbnail(
        holder.binding.imageContent,
        content.thumbnailUrl,
        content.storageRef,
        Placeholders.placeholder,
        Placeholders.error
      );
    } else {
      // Video URL is resolved in the background before playback starts.
      if (content.videoUrl == null) {
        holder.disposable = Single
          .create(new ContentUriSource<>(content))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ContentUriConsumer<>(holder, content), ErrorLogger.INSTANCE);
      }
    }

    // Applies the changed heights to both views.
    holder.binding.imageContent.requestLayout();
    holder.binding.videoContent.requestLayout();
  }
}
