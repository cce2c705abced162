/*
 * Receives a further page of random photos that loadMore requests in curated mode, and appends it
 * to searchState.photos and to the view with addImages. isLoading is cleared on success and on
 * error, so the next scroll can request another page.
 */
package app.ui.unsplash.search;

import app.ui.imagesource.unsplash.UnsplashPhoto;

import com.kc.unsplash.Unsplash;
import com.kc.unsplash.models.Photo;

import java.util.List;

public class PhotosCallback implements Unsplash.OnPhotosLoadedListener {
    public final UnsplashPresenter presenter;

    public PhotosCallback(UnsplashPresenter unsplashPresenter) {
        this.presenter = unsplashPresenter;
    }

    @Override
    public void onError(String str) {
        this.presenter.isLoading.set(false);
    }

    @Override
    public void onComplete(List<Photo> list) {
        // If a search switched curatedMode off while this page was in flight, or the list is null,
        // nothing is added; an empty page changes nothing either.
        if (this.presenter.curatedMode.get() && list != null) {
            List<UnsplashPhoto> wrapPhotos = UnsplashPresenter.wrapPhotos(this.presenter, list);
            if (!wrapPhotos.isEmpty()) {
                this.presenter.searchState.photos.addAll(wrapPhotos);
                this.presenter.getViewState().addImages(wrapPhotos);
            }
        }
        this.presenter.isLoading.set(false);
    }
}
