package com.app.core;

import com.norvero.abstracta.R;

/** The dimensions that the image and font lists read, by name (an R-like table over R.dimen). */
public final class ResourceDimens {
    public static final int imageItemSideSpace = R.dimen.imageItemSideSpace;
    public static final int imageItemSpace = R.dimen.imageItemSpace;
    public static final int fontItemActiveSize = R.dimen.fontItemActiveSize;
    public static final int fontItemInactiveSize = R.dimen.fontItemInactiveSize;
}
