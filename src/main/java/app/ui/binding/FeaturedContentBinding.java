/*
 * Binds the featured-content layout: six views are looked up, one button gets a click listener,
 * and a click on it asks the presenter to apply its texture state. The constructor clears the
 * button's and root's tags, creates the listener and requests a full rebind; executeBindings
 * attaches the listener on that pass. setPresenter or setVariable stores the presenter, which is
 * read at click time, so clicks before it is set are ignored.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

import app.openimage.featured.FeaturedPresenter;
import app.ui.click.ItemClickListener;

public class FeaturedContentBinding extends FeaturedFragmentBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Slots 2 to 5 are found by id; slot 0 is the root and slot 1 the check-connection button.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.msg, 4);
        sViewsWithIds.put(R.id.checkConnection, 5);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener checkConnectionListener;

    public FeaturedContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FeaturedContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the slot order the parent takes: 5 error layout, 4 message text, 3
        // progress bar, 2 recycler view, 1 button.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
                , (AppCompatButton) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkConnectionButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Key 1 is the only key, and onItemClick does not look at it.
        checkConnectionListener = new ItemClickListener(this, 1);
        // Sets mDirtyFlags to the full-rebind bit, so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, then act outside it, so a flag set during the pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 marks a full rebind: the click listener is attached only then
        if ((dirtyFlags & 0x2L) != 0) {
            this.checkConnectionButton.setOnClickListener(this.checkConnectionListener);
        }
    }

    @Override
    public final void onItemClick(int key, View v) {
        // Every click, whatever its key, calls applyTextureState when a presenter exists; with
        // none, it does nothing.
        FeaturedPresenter presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.applyTextureState();
        }
    }

    // 0x1: presenter changed, 0x2: full rebind; -1 until the first full rebind is requested
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setPresenter(FeaturedPresenter Presenter) {
        // Bit 0x1 is set, but executeBindings acts only on 0x2, so the rebind requested here only
        // clears the flag.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 is the presenter; other ids return false, and a value that is not a
        // FeaturedPresenter fails the cast.
        if (variableId == 9) {
            setPresenter((FeaturedPresenter) variable);
            return true;
        }
        return false;
    }

    /** No observable is registered, so no field change ever arrives. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
