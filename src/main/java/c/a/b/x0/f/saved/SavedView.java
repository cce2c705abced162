/*
 * Saved images contract: replace the gallery's items with the given list.
 */
package c.a.b.x0.f.saved;

import moxy.MvpView;

import app.ui.gallery.item.GalleryItem;

import java.util.List;

public interface SavedView extends MvpView {

  void setItems(List<GalleryItem> items);
}
