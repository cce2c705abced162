package com.norvero.abstracta.ui.fragments.openImage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.main.databinding.FragmentOpenImageBinding;
import app.ui.openimage.OpenImagePagerAdapter;
import app.ui.openimage.OpenImagePresenter;
import app.ui.openimage.OpenImageView;
import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.ArrayList;
import java.util.List;

public class OpenImageFragment extends MvpAppCompatFragment implements OpenImageView {
    /**
     * The "imageType" key must match the one read in l3 here and in FeaturedFragment.
     */
    public static Bundle newInstance(ImageType imageType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("imageType", imageType);
        return bundle;
    }

    public OpenImagePresenter presenter;

    public FragmentOpenImageBinding binding;
    public ImageType imageType;

    @Override
    public void l3(Bundle savedInstanceState) {
        super.l3(savedInstanceState);
        // The presenter gets the same type that was read from the arguments.
        imageType = (ImageType) j_2.getSerializable("imageType");
        presenter.imageType = imageType;
    }

    @Override
    public View o3(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOpenImageBinding.inflate(inflater);
        binding.setPresenter(presenter);
        ViewPager pager = binding.contentPager;
        // highlights the source button of the selected page
        ViewPager.j listener = new ViewPager.j() {
            @Override
            public void c(int position) {
                // The old source must be dimmed before imageSource is overwritten, or its button
                // would stay highlighted.
                presenter.h.setSourceButtonActive(presenter.imageSource, false);
                // Page positions follow ImageSource declaration order, so the pages must be
                // supplied in that order.
                presenter.imageSource = ImageSource.values()[position];
                presenter.h.setSourceButtonActive(presenter.imageSource, true);
            }
        };
        // registers the listener directly in the pager's listener list
        List<ViewPager.j> listeners = pager.V;
        // The list may not exist yet, so it is created here to keep the add from failing on null.
        if (listeners == null) {
            listeners = new ArrayList<>();
            pager.V = listeners;
        }
        listeners.add(listener);
        // back press is forwarded to the presenter
        L3().j_2.a(Y2(), new r.a.b(true) {
            @Override
            public void a() {
                presenter.postBackEvent();
            }
        });
        return binding.d;
    }

    @Override
    public void setTitle(int titleRes) {
        binding.titleText.setText(titleRes);
    }

    @Override
    public void setSourceButtonActive(ImageSource imageSource, boolean active) {
        // Inactive source buttons are drawn at half opacity and the active one fully opaque.
        float alpha = active ? 1f : 0.5f;
        J.findViewById(imageSource.viewId).setAlpha(alpha);
    }

    @Override
    public void setPages(List<Class<? extends Fragment>> items, int currentPageIdx) {
        // A new adapter resets the pager, so the current page is set only after it is installed.
        binding.contentPager.setAdapter(new OpenImagePagerAdapter(L2(), items, imageType));
        binding.contentPager.setCurrentItem(currentPageIdx);
    }

    @Override
    public void openPage(int pageIdx) {
        binding.contentPager.setCurrentItem(pageIdx);
    }
}
