/*
 * Drives the Unsplash image picker: loadCurated fills the grid with 30 random photos, search
 * fetches page 1 of a query, and loadMore appends further pages through PhotosCallback or
 * SearchResultsCallback. These paths share searchState (query, page, photos) and two flags.
 * curatedMode tells a response which source it belongs to, and isLoading stops loadMore from
 * starting a second page while one is pending. No request is sent while connectionChecker.isBusy()
 * returns false; the no-connection message is shown instead. View updates go through
 * getViewState(), so they still reach a view that attaches later.
 */
package app.ui.unsplash.search;

import app.resources2.EditorHost;
import app.image.ImageItem;
import app.model.SearchState;
import app.imageselection.screen.SelectedImageEvent;
import app.ui.imagesource.unsplash.UnsplashPhoto;
import com.kc.unsplash.Unsplash;
import com.kc.unsplash.models.Download;
import com.norvero.abstracta.App;

import com.kc.unsplash.models.Photo;
import com.kc.unsplash.models.SearchResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.greenrobot.eventbus.EventBus;
import moxy.MvpPresenter;

public class UnsplashPresenter extends MvpPresenter<UnsplashView> {
    public Unsplash searchClient = new Unsplash("YOUR_UNSPLASH_ACCESS_KEY");
    /**
     * True while the grid shows random photos and false for search results; callbacks check it and
     * drop a response whose mode no longer matches.
     */
    public AtomicBoolean curatedMode = new AtomicBoolean(false);
    /**
     * Set before each request and cleared by the callbacks; loadMore reads it, while search and
     * loadCurated set it without checking it first.
     */
    public AtomicBoolean isLoading = new AtomicBoolean(false);
    public EditorHost connectionChecker = App.appRoot.editorPresenter();
    /**
     * Shared state from App.component; the callback classes read and write this same object
     * through the presenter.
     */
    public SearchState searchState = App.component.getSearchState();

    /**
     * Wraps each library Photo in an UnsplashPhoto, keeping the order; list must not be null
     * because size() is called on it, and callers check this first.
     */
    public static List<UnsplashPhoto> wrapPhotos(UnsplashPresenter presenter, List<Photo> list) {
        ArrayList<UnsplashPhoto> arrayList = new ArrayList<>(list.size());
        for (Photo photo : list) {
            arrayList.add(new UnsplashPhoto(photo));
        }
        return arrayList;
    }

    /**
     * A fresh load runs unless curated photos are already held; for example, returning to curated
     * mode with 30 photos cached only calls setImages with them and sends no request. A fresh load
     * first clears searchState and the search field.
     */
    public void loadCurated() {
        if (!this.curatedMode.get() || this.searchState.photos == null || this.searchState.photos.isEmpty()) {
            this.searchState.clear();
            this.getViewState().setSearchFieldText("");
            // The request is sent only when isBusy() returns true; otherwise the grid is emptied
            // and the no-connection message is shown, and curatedMode keeps its old value.
            if (this.connectionChecker.isBusy()) {
                this.isLoading.set(true);
                this.curatedMode.set(true);
                this.getViewState().setImages(new ArrayList());
                this.getViewState().setLoadingBarVisible(true);
                this.getViewState().setNoConnectionMsgVisible(false);
                this.getViewState().setNoResultMsgVisible(false);
                // Asks for 30 random photos. This first batch replaces the grid through setImages,
                // while later pages from loadMore go through PhotosCallback, which appends with
                // addImages.
                this.searchClient.getRandomPhotos(null, false, null, null, null, null, null, 30, new Unsplash.OnPhotosLoadedListener() {
                    @Override
                    public void onError(String str) {
                        // On failure searchState is cleared again, so the grid is reset to empty
                        // next to the no-connection message.
                        UnsplashPresenter.this.searchState.clear();
                        UnsplashPresenter.this.getViewState().setLoadingBarVisible(false);
                        UnsplashPresenter.this.getViewState().setImages(UnsplashPresenter.this.searchState.photos);
                        UnsplashPresenter.this.getViewState().setNoConnectionMsgVisible(true);
                        UnsplashPresenter.this.isLoading.set(false);
                    }

                    @Override
                    public void onComplete(List<Photo> list) {
                        // If a search started before this reply, curatedMode is now false and the
                        // photos are dropped; the loading bar and isLoading are cleared either
                        // way.
                        if (UnsplashPresenter.this.curatedMode.get() && list != null) {
                            List<UnsplashPhoto> wrapped = wrapPhotos(UnsplashPresenter.this, list);
                            UnsplashPresenter.this.searchState.photos.addAll(wrapped);
                            UnsplashPresenter.this.getViewState().setImages(UnsplashPresenter.this.searchState.photos);
                        }
                        UnsplashPresenter.this.getViewState().setLoadingBarVisible(false);
                        UnsplashPresenter.this.isLoading.set(false);
                    }
                });
                return;
            }
            this.getViewState().setImages(new ArrayList());
            this.getViewState().setNoConnectionMsgVisible(true);
            this.getViewState().setLoadingBarVisible(false);
            this.getViewState().setNoResultMsgVisible(false);
            return;
        }
        this.getViewState().setImages(this.searchState.photos);
    }

