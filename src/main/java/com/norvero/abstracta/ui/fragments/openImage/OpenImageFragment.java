/*
 * Hosts a ViewPager whose pages are the image sources, and keeps the source buttons, the title and
 * back handling in step with an injected presenter. The target image type arrives through
 * arguments and is copied onto the presenter in onCreate. The presenter drives the view through
 * setPages, openPage, setTitle and setSourceButtonActive. Page swipes flow back into the
 * presenter's imageSource, so swipes and button taps share one piece of state.
 */
package com.norvero.abstracta.ui.fragments.openImage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.OpenImageFragmentBinding;
import app.ui.openimage.OpenImagePagerAdapter;
import app.ui.openimage.OpenImagePresenter;
import app.ui.openimage.OpenImageView;
import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

import java.util.List;

public class OpenImageFragment extends MvpAppCompatFragment implements OpenImageView {
    /**
     * Builds only the argument bundle, not the fragment. The key must match the one read in
     * onCreate and by FeaturedFragment.
     */
    public static Bundle newInstance(ImageType imageType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("imageType", imageType);
        return bundle;
    }

    @InjectPresenter
    public OpenImagePresenter presenter;

    public OpenImageFragmentBinding binding;
    public ImageType imageType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments created by newInstance. It runs after super.onCreate so that the
        // injected presenter exists for the next line.
        imageType = (ImageType) getArguments().getSerializable("imageType");
        presenter.imageType = imageType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OpenImageFragmentBinding.inflate(inflater);
        binding.setViewModel(presenter);
        ViewPager pager = binding.contentPager;
        // highlights the source button of the selected page
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dims the previous button before switching. Position is mapped by enum ordinal,
                // so position 2 gives GALLERY.
                presenter.getViewState().setSourceButtonActive(presenter.imageSource, false);
                presenter.imageSource = ImageSource.values()[position];
                presenter.getViewState().setSourceButtonActive(presenter.imageSource, true);
            }
        };
        // registers the listener directly in the pager's listener list
        pager.addOnPageChangeListener(listener);
        // back press is forwarded to the presenter
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presenter.postBackEvent();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void setTitle(int titleRes) {
        binding.titleText.setText(titleRes);
    }

    @Override
    public void setSourceButtonActive(ImageSource imageSource, boolean active) {
        float alpha = active ? 1f : 0.5f;
        // Full opacity marks the active source and half opacity marks the others. Needs the view
        // to exist, so it only works after onCreateView.
        getView().findViewById(imageSource.viewId).setAlpha(alpha);
    }

    @Override
    public void setPages(List<Class<? extends Fragment>> items, int currentPageIdx) {
        // A fresh adapter replaces any earlier page set. It receives imageType so that pages can
        // learn the slot.
        binding.contentPager.setAdapter(new OpenImagePagerAdapter(getChildFragmentManager(), items, imageType));
        binding.contentPager.setCurrentItem(currentPageIdx);
    }

    @Override
    public void openPage(int pageIdx) {
        binding.contentPager.setCurrentItem(pageIdx);
    }
}
