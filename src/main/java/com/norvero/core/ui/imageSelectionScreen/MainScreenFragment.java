/*
 * Hosts the image selection screen: a pager with one page per image source, plus panels whose
 * visibility the ImageSelectionPresenter controls. In l3 the fragment copies launch arguments into
 * the presenter before any view exists. onCreateView then binds the layout to that presenter and
 * listens for page changes. A page change moves the highlight from the old source button to the
 * new one and records the new source on the presenter.
 */
package com.norvero.core.ui.imageSelectionScreen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.resources2.DrawableRes;
import app.lib.core.databinding.MainScreenBinding;
import app.messages.base.Message;
import app.imageselection.screen.ImageSelectionPresenter;
import app.imageselection.screen.ImageSelectionView;
import app.imageselection.screen.ImageSourcePagerAdapter;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

public class MainScreenFragment extends MvpAppCompatFragment implements ImageSelectionView {
	public MainScreenBinding binding;
	@InjectPresenter
	public ImageSelectionPresenter presenter;

	@Override
	public void onMessage(Message message) {

	}

	@Override
	public void l3(Bundle savedInstanceState) {
		super.l3(savedInstanceState);
		ImageSelectionPresenter presenter = this.presenter;
		// When there are no arguments, the presenter keeps whatever values it already holds.
		Bundle arguments = this.j_2;
		if (arguments != null) {
			// A missing or null imageSource entry falls back to GALLERY.
			if ((presenter.imageSource = (ImageSource) arguments.getSerializable("imageSource")) == null) {
				presenter.imageSource = ImageSource.GALLERY;
			}
			// Each flag has a default: the bottom panel and settings are shown unless turned off,
			// and the back button is hidden unless turned on.
			presenter.showBottomPanel = arguments.getBoolean("showBottomPanel", true);
			arguments.getBoolean("showControlsPanel", true);
			presenter.showSettings = arguments.getBoolean("showSettings", true);
			presenter.showBackBtn = arguments.getBoolean("showBackBtn", false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = MainScreenBinding.inflate(inflater);
		binding.setPresenter(presenter);
		ViewPager pager = binding.pager;
		// Positions index into ImageSource.values(), so the pages must follow the enum's
		// declaration order: position 0 selects GALLERY and position 1 selects UNSPLASH.
		ViewPager.j pageChangeListener = new ViewPager.j() {
			@Override
			public void c(int position) {
				ImageSelectionPresenter presenter = MainScreenFragment.this.presenter;
				// The old source is unhighlighted before imageSource is replaced, because its old
				// value is lost once the assignment runs.
				presenter.h.setSourceBtnActive(presenter.imageSource, false);
				ImageSource source = presenter.imageSource = ImageSource.values()[position];
				presenter.h.setSourceBtnActive(source, true);
			}
		};
		// pager.V is created on first use, so the listener can be added even when no list exists
		// yet.
		if (pager.V == null) {
			pager.V = new ArrayList<>();
		}
		pager.V.add(pageChangeListener);
		return binding.getRoot();
	}

	@Override
	public void setBottomVisible(boolean visible) {
		binding.bottomPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setControlsPanelVisible(boolean visible) {
		binding.controlsPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setSettingsBtnVisible(boolean visible) {
		binding.settingsBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setBackBtnVisible(boolean visible) {
		binding.backBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setStoreBtnVisible(boolean visible) {
		binding.storeBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setSourceBtnActive(ImageSource source, boolean active) {
		switch (source) {
			case GALLERY:
				// An active button uses selected_btn_bg with a black icon and text; an inactive
				// one uses unselected_btn_bg with a white icon and text.
				binding.galleryBtn.setBackgroundResource(active ? DrawableRes.selected_btn_bg : DrawableRes.unselected_btn_bg);
				binding.galleryIcon.setImageResource(active ? DrawableRes.ic_gallery_black : DrawableRes.ic_gallery_white);
				binding.galleryText.setTextColor(active ? Color.BLACK : Color.WHITE);
				break;
			case UNSPLASH:
				binding.unsplashBtn.setBackgroundResource(active ? DrawableRes.selected_btn_bg : DrawableRes.unselected_btn_bg);
				binding.unsplashIcon.setImageResource(active ? DrawableRes.ic_unsplash_black : DrawableRes.ic_unsplash_white);
				binding.unsplashText.setTextColor(active ? Color.BLACK : Color.WHITE);
				break;
		}
	}

	@Override
	public void openPage(int position) {
		binding.pager.setCurrentItem(position);
	}

	@Override
	public void setPages(List<Class<? extends Fragment>> pages, int selected) {
		// Each call builds a new adapter that replaces the current pages. selected is an index
		// into pages.
		binding.pager.setAdapter(new ImageSourcePagerAdapter(L2(), pages));
		binding.pager.setCurrentItem(selected);
	}
}
