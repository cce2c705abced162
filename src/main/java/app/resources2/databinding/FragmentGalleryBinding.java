package app.resources2.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.social.core.databinding.SimpleBinding;

import com.norvero.abstracta.R;

/**
 * Binding of fragment_gallery: the grid of gallery images. The layout binds no expressions.
 */
public class FragmentGalleryBinding extends SimpleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, the list is found by id in slot 1.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public final RecyclerView recyclerView;

    public FragmentGalleryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.recyclerView = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** Inflates with no parent and without attaching; the caller adds getRoot() itself. */
    public static FragmentGalleryBinding inflate(LayoutInflater inflater) {
        return (FragmentGalleryBinding) inflateInternal(inflater, R.layout.fragment_gallery, null, false, DataBindingUtil.getDefaultComponent());
    }
}