    public void onPhotoClicked(UnsplashPhoto unsplashPhoto) {
        Unsplash.OnLinkLoadedListener listener = new Unsplash.OnLinkLoadedListener() {
            @Override
            public void onComplete(Download downloadLink) {
            }

            @Override
            public void onError(String error) {
            }
        };
        // The download-link request is sent, but the selection event is posted at once rather than
        // after the link arrives; it carries the regular-size URL and the photo's dimensions.
        this.searchClient.getPhotoDownloadLink(unsplashPhoto.id, listener);
        EventBus.getDefault().post(new SelectedImageEvent(new ImageItem(unsplashPhoto.regularUrl, unsplashPhoto.width, unsplashPhoto.height)));
    }

    /**
     * i is the scrolled-to position. With 30 photos, i = 25 gives 30 > 30, which is false, and i =
     * 26 gives 31 > 30, so a page is requested.
     */
    public void loadMore(int i) {
        // Fetch the next page once the list is scrolled to within 5 items of its end
        if (i + 5 > this.searchState.photos.size()) {
            // At most one of the two branches can start: the first sets isLoading, which then
            // blocks the second.
            if (!this.curatedMode.get() && !this.isLoading.get()) {
                this.isLoading.set(true);
                this.searchClient.searchPhotos(this.searchState.query, Integer.valueOf(this.searchState.page + 1), 30, null, new SearchResultsCallback(this));
            }
            if (this.curatedMode.get() && !this.isLoading.get()) {
                this.isLoading.set(true);
                this.searchClient.getRandomPhotos(null, false, null, null, null, null, null, 30, new PhotosCallback(this));
            }
        }
    }

    public void onSearchQuery(String str) {
        search(str);
    }

    /**
     * Null or empty queries are ignored and leave the current grid as it is. The query is stored
     * before any request so that SearchResultsCallback objects created later by loadMore can
     * compare against it.
     */
    public void search(String str) {
        if (str != null && !str.isEmpty()) {
            this.searchState.clear();
            this.searchState.query = str;
            if (this.connectionChecker.isBusy()) {
                this.isLoading.set(true);
                this.curatedMode.set(false);
                this.getViewState().setLoadingBarVisible(true);
                this.getViewState().setNoResultMsgVisible(false);
                this.getViewState().setNoConnectionMsgVisible(false);
                Unsplash.OnSearchCompleteListener callback = new Unsplash.OnSearchCompleteListener() {
                    @Override
                    public void onError(String str) {
                        UnsplashPresenter.this.getViewState().setLoadingBarVisible(false);
                        UnsplashPresenter.this.getViewState().setImages(UnsplashPresenter.this.searchState.photos);
                        UnsplashPresenter.this.getViewState().setNoConnectionMsgVisible(true);
                        UnsplashPresenter.this.isLoading.set(false);
                    }

                    @Override
                    public void onComplete(SearchResults results) {
                        List<Photo> photos;
                        // Results are kept only if no curated load started in the meantime. In
                        // that case, or on a null response, the no-result message is shown, and
                        // the grid is then set from whatever searchState.photos holds.
                        if (!UnsplashPresenter.this.curatedMode.get() && results != null && (photos = results.getResults()) != null) {
                            List<UnsplashPhoto> wrapped = wrapPhotos(UnsplashPresenter.this, photos);
                            UnsplashPresenter.this.searchState.photos.addAll(wrapped);
                            // A query with zero matches leaves the list empty, which is what shows
                            // the no-result message.
                            if (UnsplashPresenter.this.searchState.photos.isEmpty()) {
                                UnsplashPresenter.this.getViewState().setNoResultMsgVisible(true);
                            }
                        } else {
                            UnsplashPresenter.this.getViewState().setNoResultMsgVisible(true);
                        }
                        UnsplashPresenter.this.getViewState().setImages(UnsplashPresenter.this.searchState.photos);
                        UnsplashPresenter.this.getViewState().setLoadingBarVisible(false);
                        UnsplashPresenter.this.isLoading.set(false);
                    }
                };
                // The first page is always requested as 1; loadMore later asks for
                // searchState.page + 1.
                this.searchClient.searchPhotos(str, 1, 30, null, callback);
                return;
            }
            this.searchState.clear();
            this.getViewState().setImages(this.searchState.photos);
            this.getViewState().setNoConnectionMsgVisible(true);
            this.getViewState().setLoadingBarVisible(false);
            this.getViewState().setNoResultMsgVisible(false);
        }
    }

    @Override
    public void onFirstViewAttach() {
    }
}
