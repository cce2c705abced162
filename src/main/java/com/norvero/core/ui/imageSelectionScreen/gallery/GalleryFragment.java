/*
 * Shows a two-column gallery grid for the GalleryPresenter. When the activity is created, it first
 * shows a single AddItem. It then loads the stored history on an IO thread and hands it, on the
 * main thread, to the presenter's publishItems. setItems builds a fresh layout manager and
 * adapter. addItems appends to the adapter already attached, so setItems must run before it.
 */
package com.norvero.core.ui.imageSelectionScreen.gallery;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvero.abstracta.R;
import app.gallery.history.GalleryHistoryRepository;
import com.app.core.db.HistoryEntry;
import app.resources2.databinding.FragmentGalleryBinding;
import app.ui.openimage.SpacingItemDecoration;
import app.ui.gallery.GalleryPresenter;
import app.ui.gallery.GalleryView;
import app.ui.gallery.item.AddItem;
import app.ui.gallery.item.GalleryAdapter;
import app.ui.gallery.item.GalleryItem;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GalleryFragment extends MvpAppCompatFragment implements GalleryView {
	@InjectPresenter
	public GalleryPresenter presenter;
	public FragmentGalleryBinding binding;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		GalleryPresenter presenter = this.presenter;
		// The AddItem appears right away, before history loading finishes.
		presenter.getViewState().setItems(Collections.singletonList(new AddItem()));
		GalleryHistoryRepository history = presenter.repository;
		// Loaded history entries go straight to publishItems on the presenter.
		GalleryHistoryRepository.HistoryCallback callback = images -> presenter.publishItems(images);
		// Loads the images off the main thread and delivers the result on the main thread
		Single<List<HistoryEntry>> loading = Single.<List<HistoryEntry>>create(emitter -> history.loadHistory(emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		// Errors are not handled here; they go to GalleryHistoryRepository.onLoadFailed together
		// with the same callback.
		loading.subscribe(callback::onHistory, error -> GalleryHistoryRepository.onLoadFailed(callback, error));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentGalleryBinding.inflate(inflater);
		Resources resources = getResources();
		// Two spacings are read: one for the grid's sides and one for the gaps between items.
		int spaceSide = resources.getDimensionPixelSize(R.dimen.imageItemSideSpace);
		int spaceBetween = resources.getDimensionPixelSize(R.dimen.imageItemSpace);
		binding.recyclerView.addItemDecoration(new SpacingItemDecoration(spaceSide, spaceBetween));
		return binding.getRoot();
	}

	@Override
	public void setItems(List<GalleryItem> items) {
		// Each call replaces the layout manager and the adapter, which drops any items shown
		// before.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		binding.recyclerView.setLayoutManager(layoutManager);
		GalleryAdapter adapter = new GalleryAdapter(presenter);
		binding.recyclerView.setAdapter(adapter);
		adapter.addItems(items);
	}

	@Override
	public void addItems(List<GalleryItem> items) {
		// Reuses the adapter that setItems attached; the cast relies on it being a GalleryAdapter.
		GalleryAdapter adapter = (GalleryAdapter) binding.recyclerView.getAdapter();
		adapter.addItems(items);
	}

}
