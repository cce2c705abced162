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

import u.c.j;

public final class ProfileContentAdapter extends BaseListAdapter {

  public ProfileContentAdapter(final ContentClickListener listener) {
    super(listener);
  }

  /**
   * Video items show the image again on attach; the video view replaces it only after playback is
   * prepared.
   */
  @Override public void onViewAttachedToWindow(final RecyclerView.ViewHolder viewHolder) {
    final ContentViewHolder holder = (ContentViewHolder) viewHolder;
    final Content content = holder.content;

    if (content.type == Content.Type.VIDEO) {
      holder.binding.videoContent.setVisibility(View.GONE);
      holder.binding.imageContent.setVisibility(View.VISIBLE);

      c.d.a.c_2
        .f(holder.binding.imageContent)
        .s(holder.content.imageUrl)
        .I(holder.binding.imageContent);

      holder.playVideo();
    }
  }

  @Override public void onViewDetachedFromWindow(final RecyclerView.ViewHolder viewHolder) {
    final ContentViewHolder holder = (ContentViewHolder) viewHolder;
    final Content content = holder.content;

    // Exceptions are swallowed so detaching a video item never fails because of the video view.
    if (content.type == Content.Type.VIDEO) {
      try {
        holder.binding.videoContent.b();
      } catch (Exception ignored) {
      }
    }
  }

  @Override public RecyclerView.ViewHolder createHolder(final ViewGroup parent, final int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sn_profile_content, parent, false);
    return new ContentViewHolder(view);
  }

  @Override public void bindClickListener(final RecyclerView.ViewHolder viewHolder, final Object clickListener) {
    final ContentViewHolder holder = (ContentViewHolder) viewHolder;
    final ContentClickListener listener = (ContentClickListener) clickListener;
    holder.itemView.setOnClickListener(new ItemClickListener(holder, listener));
  }

  @Override public void bindItem(final RecyclerView.ViewHolder viewHolder, final Object model) {
    final ContentViewHolder holder = (ContentViewHolder) viewHolder;
    final Content content = (Content) model;
    holder.content = content;

    c.d.a.c_2
      .f(holder.binding.imageContent)
      .p(holder.binding.imageContent);

    if (holder.disposable != null) {
      holder.disposable.g();
    }

    // Errors are ignored so rebinding still goes ahead when this call fails.
    try {
      holder.binding.videoContent.b();
    } catch (Exception ignored) {
    }

    // Width is the square size set by ContentViewHolder. For example, width 500 and aspectRatio
    // 1.25 give height 400. A zero aspectRatio gives Infinity, which casts to Integer.MAX_VALUE.
    final ViewGroup.LayoutParams imageParams = holder.binding.imageContent.getLayoutParams();
    imageParams.height = (int) ((float) imageParams.width / content.aspectRatio);

    final ViewGroup.LayoutParams videoParams = holder.binding.videoContent.getLayoutParams();
    videoParams.height = (int) ((float) videoParams.width / content.aspectRatio);

    if (content.type == Content.Type.IMAGE) {
      holder.binding.videoContent.setVisibility(View.GONE);
      holder.binding.imageContent.setVisibility(View.VISIBLE);

      ViewUtils.Companion.loadThumbnail(
        holder.binding.imageContent,
        content.imageUrl,
        content.thumbnail,
        Placeholders.placeholder,
        Placeholders.error
      );
    } else {
      // Video URL is resolved in the background before playback starts.
      if (content.videoUrl == null) {
        // Runs only while videoUrl is unknown. A resolved URL is stored on the Content, so later
        // binds skip this and playback starts on attach.
        holder.disposable = j
          .a(new ContentUriSource<>(content))
          .f(u.c.s.a.b_3)
          .b(u.c.n.a.a.a())
          .c(new ContentUriConsumer<>(holder, content), ErrorLogger.INSTANCE);
      }
    }

    // The layout params were changed in place, so both views must re-measure to pick up the new
    // heights.
    holder.binding.imageContent.requestLayout();
    holder.binding.videoContent.requestLayout();
  }
}
