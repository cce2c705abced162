/*
 * Wraps the Fragment class that renders a screen. The two static instances stand for the crop
 * screen and the text-editing screen.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.norvero.core.ui.cropScreen.CropScreenFragment;
import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;

public class ScreenType {
    public static final ScreenType cropScreen = new ScreenType(CropScreenFragment.class);
    public static final ScreenType editTextScreen = new ScreenType(EditTextScreenFragment.class);

    public final Class<? extends Fragment> screenClass;

    public ScreenType(final Class<? extends Fragment> screenClass) {
        this.screenClass = screenClass;
    }
}
