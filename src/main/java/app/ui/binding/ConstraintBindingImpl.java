/*
 * Concrete binding for a layout with one ConstraintLayout and no variables. The constructor maps
 * the root, tags it with this binding and marks everything dirty. executeBindings only clears the
 * flags, because nothing is bound.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ConstraintBindingImpl extends BaseConstraintBinding  {

/**
 * Starts with every bit set, so hasPendingBindings reports true until the constructor's
 * invalidateAll narrows it to 0x1.
 */
public long dirtyFlags = -1;

public ConstraintBindingImpl(DataBindingComponent bindingComponent, View root) {
super(bindingComponent, root, 0,
(ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
this.constraintLayout.setTag(null);
// Stores this binding on the root under the library's dataBinding id, where the library finds it
// from the view.
root.setTag(androidx.databinding.library.R.id.dataBinding, this);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
dirtyFlags = 0x1L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (dirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public void executeBindings() {
synchronized(this) {
this.dirtyFlags = 0;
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
