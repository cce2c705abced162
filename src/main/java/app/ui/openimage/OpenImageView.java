/*
 * Moxy view contract for the open-image screen. A presenter uses it to open a page by index, set
 * the page classes with a selected position, turn a source button on or off, and set the title by
 * string resource id.
 */
package app.ui.openimage;

import androidx.fragment.app.Fragment;

import moxy.MvpView;

import com.norvero.abstracta.ui.fragments.openImage.ImageSource;

import java.util.List;

public interface OpenImageView extends MvpView {
    void openPage(int i);

    void setPages(List<Class<? extends Fragment>> list, int i);

    void setSourceButtonActive(ImageSource imageSource, boolean active);

    void setTitle(int i);
}
