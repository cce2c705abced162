/*
 * Holds the views of one discover cell, sizes its media area to a square about half the screen
 * wide at construction, and forwards taps on the app and author labels to the DiscoverListener
 * with the bound item. The adapter sets item, listener and showAuthor during binding, and
 * hideLoading is called once an image or video is ready or fails.
 */
package app.discover.feed;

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

import app.resources2.model.DiscoverItem;

import com.norvero.abstracta.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

public class DiscoverMediaHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public View contentView;
    public AppCompatTextView appLabel, authorLabel;
    public ProgressBar loadingBar;
    public ScalableVideoView videoView;

    public boolean imageLoaded;
    public boolean showAuthor = true;
    public DiscoverItem item;
    public DiscoverListener listener;

    public DiscoverMediaHolder(View itemView) {
        super(itemView);

        videoView = itemView.findViewById(R.id.videoContent);
        imageView = itemView.findViewById(R.id.imageContent);
        contentView = itemView.findViewById(R.id.content);
        appLabel = itemView.findViewById(R.id.app);
        authorLabel = itemView.findViewById(R.id.author);

        appLabel.setOnClickListener(this::onAppClick);
        authorLabel.setOnClickListener(this::onAuthorClick);

        // Assigns the field and a local in one step so the spinner can be tinted and sized below.
        ProgressBar loadingBar = (ProgressBar) (this.loadingBar = itemView.findViewById(R.id.loadingBar));
        loadingBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        // square content filling half of the screen width minus the item spacing
        Context context = itemView.getContext();
        Resources r = context.getResources();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int side = r.getDimensionPixelSize(R.dimen.discoverContentEvenLeft) +
                r.getDimensionPixelSize(R.dimen.discoverContentEvenRight);
        // For example, a 1080-pixel-wide screen with side spacing totalling 24 gives 540 - 24 =
        // 516 pixels per side.
        int size = displayMetrics.widthPixels / 2 - side;
        params.width = params.height = size;

        params = loadingBar.getLayoutParams();
        // The spinner is 15% of the content side, so 516 becomes 77 after truncation.
        params.width = params.height = (int) (size * 0.15f);
    }

    public final void hideLoading() {
        loadingBar.setVisibility(View.GONE);
    }

    public void onAppClick(View v) {
        listener.onAppSelected(item.app);
    }

    public void onAuthorClick(View v) {
        listener.onAuthorSelected(item.author);
    }

    public void onVideoPrepared(MediaPlayer mp) {
        videoView.start();
        hideLoading();
    }

}
