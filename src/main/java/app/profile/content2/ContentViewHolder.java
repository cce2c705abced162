/*
 * Holds one profile content cell. The constructor sizes the image and video views as equal square
 * tiles, and playVideo loads the content's videoUrl into the scalable texture video view. Once the
 * player is prepared, the muted, looping video replaces the thumbnail. The adapter assigns content
 * before any playback call. It keeps the pending URL lookup in disposable so it can cancel the
 * lookup when the cell is rebound or detached.
 */
package app.profile.content2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileContentBinding;
import app.resources.R;
import app.ui.util.ViewUtils;

import com.norvero.sixhandssocialnetwork.models.Content;
import com.yqritc.scalablevideoview.ScalableType;

public final class ContentViewHolder extends RecyclerView.ViewHolder {

  public final ProfileContentBinding binding;
  /**
   * Pending download-URL subscription. ContentUriConsumer sets it to null once it has delivered a
   * URL.
   */
  public io.reactivex.disposables.Disposable disposable;
  public Content content;

  public ContentViewHolder(View itemView) {
    super(itemView);
    binding = ProfileContentBinding.bind(itemView);

    final Context context = itemView.getContext();
    final int width = ViewUtils.Companion.getScreenSize(context).getWidth();
    final int margin = itemView.getResources().getDimensionPixelSize(R.dimen.snProfileContentSideMargin);
    // Half the screen width minus two margins, for two tiles per row: a 1080 px screen with a 16
    // px margin gives 540 - 32 = 508 px.
    final int imageSize = width / 2 - (margin * 2);

    final ViewGroup.LayoutParams imageParams = binding.imageContent.getLayoutParams();
    imageParams.width = imageSize;
    imageParams.height = imageSize;

    final ViewGroup.LayoutParams videoParams = binding.videoContent.getLayoutParams();
    videoParams.width = imageSize;
    videoParams.height = imageSize;
  }

  public final void playVideo() {
    try {
      // Does nothing until a URL has been resolved, so callers may invoke it before the lookup
      // finishes.
      if (content.videoUrl != null) {
        final Context context = itemView.getContext();
        final Uri uri = Uri.parse(content.videoUrl);

        binding.videoContent.setDataSource(context, uri);
        binding.videoContent.setScalableType(ScalableType.FIT_CENTER);
        binding.videoContent.setLooping(true);
        binding.videoContent.setVolume(0f, 0f);

        // The swap happens only after preparation, so the thumbnail stays visible while the video
        // loads.
        binding.videoContent.prepareAsync(new MediaPlayer.OnPreparedListener() {
          @Override public void onPrepared(MediaPlayer mediaPlayer) {
            final TextureView video = binding.videoContent;
            video.setVisibility(View.VISIBLE);

            final ImageView image = binding.imageContent;
            image.setVisibility(View.GONE);

            binding.videoContent.start();
          }
        });

      }
    } catch (Throwable throwable) {
      // Rethrows the original throwable unchanged instead of wrapping it in another exception.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions (e.g. from setDataSource) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast to T is unchecked and erased, so any throwable passes through; the RuntimeException
    // return type only lets callers write throw.
    throw (T) throwable;
  }
}
