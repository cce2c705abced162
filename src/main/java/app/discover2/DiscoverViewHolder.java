/*
 * Holds one feed cell. It finds its views, sizes the media area to a square of half the screen
 * width minus the even-column insets, and routes author and app taps to callbacks.
 * VideoItemAdapter supplies item, callbacks and media, and onPrepared or hideLoading ends the
 * loading state once the video or image is ready.
 */
package app.discover2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.ResourceDimens;
import app.resources2.ResourceIds;
import app.main.core.model.DiscoverItem;

import com.yqritc.scalablevideoview.ScalableVideoView;

public class DiscoverViewHolder extends RecyclerView.ViewHolder {

    public boolean showAppNames = true;
    public ImageView imageView;
    public ScalableVideoView videoView;
    public View content;
    public AppCompatTextView appName;
    public AppCompatTextView authorName;
    /**
     * Set by VideoItemAdapter, item in bindItem and callbacks in bindPresenter; the click handlers
     * dereference both, so a tap before binding throws NullPointerException.
     */
    public DiscoverItem item;
    public boolean imageLoaded;
    public AppCallbacks callbacks;
    public ProgressBar loadingBar;

    public DiscoverViewHolder(View itemView) {
        super(itemView);

        videoView = itemView.findViewById(ResourceIds.videoContent);
        imageView = itemView.findViewById(ResourceIds.imageContent);
        content = itemView.findViewById(ResourceIds.content);
        appName = itemView.findViewById(ResourceIds.app);
        authorName = itemView.findViewById(ResourceIds.author);

        appName.setOnClickListener(this::onAppClick);
        authorName.setOnClickListener(this::onAuthorClick);

        loadingBar = itemView.findViewById(ResourceIds.loadingBar);
        loadingBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        // The view's context must be an Activity or the cast throws ClassCastException; the
        // display width from its window manager drives the cell size.
        Context context = itemView.getContext();
        Resources res = context.getResources();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        ViewGroup.LayoutParams params = content.getLayoutParams();
        int offsetsX = res.getDimensionPixelSize(ResourceDimens.discoverContentEvenLeft)
                +
                res.getDimensionPixelSize(ResourceDimens.discoverContentEvenRight);

        // Example: 1080 px wide with insets 16 and 8 gives 540 - 24 = 516 px square, and a spinner
        // of 516 * 0.15 = 77.4, truncated to 77 px.
        int size = metrics.widthPixels/2 - offsetsX;
        params.width = params.height = size;

        params = loadingBar.getLayoutParams();
        params.height = params.width = (int)(size * 0.15f);
    }

    public final void hideLoading() {
        loadingBar.setVisibility(View.GONE);
    }

    public void onAppClick(View v) {
        callbacks.openApp(item.app);
    }

    public void onAuthorClick(View v) {
        callbacks.openAuthor(item.userName);
    }

    /**
     * Runs once preparation finishes: calls start on videoView.e, then hides the spinner.
     */
    public void onPrepared(MediaPlayer mp) {
        videoView.e.start();
        hideLoading();
    }
}
