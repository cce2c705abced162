/*
 * Calls the crop presenter makes on its screen: update the crop rectangle, mark an aspect ratio,
 * and refit or hide the crop view.
 */
package app.save.crop;

import android.graphics.RectF;

import com.norvero.core.ui.views.CropView;

public interface SaveView extends moxy.MvpView {
    void setCropRect(RectF cropRect);
    void setAspectRatioActive(CropView.AspectRatio aspectRatio, boolean animate);
    void setCropViewRatio(RectF croppedRect, CropView.AspectRatio aspectRatio);
    void hideCropView();
}
