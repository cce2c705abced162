/*
 * Holds the add-image tile and sizes it as a square for a two-column grid. A tap reports the bound
 * AddItem and its current adapter position to the click listener.
 */
package app.ui.gallery.holder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ResourceDimens;
import com.norvero.abstracta.R;
import app.ui.gallery.item.AddItem;
import app.ui.gallery.item.GalleryItemClickListener;

public class AddImageViewHolder extends RecyclerView.ViewHolder {

   public AddItem item;

   public AddImageViewHolder(View view) {
      super(view);
      View root = view.findViewById(R.id.root);

      Context context = view.getContext();
      Resources res = context.getResources();

      // The cast requires the view's context to be an Activity, which is used only to read the
      // display width in pixels.
      DisplayMetrics metrics = new DisplayMetrics();
      ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

      // Сторона квадрата — половина ширины экрана за вычетом отступов

      FrameLayout.LayoutParams rootLayoutParams =
          (FrameLayout.LayoutParams) root.getLayoutParams();

      int imageItemSideSpace = res.getDimensionPixelSize(ResourceDimens.imageItemSideSpace);
      int imageItemSpace = res.getDimensionPixelSize(ResourceDimens.imageItemSpace);

      // For example, a 1080 px wide screen with side space 16 and item space 8 gives 540 - 16 - 4
      // = 520 px, used for both width and height.
      rootLayoutParams.height = rootLayoutParams.width =
          (metrics.widthPixels / 2) - imageItemSideSpace - (imageItemSpace / 2);
   }

   public void handleClick(GalleryItemClickListener itemClickListener, View view) {
      itemClickListener.onItemClick(item, getAdapterPosition());
   }
}
