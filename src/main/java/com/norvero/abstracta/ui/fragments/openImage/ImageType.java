/*
 * Pairs each image slot with the string resource that names it.
 */
package com.norvero.abstracta.ui.fragments.openImage;

import com.norvero.abstracta.R;

public enum ImageType {
    FOREGROUND(R.string.foreground),
    BACKGROUND(R.string.background);

    public int stringResId;

    ImageType(int stringResId) {
        this.stringResId = stringResId;
    }
}
