/*
 * Commands the crop presenter sends to its fragment: set the crop view's aspect ratio, load the
 * image, and mark a ratio row active or inactive. Message handling comes from MessageListener.
 */
package app.ui.crop;

import app.image.ImageItem;
import app.messages.base.MessageListener;

import moxy.MvpView;

import com.norvero.core.ui.views.CropView;

public interface CropScreenView extends MvpView, MessageListener {
    void setCropViewAR(CropView.AspectRatio aspectRatio);
    void loadImage(ImageItem image);
    void setARItemActive(CropView.AspectRatio aspectRatio, boolean active);
}
