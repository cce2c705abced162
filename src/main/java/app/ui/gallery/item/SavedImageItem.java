/*
 * Gallery entry holding only an image path; its tile height comes from the loaded image.
 */
package app.ui.gallery.item;

import com.norvero.core.ui.imageSelectionScreen.gallery.items.ItemType;

public class SavedImageItem extends GalleryItem {

    public String path;

    public SavedImageItem(String path) {
        super(ItemType.SAVED_IMAGE);
        this.path = path;
    }
}
