/*
 * Marks the add-image tile, which carries no data beyond its ADD type.
 */
package app.ui.gallery.item;

import com.norvero.core.ui.imageSelectionScreen.gallery.items.ItemType;

public class AddItem extends GalleryItem {

   public AddItem() {
      super(ItemType.ADD);
   }
}
