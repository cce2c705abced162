/*
 * Wraps a history entry whose path and size drive tile sizing and loading, and the selection sent
 * on tap.
 */
package app.ui.gallery.item;

import com.app.core.db.HistoryEntry;

import com.norvero.core.ui.imageSelectionScreen.gallery.items.ItemType;

public class ImageItem extends GalleryItem {

   public HistoryEntry image;

   public ImageItem(HistoryEntry image) {
      super(ItemType.IMAGE);

      this.image = image;
   }
}
