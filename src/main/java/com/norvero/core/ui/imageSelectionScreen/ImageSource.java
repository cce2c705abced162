/*
 * Lists the image sources the selection screen offers, each paired with its page fragment class;
 * MainScreenFragment maps pager positions to sources by declaration order.
 */
package com.norvero.core.ui.imageSelectionScreen;

import androidx.fragment.app.Fragment;

import app.resources2.ResourceIds;

import com.norvero.core.ui.imageSelectionScreen.gallery.GalleryFragment;
import com.norvero.core.ui.imageSelectionScreen.unsplash.UnsplashFragment;

public enum ImageSource {
    GALLERY(ResourceIds.galleryBtn, GalleryFragment.class),
    UNSPLASH(ResourceIds.unsplashBtn, UnsplashFragment.class);

    public Class<? extends Fragment> fragmentClass;

    ImageSource(int btnId, Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }
}
