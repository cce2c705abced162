/*
 * Concrete binding for the app fragment layout: it looks up seven views by id, passes them to the
 * base constructor, tags the root so the binding can be found from it, and marks itself dirty. The
 * layout has no variables or observables, so a rebind only clears the dirty flag. As a result,
 * hasPendingBindings turns false after the first executeBindings and true again after each
 * invalidateAll.
 */
package app.ui.binding;

import android.opengl.GLSurfaceView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;
import com.norvero.core.ui.views.DropperView;

public class AppFragmentBindingImpl extends AppFragmentBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns, for example glView to
     * slot 1 and loadingContainer to slot 7; slot 0 is left for the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs; 0 means there is nothing left to rebind.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.glView, 1);
        viewIds.put(R.id.screenContainer, 2);
        viewIds.put(R.id.lock, 3);
        viewIds.put(R.id.dropper, 4);
        viewIds.put(R.id.fragmentContainer0, 5);
        viewIds.put(R.id.fragmentContainer1, 6);
        viewIds.put(R.id.loadingContainer, 7);
    }

    public AppFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: slot 0 for the root plus slots 1 to 7 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private AppFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its id got in viewIds, for example slot 4 is the
        // DropperView and slot 2 the screen container; a mismatched index throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (DropperView) bindings[4], (FrameLayout) bindings[5], (FrameLayout) bindings[6], (GLSurfaceView) bindings[1], (FrameLayout) bindings[7], (TextView) bindings[3], (FrameLayout) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag lets library lookups on the root view
        // return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so the rebind it schedules sees
            // work pending.
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
