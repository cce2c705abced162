/*
 * Declares the two list commands the gallery screen receives from its presenter, both taking
 * gallery items.
 */
package app.ui.gallery;

import app.ui.gallery.item.GalleryItem;

import java.util.List;
import moxy.MvpView;

public interface GalleryView extends MvpView {

   void addItems(List<GalleryItem> item);
   void setItems(List<GalleryItem> items);
}
