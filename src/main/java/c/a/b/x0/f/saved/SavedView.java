package c.a.b.x0.f.saved;

import c.c.a.f;

import app.ui.gallery.item.GalleryItem;

import java.util.List;

/**
 * View contract for the saved-images screen.
 */
public interface SavedView extends f {

  void setItems(List<GalleryItem> items);
}
