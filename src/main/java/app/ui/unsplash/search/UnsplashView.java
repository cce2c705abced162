/*
 * Commands the presenter sends to the Unsplash screen: setImages replaces the grid, addImages
 * appends a page, and the rest set visibility or text.
 */
package app.ui.unsplash.search;

import app.ui.imagesource.unsplash.UnsplashPhoto;

import java.util.List;
import moxy.MvpView;

public interface UnsplashView extends MvpView {
    void setLoadingBarVisible(boolean z);

    void setImages(List<UnsplashPhoto> list);

    void setNoResultMsgVisible(boolean z);

    void setSearchFieldText(String str);

    void setNoConnectionMsgVisible(boolean z);

    void addImages(List<UnsplashPhoto> list);
}
