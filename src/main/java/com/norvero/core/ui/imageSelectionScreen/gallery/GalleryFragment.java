package com.norvero.core.ui.imageSelectionScreen.gallery;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.lib.core.DimenRes;
import app.gallery.history.GalleryHistoryRepository;
import app.lib.core.databinding.GalleryBinding;
import app.imageselection.screen.SpacingItemDecoration;
import app.ui.gallery.GalleryPresenter;
import app.ui.gallery.GalleryView;
import app.ui.gallery.item.AddItem;
import app.ui.gallery.item.GalleryAdapter;
import app.ui.gallery.item.GalleryItem;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.Collections;
import java.util.List;

public class GalleryFragment extends MvpAppCompatFragment implements GalleryView {
	@InjectPresenter
	public GalleryPresenter presenter;
	public GalleryBinding binding;

	@Override
	public void f3(Bundle savedInstanceState) {
		// The add tile is shown at once, so the list is not empty while history is still loading.
		H = true;
		GalleryPresenter presenter = this.presenter;
		presenter.h.setItems(Collections.singletonList(new AddItem()));
		GalleryHistoryRepository history = presenter.history;
		GalleryHistoryRepository.Callback callback = images -> presenter.onHistoryLoaded(images);
		// Loads the images off the main thread and delivers the result on the main thread
		u.c.j loading = u.c.j.a(emitter -> history.loadImages(emitter)).f(u.c.s.a.b_3).b(u.c.n.a.a.a());
		// Load failures go to notifyError instead of onLoaded.
		loading.c((u.c.p.c_2<List>) callback::onLoaded, (u.c.p.c_2<Throwable>) error -> GalleryHistoryRepository.notifyError(callback, error));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = GalleryBinding.inflate(inflater);
		Resources resources = getResources();
		int spaceSide = resources.getDimensionPixelSize(DimenRes.imageItemSideSpace);
		int spaceBetween = resources.getDimensionPixelSize(DimenRes.imageItemSpace);
		// Spacing comes from dimension resources in pixels: one size for the outer edges and one
		// between items.
		binding.recyclerView.g(new SpacingItemDecoration(spaceSide, spaceBetween));
		return binding.getRoot();
	}

	@Override
	public void setItems(List<GalleryItem> items) {
		// Each call builds a fresh two-column vertical grid and adapter, discarding items shown
		// before.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		binding.recyclerView.setLayoutManager(layoutManager);
		GalleryAdapter adapter = new GalleryAdapter(presenter);
		binding.recyclerView.setAdapter(adapter);
		adapter.addItems(items);
	}

	@Override
	public void addItems(List<GalleryItem> items) {
		// setItems must have run first; otherwise there is no GalleryAdapter to append to.
		GalleryAdapter adapter = (GalleryAdapter) binding.recyclerView.getAdapter();
		adapter.addItems(items);
	}

}
