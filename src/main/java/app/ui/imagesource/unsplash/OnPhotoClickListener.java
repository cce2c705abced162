/*
 * Receives the photo of the grid row whose image was clicked.
 */
package app.ui.imagesource.unsplash;

public interface OnPhotoClickListener {
    void onItemClick(UnsplashPhoto item);
}
