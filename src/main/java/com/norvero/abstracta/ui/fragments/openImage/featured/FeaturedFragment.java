package com.norvero.abstracta.ui.fragments.openImage.featured;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.main.data.textures.FeaturedTexture;
import com.app.main.databinding.FragmentFeaturedBinding;
import com.app.main.services.NetworkService;
import com.app.main.services.TextureService;
import com.app.main.ui.fragments.openimage.ItemSpacingDecoration;
import app.openimage.featured.FeaturedPresenter;
import app.openimage.featured.FeaturedView;
import app.openimage.featured.texture.FeaturedTexturesAdapter;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTextureType;
import com.norvero.abstracta.ui.fragments.openImage.ImageType;

import java.util.List;

/**
 * Texture grid for one image type, with separate progress, message and no-connection states.
 */
public class FeaturedFragment extends MvpAppCompatFragment implements FeaturedView {
    public FeaturedPresenter presenter;

    public FragmentFeaturedBinding binding;

    @Override
    public void f3(Bundle savedInstanceState) {
        super.H = true;
        // A missing argument or FOREGROUND both select foreground textures, because only
        // BACKGROUND is tested.
        ImageType imageType = (ImageType) j_2.getSerializable("imageType");
        // configures the presenter for the requested image type and starts loading
        TextureService textureService = App.textureService;
        presenter.textureType = imageType == ImageType.BACKGROUND ? FeaturedTextureType.BACKGROUND : FeaturedTextureType.FOREGROUND;
        // All presenter inputs are assigned before refresh() and loadTextures() run, so loading
        // starts with the type, provider and network status already set.
        presenter.provider = textureService.getProvider();
        presenter.networkStatus = ((NetworkService) App.networkService).getStatus();
        textureService.refresh();
        presenter.loadTextures();
    }

    @Override
    public View o3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFeaturedBinding.inflate(inflater);
        binding.setPresenter(presenter);

        Resources res = U2();
        // Side spacing and spacing between items come from separate dimensions, both in pixels.
        int horizontalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int verticalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSpace);
        binding.recyclerView.g(new ItemSpacingDecoration(horizontalSpaceWidth, verticalSpaceWidth));
        binding.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        return binding.d;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProgressMsgVisible(boolean visible) {
        binding.msgText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoInternetConnectionVisible(boolean show) {
        binding.errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFeatureTextures(List<FeaturedTexture> items) {
        // Two vertical columns, with items of different heights staggered.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Each call builds a new layout manager and adapter, so the whole list is rebuilt rather
        // than updated.
        FeaturedTexturesAdapter adapter = new FeaturedTexturesAdapter(presenter, true, Y2());
        binding.recyclerView.setAdapter(adapter);
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.a_4.b();
    }
}
