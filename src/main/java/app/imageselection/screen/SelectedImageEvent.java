/*
 * Carries one ImageItem; ImageSelectionPresenter forwards the first to setDocument.
 */
package app.imageselection.screen;

import app.image.ImageItem;

public class SelectedImageEvent {
    public ImageItem image;

    public SelectedImageEvent(ImageItem image) {
        this.image = image;
    }
}
