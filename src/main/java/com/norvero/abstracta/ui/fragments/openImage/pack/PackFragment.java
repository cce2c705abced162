/*
 * Shows the textures of a single named pack in a two-column grid. onCreate copies the pack name
 * from the arguments into the presenter. onCreateView binds the presenter and adds spacing. The
 * presenter then pushes the list, the pack title and single-item refreshes. The adapter used here
 * is the featured-texture adapter, built with false where FeaturedFragment passes true.
 */
package com.norvero.abstracta.ui.fragments.openImage.pack;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.featured.texture.TextureInfo;
import app.ui.ListAdapter;
import app.ui.binding.PackFragmentBinding;
import app.ui.openimage.SpacingItemDecoration;
import app.openimage.featured.texture.FeaturedTextureClickListener;
import app.openimage.featured.texture.FeaturedTextureViewHolder;
import app.openimage.featured.texture.FeaturedTexturesAdapter;
import c.a.b.x0.f.openimage.pack.PackPresenter;
import c.a.b.x0.f.openimage.pack.PackView;
import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.abstracta.R;

import java.util.List;

public class PackFragment extends MvpAppCompatFragment implements PackView {
    @InjectPresenter
    public PackPresenter presenter;

    public PackFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PackFragmentBinding.inflate(inflater);
        binding.setViewModel(presenter);

        Resources res = getResources();
        int horizontalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int verticalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSpace);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(horizontalSpaceWidth, verticalSpaceWidth));
        return binding.getRoot();
    }

    @Override
    public void setFeatureTextures(List<TextureInfo> items) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Typed through ListAdapter so that addItems can fill it. The presenter doubles as the
        // click listener.
        ListAdapter<FeaturedTextureClickListener, TextureInfo, FeaturedTextureViewHolder> adapter = new FeaturedTexturesAdapter(presenter, false, getViewLifecycleOwner());
        binding.recyclerView.setAdapter(adapter);
        adapter.addItems(items);
    }

    @Override
    public void refreshFeatureTexture(int index) {
        // Refreshes exactly one cell at index. It relies on setFeatureTextures having installed an
        // adapter first.
        binding.recyclerView.getAdapter().notifyItemRangeChanged(index, 1, null);
    }

    @Override
    public void setPackName(String packName) {
        binding.packNameText.setText(packName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without the key, presenter.packName keeps its current value. With the key but a null
        // value, the default gives an empty name.
        if (args != null && args.containsKey("packName")) {
            presenter.packName = args.getString("packName", "");
        }
    }
}
