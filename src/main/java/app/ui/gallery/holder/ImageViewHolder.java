/*
 * Holds one history image tile. It binds the layout, hides the badge, tints the progress spinner
 * white and makes the image view a square sized for two columns; the adapter later replaces the
 * height using the image's aspect ratio. A tap reports the bound ImageItem and its adapter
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
import app.ui.gallery.item.ImageItem;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageItem item;
    public ItemImageBinding binding;

    public ImageViewHolder(View view) {
        super(view);

        binding = ItemImageBinding.bind(view);
        binding.badge.setVisibility(View.GONE);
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

        // Uses the same formula as the add tile so both kinds line up in the grid; for example,
        // 1080 px width with 16 and 8 px spaces gives 520 px.
        imageViewLayoutParams.height = imageViewLayoutParams.width =
                (metrics.widthPixels / 2) - imageItemSideSpace - (imageItemSpace / 2);
    }

    public void handleClick(GalleryItemClickListener itemClickListener, View view) {
        // getAdapterPosition is read at tap time, so it reflects later moves and can be
        // RecyclerView.NO_POSITION while the layout is being updated.
        itemClickListener.onItemClick(item, getAdapterPosition());
    }
}
