package com.norvero.abstracta.ui.fragments.openImage.pack;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.core.ui.BaseListAdapter;
import com.app.main.data.textures.FeaturedTexture;
import com.app.main.databinding.FragmentPackBinding;
import com.app.main.ui.fragments.openimage.ItemSpacingDecoration;
import com.app.main.ui.fragments.openimage.featured.adapter.FeaturedTextureListener;
import app.openimage.featured.texture.FeaturedTextureViewHolder;
import app.openimage.featured.texture.FeaturedTexturesAdapter;
import c.a.b.x0.f.openimage.pack.PackPresenter;
import c.a.b.x0.f.openimage.pack.PackView;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.norvero.abstracta.R;

import java.util.List;

/**
 * Texture grid for a single pack, whose name comes from the "packName" argument.
 */
public class PackFragment extends MvpAppCompatFragment implements PackView {
    public PackPresenter presenter;

    public FragmentPackBinding binding;

    @Override
    public View o3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPackBinding.inflate(inflater);
        binding.setPresenter(presenter);

        Resources res = U2();
        int horizontalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int verticalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSpace);
        binding.recyclerView.g(new ItemSpacingDecoration(horizontalSpaceWidth, verticalSpaceWidth));
        return binding.d;
    }

    @Override
    public void setFeatureTextures(List<FeaturedTexture> items) {
        // Same two-column grid as the featured screen, rebuilt from scratch on every call.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        BaseListAdapter<FeaturedTextureListener, FeaturedTexture, FeaturedTextureViewHolder> adapter = new FeaturedTexturesAdapter(presenter, false, Y2());
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(items);
    }

    @Override
    public void refreshFeatureTexture(int index) {
        // index must refer to an item from the last setFeatureTextures call.
        binding.recyclerView.getAdapter().a_4.d(index, 1, null);
    }

    @Override
    public void setPackName(String packName) {
        binding.packNameText.setText(packName);
    }

    @Override
    public void l3(Bundle savedInstanceState) {
        super.l3(savedInstanceState);
        Bundle args = j_2;
        // With no arguments or no "packName" key, the presenter's packName stays unchanged. A
        // stored null becomes "".
        if (args != null && args.containsKey("packName")) {
            presenter.packName = args.getString("packName", "");
        }
    }
}
