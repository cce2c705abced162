/*
 * Pairs a crop aspect ratio with whether its row is highlighted; it starts inactive.
 */
package app.ui.crop;

import com.norvero.core.ui.views.CropView;

public class AspectRatioItem {
    public CropView.AspectRatio ratio;
    public boolean active = false;

    public AspectRatioItem(CropView.AspectRatio r) {
        ratio = r;
    }
}
