package com.norvero.abstracta.ui.fragments.openImage.saved;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.core.ui.BaseListAdapter;
import com.app.core.ui.imageselection.images.adapter.ImageItem;
import com.app.core.ui.imageselection.images.adapter.ImageItemListener;
import com.app.core.ui.imageselection.images.adapter.ImageItemsAdapter;
import com.app.main.databinding.FragmentSavedBinding;
import com.app.main.ui.fragments.openimage.ItemSpacingDecoration;
import c.a.b.x0.f.saved.SavedPresenter;
import c.a.b.x0.f.saved.SavedView;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.norvero.abstracta.R;

import java.util.List;

import u.c.j;
import u.c.n.a.a;

/**
 * Saved images in a two-column grid. Loading starts in f3, not when the view is created.
 */
public class SavedFragment extends MvpAppCompatFragment implements SavedView {
    public SavedPresenter presenter;

    public FragmentSavedBinding binding;

    @Override
    public View o3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSavedBinding.inflate(inflater);

        Resources res = U2();
        int horizontalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int verticalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSpace);
        binding.savedList.g(new ItemSpacingDecoration(horizontalSpaceWidth, verticalSpaceWidth));
        return binding.d;
    }

    @Override
    public void f3(Bundle savedInstanceState) {
        super.H = true;
        // The callbacks capture this local, so they use the presenter that was present when
        // loading started. Success goes to onImagesLoaded with an unchecked list cast, and failure
        // goes to onLoadError.
        SavedPresenter presenter = this.presenter;
        // loads the saved images asynchronously and hands the result to the presenter
        j.a(SavedPresenter::readSavedImages).f(u.c.s.a.b_3).b(a.a()).c(images -> presenter.onImagesLoaded((List) images), error -> presenter.onLoadError(error));
    }

    @Override
    public void setItems(List<ImageItem> items) {
        // Layout manager and adapter are recreated on each call, replacing any earlier list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.savedList.setLayoutManager(layoutManager);
        BaseListAdapter<ImageItemListener, ImageItem, RecyclerView.a0_2> adapter = new ImageItemsAdapter(presenter);
        binding.savedList.setAdapter(adapter);
        adapter.setItems(items);
    }
}
