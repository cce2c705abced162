/*
 * Shows a two-column grid of featured textures for the foreground or background slot, with a
 * spinner, a message and a no-connection layout that the presenter toggles. onActivityCreated runs
 * after onCreateView. By then the binding exists, so the presenter is given its texture type,
 * texture manager and navigation holder and only then asked to apply its state. The presenter then
 * calls back into the visibility setters and setFeatureTextures.
 */
package com.norvero.abstracta.ui.fragments.openImage.featured;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.featured.texture.TextureInfo;
import app.featured.texture.TextureManager;
import app.ui.binding.FeaturedFragmentBinding;
import app.ui.openimage.SpacingItemDecoration;
import app.openimage.featured.FeaturedPresenter;
import app.openimage.featured.FeaturedView;
import app.openimage.featured.texture.FeaturedTexturesAdapter;
import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.abstracta.helpers.featuredTextureHelper.FeaturedTextureType;
import com.norvero.abstracta.ui.fragments.openImage.ImageType;

import java.util.List;

public class FeaturedFragment extends MvpAppCompatFragment implements FeaturedView {
    @InjectPresenter
    public FeaturedPresenter presenter;

    public FeaturedFragmentBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the same key as OpenImageFragment.newInstance.
        ImageType imageType = (ImageType) getArguments().getSerializable("imageType");
        // configures the presenter for the requested image type and starts loading
        TextureManager textureService = App.component.getTextureManager();
        // Anything other than BACKGROUND, including a missing argument, becomes FOREGROUND.
        presenter.textureType = imageType == ImageType.BACKGROUND ? FeaturedTextureType.BACKGROUND : FeaturedTextureType.FOREGROUND;
        presenter.textureManager = textureService;
        presenter.navigationHolder = App.appRoot.editorPresenter();
        // Must come last, because the presenter needs the three fields above before it loads.
        presenter.applyTextureState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FeaturedFragmentBinding.inflate(inflater);
        binding.setPresenter(presenter);

        Resources res = getResources();
        int horizontalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int verticalSpaceWidth = res.getDimensionPixelSize(R.dimen.imageItemSpace);
        // Side spacing and between-item spacing come from separate dimensions.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(horizontalSpaceWidth, verticalSpaceWidth));
        // Multiplying by white recolours the spinner's indeterminate drawable.
        binding.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        return binding.getRoot();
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
    public void setFeatureTextures(List<TextureInfo> items) {
        // Each call installs a new two-column vertical layout and adapter, so items are never
        // merged with an earlier list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        FeaturedTexturesAdapter adapter = new FeaturedTexturesAdapter(presenter, true, getViewLifecycleOwner());
        binding.recyclerView.setAdapter(adapter);
        // Clears and refills the fresh adapter's list, then notifies so that the grid redraws.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
