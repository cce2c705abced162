/*
 * Callback that a row click uses to report the aspect-ratio item the row shows.
 */
package app.ui.crop;

public interface ItemClickListener {
    void onItemClick(AspectRatioItem item);
}
