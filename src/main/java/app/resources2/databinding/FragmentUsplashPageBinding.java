package app.resources2.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.social.core.databinding.SimpleBinding;
import app.ui.unsplash.search.UnsplashPresenter;

import com.norvero.abstracta.R;

/**
 * Binding of fragment_usplash_page (sic): the Unsplash search field, the photo grid, the two
 * messages and the loading bar. The presenter is only kept; the layout binds no expressions.
 */
public class FragmentUsplashPageBinding extends SimpleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the views are found by id in slots 1 to 6.
        sViewsWithIds.put(R.id.searchField, 1);
        sViewsWithIds.put(R.id.imagesRV, 2);
        sViewsWithIds.put(R.id.noResultMsg, 3);
        sViewsWithIds.put(R.id.noConnectionMsg, 4);
        sViewsWithIds.put(R.id.loadingBarLayout, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public final EditText searchField;
    public final RecyclerView imagesRV;
    public final TextView noResultMsg;
    public final TextView noConnectionMsg;
    public final FrameLayout loadingBarLayout;
    public final ProgressBar progressBar;

    public UnsplashPresenter mPresenter;

    public FragmentUsplashPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentUsplashPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.searchField = (EditText) bindings[1];
        this.imagesRV = (RecyclerView) bindings[2];
        this.noResultMsg = (TextView) bindings[3];
        this.noConnectionMsg = (TextView) bindings[4];
        this.loadingBarLayout = (FrameLayout) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** Inflates with no parent and without attaching; the caller adds getRoot() itself. */
    public static FragmentUsplashPageBinding inflate(LayoutInflater inflater) {
        return (FragmentUsplashPageBinding) inflateInternal(inflater, R.layout.fragment_usplash_page, null, false, DataBindingUtil.getDefaultComponent());
    }

    public void setPresenter(UnsplashPresenter presenter) {
        this.mPresenter = presenter;
        notifyPropertyChanged(9);
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setPresenter((UnsplashPresenter) variable);
            return true;
        }
        return false;
    }
}
