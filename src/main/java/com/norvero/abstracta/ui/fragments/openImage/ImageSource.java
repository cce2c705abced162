/*
 * Maps each image source to the id of the button that selects it and the fragment class shown for
 * it. OpenImageFragment turns a pager position into a source through values(), so declaration
 * order must match the order of pager pages.
 */
package com.norvero.abstracta.ui.fragments.openImage;

import androidx.fragment.app.Fragment;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.openImage.featured.FeaturedFragment;
import com.norvero.abstracta.ui.fragments.openImage.saved.SavedFragment;
import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragment;
import com.norvero.core.ui.imageSelectionScreen.unsplash.UnsplashFragment;

public enum ImageSource {
    FEATURED(R.id.featuredBtn, FeaturedFragment.class),
    SAVED(R.id.savedBtn, SavedFragment.class),
    GALLERY(R.id.galleryBtn, GalleryFragment.class),
    UNSPLASH(R.id.unsplashBtn, UnsplashFragment.class);

    /**
     * Looked up in OpenImageFragment.setSourceButtonActive to change that button's alpha.
     */
    public int viewId;
    public Class<? extends Fragment> fragmentClass;

    ImageSource(int viewId, Class<? extends Fragment> fragmentClass) {
        this.viewId = viewId;
        this.fragmentClass = fragmentClass;
    }
}
