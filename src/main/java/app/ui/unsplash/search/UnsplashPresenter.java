package app.ui.unsplash.search;

import app.resources2.AppContainer;
import app.resources2.EditorHost;
import app.di.modules.DaggerAppComponent;
import app.model.Image;
import app.model.SearchState;
import app.imageselection.screen.SelectedImageEvent;
import app.ui.imagesource.unsplash.UnsplashPhoto;
import c.j.a.a;

import com.kc.unsplash.models.Photo;
import com.kc.unsplash.models.SearchResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives the Unsplash screen in two modes, curated photos or text search. curatedMode decides
 * which responses are kept, and isLoading lets at most one page request run at a time.
 */
public class UnsplashPresenter extends c.c.a.d<UnsplashView> {
    public c.j.a.d searchClient = new c.j.a.d("YOUR_UNSPLASH_ACCESS_KEY");
    public AtomicBoolean curatedMode = new AtomicBoolean(false);
    public AtomicBoolean isLoading = new AtomicBoolean(false);
    public EditorHost connectionChecker = ((DaggerAppComponent) AppContainer.appComponent).getApp();
    public SearchState searchState = ((DaggerAppComponent) AppContainer.appComponent).searchStateProvider.get();

    /**
     * list must not be null; every caller checks before calling. Photo order is kept.
     */
    public static List<UnsplashPhoto> wrapPhotos(UnsplashPresenter presenter, List<Photo> list) {
        ArrayList<UnsplashPhoto> arrayList = new ArrayList<>(list.size());
        for (Photo photo : list) {
            arrayList.add(new UnsplashPhoto(photo));
        }
        return arrayList;
    }

    public void loadCurated() {
        // Already in curated mode with photos cached: show them again without a request.
        if (!this.curatedMode.get() || this.searchState.photos == null || this.searchState.photos.isEmpty()) {
            this.searchState.clear();
            this.h.setSearchFieldText("");
            // A request is sent only when isBusy() returns true; otherwise the list is emptied and
            // the no-connection message is shown.
            if (this.connectionChecker.isBusy()) {
                this.isLoading.set(true);
                this.curatedMode.set(true);
                ((UnsplashView) this.h).setImages(new ArrayList());
                this.h.setLoadingBarVisible(true);
                this.h.setNoConnectionMsgVisible(false);
                this.h.setNoResultMsgVisible(false);
                // First curated page, 30 photos.
                this.searchClient.a(null, false, null, null, null, null, null, 30, new c.j.a.d.b() {
                    @Override // c.j.a.d.b
                    public void a(String str) {
                        // On failure the cached photos are dropped, so the empty list is shown
                        // with the no-connection message.
                        UnsplashPresenter.this.searchState.clear();
                        UnsplashPresenter.this.h.setLoadingBarVisible(false);
                        ((UnsplashView) UnsplashPresenter.this.h).setImages(UnsplashPresenter.this.searchState.photos);
                        UnsplashPresenter.this.h.setNoConnectionMsgVisible(true);
                        UnsplashPresenter.this.isLoading.set(false);
                    }

                    @Override // c.j.a.d.b
                    public void b(List<Photo> list) {
                        // Drop the response if a search switched the mode while it was pending.
                        if (UnsplashPresenter.this.curatedMode.get() && list != null) {
                            List<UnsplashPhoto> wrapped = wrapPhotos(UnsplashPresenter.this, list);
                            UnsplashPresenter.this.searchState.photos.addAll(wrapped);
                            ((UnsplashView) UnsplashPresenter.this.h).setImages(UnsplashPresenter.this.searchState.photos);
                        }
                        UnsplashPresenter.this.h.setLoadingBarVisible(false);
                        UnsplashPresenter.this.isLoading.set(false);
                    }
                });
                return;
            }
            ((UnsplashView) this.h).setImages(new ArrayList());
            this.h.setNoConnectionMsgVisible(true);
            this.h.setLoadingBarVisible(false);
            this.h.setNoResultMsgVisible(false);
            return;
        }
        ((UnsplashView) this.h).setImages(this.searchState.photos);
    }

