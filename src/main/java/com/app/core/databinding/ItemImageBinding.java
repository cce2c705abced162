package com.app.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.social.core.databinding.SimpleBinding;

import com.norvero.abstracta.R;

/**
 * Binding of image_item, the grid cell shared by the gallery, saved and Unsplash lists: the
 * image, its loading spinner, a badge and the author credits. The layout binds no expressions.
 */
public class ItemImageBinding extends SimpleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the views are found by id in slots 1 to 5.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.badge, 3);
        sViewsWithIds.put(R.id.creditsContainer, 4);
        sViewsWithIds.put(R.id.credits, 5);
    }

    public final ImageView image;
    public final ProgressBar progress;
    public final ImageView badge;
    public final LinearLayout creditsContainer;
    public final TextView credits;

    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.image = (ImageView) bindings[1];
        this.progress = (ProgressBar) bindings[2];
        this.badge = (ImageView) bindings[3];
        this.creditsContainer = (LinearLayout) bindings[4];
        this.credits = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** Binds a view already inflated from image_item (as a list holder does). */
    public static ItemImageBinding bind(View view) {
        return (ItemImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.image_item);
    }
}
