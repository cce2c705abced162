/*
 * Holds a saved-image tile using the same image layout as history images, but with both the badge
 * and the progress spinner hidden from the start. The image view is a square sized for two columns
 * until the loaded image sets its height. A tap reports the bound SavedImageItem and its adapter
 * position.
 */
package app.ui.gallery.holder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.databinding.ItemImageBinding;
import com.app.core.ResourceDimens;
import app.ui.gallery.item.GalleryItemClickListener;
import app.ui.gallery.item.SavedImageItem;

public class SavedImageViewHolder extends RecyclerView.ViewHolder {

    public SavedImageItem item;
    public ItemImageBinding binding;

    public SavedImageViewHolder(View view) {
        super(view);

        binding = ItemImageBinding.bind(view);
        binding.badge.setVisibility(View.GONE);
        // Unlike ImageViewHolder, the spinner is hidden here, and nothing in the saved-image path
        // shows it again.
        binding.progress.setVisibility(View.GONE);
        binding.progress.getIndeterminateDrawable().setColorFilter(
                Color.WHITE, PorterDuff.Mode.MULTIPLY);

        Context context = view.getContext();
        Resources res = context.getResources();

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Сторона квадрата — половина ширины экрана за вычетом отступов

        ViewGroup.LayoutParams imageViewLayoutParams =
                binding.image.getLayoutParams();

        int imageItemSideSpace = res.getDimensionPixelSize(ResourceDimens.imageItemSideSpace);
        int imageItemSpace = res.getDimensionPixelSize(ResourceDimens.imageItemSpace);

        // The width keeps this value and only the height is replaced after loading; for example,
        // 520 px wide on a 1080 px screen with 16 and 8 px spaces.
        imageViewLayoutParams.height = imageViewLayoutParams.width =
                (metrics.widthPixels / 2) - imageItemSideSpace - (imageItemSpace / 2);
    }

    public void handleClick(GalleryItemClickListener itemClickListener, View view) {
        itemClickListener.onItemClick(item, getAdapterPosition());
    }
}
