/*
 * Shows a two-column staggered grid of photos with a search field and loading, no-result and
 * no-connection indicators, and acts as the view for an injected UnsplashPresenter. User input
 * flows to the presenter: scrolling down reports a visible position to loadMore, and Enter in the
 * search field sends the text to onSearchQuery. The presenter answers through the UnsplashView
 * methods, where setImages replaces the grid contents and addImages appends to them. When the
 * activity is created, the presenter's searchState decides between a fresh curated load and
 * replaying the cached photos and query, so a recreated view shows the earlier results.
 */
package com.norvero.core.ui.imageSelectionScreen.unsplash;

import android.app.Service;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.core.ResourceDimens;
import app.resources2.databinding.FragmentUsplashPageBinding;
import app.ui.openimage.SpacingItemDecoration;
import app.ui.unsplash.search.UnsplashPresenter;
import app.ui.unsplash.search.UnsplashView;
import app.ui.imagesource.unsplash.UnsplashImageAdapter;
import app.ui.imagesource.unsplash.UnsplashPhoto;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

import java.util.List;

public class UnsplashFragment extends MvpAppCompatFragment implements UnsplashView {
    @InjectPresenter
    public UnsplashPresenter presenter;

    public FragmentUsplashPageBinding binding;
    public StaggeredGridLayoutManager layoutManager;
    public UnsplashImageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUsplashPageBinding.inflate(inflater);
        // Hands the presenter to the generated binding as a layout variable.
        binding.setPresenter(presenter);
        binding.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        // no change animations for the image grid
        ((SimpleItemAnimator)binding.imagesRV.getItemAnimator()).setSupportsChangeAnimations(false);
        // Two spans laid out vertically; the scroll listener below reads the second span's entry,
        // so the span count must stay at least 2.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.imagesRV.setLayoutManager(layoutManager);

        Resources resources = getResources();
        // Pixel sizes for the gap between items and at the grid's sides, both passed to
        // SpacingItemDecoration.
        int spacing = resources.getDimensionPixelSize(ResourceDimens.imageItemSpace);
        int sideSpacing = resources.getDimensionPixelSize(ResourceDimens.imageItemSideSpace);

        binding.imagesRV.addItemDecoration(new SpacingItemDecoration(sideSpacing,spacing));
        binding.imagesRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // only scrolling down can ask for more images
                if(dy <= 0)return;
                try {
                    // Passing null makes the manager allocate an array holding one last-visible
                    // position per span, and v[1] is the second span's. The listener reads the
                    // layoutManager field, so it follows the replacement made in setImages.
                    int[] v = layoutManager.findLastVisibleItemPositions(null);
                    presenter.loadMore(v[1]);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        binding.searchField.setOnKeyListener((v, keyCode, event) -> {
            if ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String query = binding.searchField.getText().toString();
                presenter.onSearchQuery(query);
                hideKeyboard();
                // Returning true consumes the Enter key so the field does not handle it further;
                // other keys fall through to default handling.
                return true;
            }
            return false;
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaches this view to its presenter through Moxy's delegate so that view commands can
        // reach it.
        getMvpDelegate().onAttach();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The calls below go through the presenter's view state rather than straight to this
        // fragment.
        UnsplashView viewState = presenter.getViewState();
        // An empty cached photo list means nothing was loaded yet, so curated photos are fetched;
        // otherwise the cached list is shown directly and the loading bar is hidden.
        if (presenter.searchState.photos.isEmpty()) {
            presenter.loadCurated();
        } else {
            viewState.setLoadingBarVisible(false);
            viewState.setImages(presenter.searchState.photos);
        }
        // The saved query is restored in both cases.
        viewState.setSearchFieldText(presenter.searchState.query);
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    /**
     * Needs the binding from onCreateView and an attached context; the keyboard is hidden using
     * the search field's window token.
     */
    public final void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(binding.searchField.getWindowToken(), 0);
        }
    }

    @Override
    public void setImages(List<UnsplashPhoto> unsplashPhotos) {
        // The adapter is made once and kept; photo clicks go to presenter.onPhotoClicked.
        if(adapter == null){
            adapter = new UnsplashImageAdapter(presenter::onPhotoClicked);
        }
        // A new layout manager on each full replacement starts the grid from the top, and the
        // scroll listener picks it up because it reads the field.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.imagesRV.setLayoutManager(layoutManager);
        binding.imagesRV.setAdapter(adapter);
        // Contents are replaced in place and the whole list is redrawn.
        adapter.items.clear();
        adapter.items.addAll(unsplashPhotos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addImages(List<UnsplashPhoto> unsplashPhotos) {
        // Before any setImages call there is no adapter, so an append acts as the first full set.
        if(adapter == null){
            setImages(unsplashPhotos);
            return;
        }
        adapter.addItems(unsplashPhotos);
    }

    @Override
    public void setNoResultMsgVisible(boolean visible) {
        binding.noResultMsg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSearchFieldText(String query) {
        binding.searchField.setText(query);
    }

    @Override
    public void setLoadingBarVisible(boolean visible) {
        binding.loadingBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoConnectionMsgVisible(boolean visible) {
        binding.noConnectionMsg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
