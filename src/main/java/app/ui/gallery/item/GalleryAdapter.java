/*
 * Shows three kinds of gallery items in a RecyclerView, choosing a holder class by each item's
 * type. The type's ordinal serves as the view type, and createHolder maps it back to a holder.
 * bindHolder attaches click handlers that forward to the shared listener, and bindItem stores the
 * item in the holder and starts its image load. History images get their height from the stored
 * width and height before loading, while saved images get theirs from the loaded image.
 */
package app.ui.gallery.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.db.HistoryEntry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvero.abstracta.R;
import app.ui.ListAdapter;
import app.ui.gallery.holder.AddImageViewHolder;
import app.ui.gallery.holder.ImageLoadListener;
import app.ui.gallery.holder.ImageViewHolder;
import app.ui.gallery.holder.SavedImageLoadListener;
import app.ui.gallery.holder.SavedImageViewHolder;

import com.norvero.core.ui.imageSelectionScreen.gallery.items.ItemType;

public class GalleryAdapter extends ListAdapter<GalleryItemClickListener, GalleryItem, RecyclerView.ViewHolder> {

   public GalleryAdapter(GalleryItemClickListener itemClickListener) {
      super(itemClickListener);
   }

   @Override public int getItemViewType(int position) {
      // The ordinal is the view type, so createHolder turns it back with ItemType.values();
      // reordering ItemType changes the numbers but keeps both sides in step.
      return items.get(position).type.ordinal();
   }

   @Override public RecyclerView.ViewHolder createHolder(
       ViewGroup parent, int viewType) {
      // IMAGE and SAVED_IMAGE inflate the same layout but get different holders, so they are
      // recycled separately.
      switch (ItemType.values()[viewType]) {
         case IMAGE: {
            return new ImageViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.image_item,
                    parent, false));
         }
         case SAVED_IMAGE: {
             return new SavedImageViewHolder(LayoutInflater
                     .from(parent.getContext())
                     .inflate(R.layout.image_item,
                             parent, false));
         }
         case ADD: {
            return new AddImageViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_add_image_from_gallery,
                    parent, false));
         }
      }
      return null;
   }

   @Override public void bindHolder(RecyclerView.ViewHolder holder,
       GalleryItemClickListener itemClickListener) {
      // Each handler calls handleClick, which reads the holder's item at tap time, so it reports
      // whichever item bindItem stored most recently rather than one captured here.
      if (holder instanceof AddImageViewHolder) {
         AddImageViewHolder addImageHolder = (AddImageViewHolder) holder;
         // The add tile listens on its whole item view, while image tiles listen on the image view
         // only.
         addImageHolder.itemView.setOnClickListener(
             view -> addImageHolder.handleClick(itemClickListener, view));
      }
      else if (holder instanceof ImageViewHolder) {
         ImageViewHolder imageHolder = (ImageViewHolder) holder;
         imageHolder.binding.image.setOnClickListener(
             view -> imageHolder.handleClick(itemClickListener, view));
      }
      else if (holder instanceof SavedImageViewHolder) {
            SavedImageViewHolder savedImageHolder = (SavedImageViewHolder) holder;
            savedImageHolder.binding.image.setOnClickListener(
                    view -> savedImageHolder.handleClick(itemClickListener, view));
      }
   }

   @Override public void bindItem(RecyclerView.ViewHolder holder,
       GalleryItem item) {
      switch (item.type) {
         case ADD: {
            AddImageViewHolder addImageHolder = (AddImageViewHolder) holder;
            addImageHolder.item = (AddItem) item;
            break;
         }
         case IMAGE: {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            imageHolder.item = (ImageItem) item;

            ViewGroup.LayoutParams params = imageHolder.binding.image.getLayoutParams();
            HistoryEntry image = imageHolder.item.image;

            // ProgressBar виден, пока картинка загружается
            imageHolder.binding.progress.setVisibility(View.VISIBLE);

            // For example, a 2000x1000 entry gives ratio 2.0, so a 520 px wide view gets height
            // 260; the float cast keeps integer division from truncating the ratio.
            float ratio = (float) image.width / image.height;
            // Высота по пропорциям картинки
            params.height = (int) (params.width / ratio);
            // ImageLoadListener hides the spinner made visible above once the image is ready, and
            // the override decodes at the computed tile size.
            Glide.with(imageHolder.binding.image)
                .load(image.imagePath)
                .apply(new RequestOptions().override(params.width, params.height))
                .listener(new ImageLoadListener(imageHolder))
                .into(imageHolder.binding.image);
            break;
         }
         case SAVED_IMAGE: {
            SavedImageViewHolder savedImageHolder = (SavedImageViewHolder) holder;
            savedImageHolder.item = (SavedImageItem) item;

            // params goes to the listener, which writes the loaded height into it. The override
            // passes Integer.MIN_VALUE, Glide's Target.SIZE_ORIGINAL, so only the width is fixed
            // and fitCenter scales the image to it.
            ViewGroup.LayoutParams params = savedImageHolder.binding.image.getLayoutParams();

            // Высота берётся из загруженной картинки
            Glide.with(savedImageHolder.binding.image)
                    .load(savedImageHolder.item.path)
                    .apply(new RequestOptions().override(params.width, Integer.MIN_VALUE).fitCenter())
                    .listener(new SavedImageLoadListener(savedImageHolder, params))
                    .into(savedImageHolder.binding.image);
            break;
         }
      }
   }

}