    public void onPhotoClicked(UnsplashPhoto unsplashPhoto) {
        c.j.a.d.a listener = new c.j.a.d.a() {
        };
        this.searchClient.a.c(unsplashPhoto.description).U(new a(this.searchClient, listener));
        // Hands the chosen photo on as a SelectedImageEvent with its thumb and regular URLs and
        // its size.
        z.a.a.c_2.c().g(new SelectedImageEvent(new Image(unsplashPhoto.thumbUrl, unsplashPhoto.regularUrl, unsplashPhoto.width, unsplashPhoto.height)));
    }

    public void loadMore(int i) {
        // Fetch the next page once the list is scrolled to within 5 items of its end
        if (i + 5 > this.searchState.photos.size()) {
            // Example: with 30 photos loaded, position 25 does not fetch (25 + 5 is not above 30)
            // but position 26 does. isLoading blocks a second request until the callback clears
            // it.
            if (!this.curatedMode.get() && !this.isLoading.get()) {
                this.isLoading.set(true);
                // Asks for the next search page, 30 per page; searchState.page only advances in
                // SearchResultsCallback when that page has photos.
                this.searchClient.a.a(this.searchState.query, Integer.valueOf(this.searchState.page + 1), 30, null).U(new c.j.a.c_2(this.searchClient, new SearchResultsCallback(this)));
            }
            if (this.curatedMode.get() && !this.isLoading.get()) {
                this.isLoading.set(true);
                this.searchClient.a(null, false, null, null, null, null, null, 30, new PhotosCallback(this));
            }
        }
    }

    public void onSearchQuery(String str) {
        search(str);
    }

    public void search(String str) {
        // A null or empty query is ignored and the current results stay on screen.
        if (str != null && !str.isEmpty()) {
            this.searchState.clear();
            this.searchState.query = str;
            if (this.connectionChecker.isBusy()) {
                this.isLoading.set(true);
                // Leaving curated mode makes any curated response still pending get discarded.
                this.curatedMode.set(false);
                this.h.setLoadingBarVisible(true);
                this.h.setNoResultMsgVisible(false);
                this.h.setNoConnectionMsgVisible(false);
                c.j.a.d.c_2 callback = new c.j.a.d.c_2() {
                    @Override // c.j.a.d.c_2
                    public void a(String str) {
                        UnsplashPresenter.this.h.setLoadingBarVisible(false);
                        UnsplashPresenter.this.h.setNoConnectionMsgVisible(true);
                        UnsplashPresenter.this.isLoading.set(false);
                    }

                    @Override // c.j.a.d.c_2
                    public void b(SearchResults results) {
                        List<Photo> photos;
                        // A response that arrives after a switch to curated mode, or that has no
                        // photo list, is shown as no results.
                        if (!UnsplashPresenter.this.curatedMode.get() && results != null && (photos = results.g) != null) {
                            List<UnsplashPhoto> wrapped = wrapPhotos(UnsplashPresenter.this, photos);
                            UnsplashPresenter.this.searchState.photos.addAll(wrapped);
                            // An empty first page shows the no-results message.
                            if (UnsplashPresenter.this.searchState.photos.isEmpty()) {
                                UnsplashPresenter.this.h.setNoResultMsgVisible(true);
                            }
                        } else {
                            UnsplashPresenter.this.h.setNoResultMsgVisible(true);
                        }
                        ((UnsplashView) UnsplashPresenter.this.h).setImages(UnsplashPresenter.this.searchState.photos);
                        UnsplashPresenter.this.h.setLoadingBarVisible(false);
                        UnsplashPresenter.this.isLoading.set(false);
                    }
                };
                // The first page is 1, with 30 photos per page.
                this.searchClient.a.a(str, 1, 30, null).U(new c.j.a.c_2(this.searchClient, callback));
                return;
            }
            this.searchState.clear();
            ((UnsplashView) this.h).setImages(this.searchState.photos);
            this.h.setNoConnectionMsgVisible(true);
            this.h.setLoadingBarVisible(false);
            this.h.setNoResultMsgVisible(false);
        }
    }

    @Override // c.c.a.d
    public void n0() {
    }
}
