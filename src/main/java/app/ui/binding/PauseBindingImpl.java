/*
 * Binds the pause layout, which has no variables or listeners of its own. Its only work is keeping
 * the included menu binding in step. executeBindings clears the local flags and flushes the menu,
 * and hasPendingBindings and invalidateAll cover both the local flags and the menu.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

public class PauseBindingImpl extends PauseBinding {
    /**
     * Two slots. The include entry places element_pause_menu_items, found inside root slot 0, at
     * slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    /**
     * This is null because no view is located by id; each slot comes from a tag or the include.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    static {
        INCLUDES.setIncludes(0, 
            new String[] {"element_pause_menu_items"}, 
            new int[] {1}, 
            new int[] {R.layout.element_pause_menu_items});
    }

    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    public PauseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private PauseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SixButtonBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since there is nothing local to bind.
            mDirtyFlags = 0;
        }
        // Always flushes the menu, so the menu's own pending changes apply on every pass.
        executeBindingsOn(pauseMenuItems);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The menu is checked after this binding's lock is released.
        if (pauseMenuItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        pauseMenuItems.invalidateAll();
        requestRebind();
    }

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** No observable is registered, so no field change ever arrives. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
