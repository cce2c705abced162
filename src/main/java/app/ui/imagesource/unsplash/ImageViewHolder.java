/*
 * Holds one photo grid row: it binds the item_image views, sets the image width to a half-screen
 * column, and sends the bound photo to a listener on click.
 */
package app.ui.imagesource.unsplash;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.databinding.ItemImageBinding;
import com.norvero.abstracta.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ItemImageBinding binding;
    public UnsplashPhoto photo;

    public ImageViewHolder(View v) {
        super(v);
        binding = ItemImageBinding.bind(v);

        binding.progress.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);

        Context context = v.getContext();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.image.getLayoutParams();
        int sideMargin = context.getResources().getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.imageItemSpace);
        // Two columns per screen: with a 1080 px width, 16 px side margin and 8 px spacing, the
        // width is 540 - 16 - 4 = 520. bindItem derives the height from this width.
        params.width = (metrics.widthPixels / 2) - sideMargin - (spacing / 2);
    }

    /**
     * photo is null until bindItem has run for this holder.
     */
    public void onPhotoClick(OnPhotoClickListener listener, View view) {
        listener.onItemClick(photo);
    }
}
