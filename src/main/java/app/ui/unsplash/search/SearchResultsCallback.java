package app.ui.unsplash.search;

import app.ui.imagesource.unsplash.UnsplashPhoto;

import com.kc.unsplash.Unsplash;
import com.kc.unsplash.models.Photo;
import com.kc.unsplash.models.SearchResults;

import java.util.List;

/**
 * Handles a further search page. page is raised only when the page brings photos, so an empty or
 * failed page is requested again on the next scroll. isLoading is cleared on every path so
 * loadMore is never left blocked, except for a page of a query that a new search replaced: that
 * page is dropped, and the new search's request clears isLoading.
 */
public class SearchResultsCallback implements Unsplash.OnSearchCompleteListener {
    public final UnsplashPresenter presenter;
    private final String requestQuery;

    public SearchResultsCallback(UnsplashPresenter unsplashPresenter) {
        this.presenter = unsplashPresenter;
        this.requestQuery = unsplashPresenter.searchState.query;
    }

    @Override
    public void onError(String str) {
        this.presenter.isLoading.set(false);
    }

    @Override
    public void onComplete(SearchResults results) {
        if (!this.requestQuery.equals(this.presenter.searchState.query)) {
            return;
        }
        if (!this.presenter.curatedMode.get() && results != null) {
            List<Photo> photos = results.getResults();
            if (photos != null) {
                List<UnsplashPhoto> wrapPhotos = UnsplashPresenter.wrapPhotos(this.presenter, photos);
                if (wrapPhotos.size() > 0) {
                    this.presenter.searchState.page = this.presenter.searchState.page + 1;
                    this.presenter.searchState.photos.addAll(wrapPhotos);
                    this.presenter.getViewState().addImages(wrapPhotos);
                }
            }
        }
        this.presenter.isLoading.set(false);
    }
}
