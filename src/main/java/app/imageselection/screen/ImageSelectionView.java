/*
 * Calls the image-selection presenter makes on its screen: a page list with a selected index,
 * per-source button state, and visibility of the back, bottom, controls, settings and store
 * elements. It also extends MessageListener.
 */
package app.imageselection.screen;

import androidx.fragment.app.Fragment;

import c.c.a.f;

import app.messages.base.MessageListener;

import com.norvero.core.ui.imageSelectionScreen.ImageSource;

import java.util.List;

public interface ImageSelectionView extends f, MessageListener {
    void openPage(int position);

    void setBackBtnVisible(boolean visible);

    void setBottomVisible(boolean visible);

    void setControlsPanelVisible(boolean visible);

    void setPages(List<Class<? extends Fragment>> list, int selectedIndex);

    void setSettingsBtnVisible(boolean visible);

    void setSourceBtnActive(ImageSource imageSource, boolean active);

    void setStoreBtnVisible(boolean visible);
}
