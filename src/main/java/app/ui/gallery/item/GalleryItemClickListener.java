/*
 * Callback the adapter's holders invoke with the tapped item and its adapter position.
 */
package app.ui.gallery.item;

public interface GalleryItemClickListener {

   void onItemClick(GalleryItem item, int position);
}
