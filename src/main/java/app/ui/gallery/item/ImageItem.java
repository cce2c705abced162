package app.ui.gallery.item;

import com.app.core.data.ImageInfo;

import com.norvero.core.ui.imageSelectionScreen.gallery.items.ItemType;

/**
 * Supplies the path and size for both the adapter's aspect ratio and the selection event.
 */
public class ImageItem extends GalleryItem {

   public ImageInfo image;

   public ImageItem(ImageInfo image) {
      super(ItemType.IMAGE);

      this.image = image;
   }
}
