/*
 * Base for gallery entries; its type picks the adapter's holder and the presenter's click branch.
 */
package app.ui.gallery.item;

import com.norvero.core.ui.imageSelectionScreen.gallery.items.ItemType;

public abstract class GalleryItem {

   public ItemType type;

   public GalleryItem(ItemType type) {
      this.type = type;
   }
}
