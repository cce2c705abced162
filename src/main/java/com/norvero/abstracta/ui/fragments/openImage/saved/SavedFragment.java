/*
 * Lists the user's saved images in a two-column grid. onCreateView only inflates and adds spacing.
 * onActivityCreated starts an RxJava load on the io scheduler and delivers the result or the error
 * to the presenter on the main thread. The presenter answers through setItems, which installs a
 * new adapter with the presenter as item click listener.
 */
package com.norvero.abstracta.ui.fragments.openImage.saved;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.ListAdapter;
import app.ui.gallery.item.GalleryItem;
import app.ui.gallery.item.GalleryItemClickListener;
import app.ui.gallery.item.GalleryAdapter;
import app.ui.binding.SavedBinding;
import app.ui.openimage.SpacingItemDecoration;
import c.a.b.x0.f.saved.SavedPresenter;
import c.a.b.x0.f.saved.SavedView;
import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.abstracta.R;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SavedFragment extends MvpAppCompatFragment implements SavedView {
    @InjectPresenter
    public SavedPresenter presenter;

    public SavedBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SavedBinding.inflate(inflater);

        Resources res = getResources();
        int horizontalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int verticalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSpace);
        binding.savedList.addItemDecoration(new SpacingItemDecoration(horizontalSpaceWidth, verticalSpaceWidth));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lambdas capture this local rather than the field.
        SavedPresenter presenter = this.presenter;
        // loads the saved images asynchronously and hands the result to the presenter
        Single.create(SavedPresenter::loadSavedImages).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(images -> presenter.onImagesLoaded((List) images), error -> presenter.onLoadError(error));
    }

    @Override
    public void setItems(List<GalleryItem> items) {
        // Rebuilds both the layout manager and the adapter on every call, so a new list replaces
        // the old one.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.savedList.setLayoutManager(layoutManager);
        ListAdapter<GalleryItemClickListener, GalleryItem, RecyclerView.ViewHolder> adapter = new GalleryAdapter(presenter);
        binding.savedList.setAdapter(adapter);
        adapter.addItems(items);
    }
}
