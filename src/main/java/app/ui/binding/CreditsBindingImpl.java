/*
 * Binds the credits layout, whose top panel is an included layout with its own binding.
 * executeBindings sets the panel's title and back listener once, after invalidateAll, and then
 * always flushes the panel's pending bindings. hasPendingBindings and invalidateAll likewise cover
 * both this binding and the panel. A back click pops the fragment's navigation back stack.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.TopPanelBinding;
import app.ui.click.ItemClickListener;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.credits.CreditsFragment;

public class CreditsBindingImpl extends CreditsBinding implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Four slots. The include entry places the element_top_panel binding, found inside root
        // slot 0, at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"element_top_panel"}, 
            new int[] {1}, 
            new int[] {R.layout.element_top_panel});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The title text view goes to slot 2 and the team list to slot 3.
        VIEWS_WITH_IDS.put(R.id.huemeTeamTitle, 2);
        VIEWS_WITH_IDS.put(R.id.teamRV, 3);
    }

    /**
     * Bit 4 means the top panel needs its title and listener, and bit 2 records a fragment change.
     */
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener backListener;

    public CreditsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, VIEWS_WITH_IDS));
    }

    private CreditsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TopPanelBinding) bindings[1]
            , (RecyclerView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        backListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View v) {
        // There is only one listener, so the index is ignored. Nothing happens while the fragment
        // is null.
        CreditsFragment fragment = this.mFragment;
        boolean fragmentNotNull = (fragment != null);
        
        if (fragmentNotNull) {
            NavController nc = fragment.navController;
            nc.popBackStack();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            // The title is looked up through the root view's resources on each pass where bit 4 is
            // set.
            topPanel.setTitle(getRoot().getResources().getString(R.string.credits));
            topPanel.setBackListener(backListener);
        }
        // This runs outside the flag check, so pending changes inside the panel are applied even
        // when this binding has none.
        executeBindingsOn(topPanel);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The panel is checked after this binding's lock is released, so the panel's own lock is
        // never taken while this one is held.
        if (topPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        // Invalidating the panel as well makes its bindings run on the next pass.
        topPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public void setFragment(CreditsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        // 5 is the id that setVariable maps to the fragment.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 5) {
            setFragment((CreditsFragment) variable);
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
