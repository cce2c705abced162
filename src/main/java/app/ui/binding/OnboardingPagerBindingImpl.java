/*
 * Concrete binding for the onboarding pager layout, which has no variables. The root and the
 * ViewPager2 are found through viewIdMap, and the root is tagged with this binding.
 * executeBindings does nothing but clear the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvero.abstracta.R;

public class OnboardingPagerBindingImpl extends OnboardingPagerBinding {

public static final SparseIntArray viewIdMap;
public final ConstraintLayout rootLayout;
/**
 * All bits are set until the constructor's invalidateAll sets 0x1, which the first executeBindings
 * clears.
 */
public long dirtyFlags = -1;

public OnboardingPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
// Two slots: 0 is the root ConstraintLayout and 1 is the pager, found by its id.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
}

// Views are mapped once and handed over, so the same array feeds super() and the fields.
private OnboardingPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0, (ViewPager2) bindings[1]);
this.rootLayout = (ConstraintLayout) bindings[0];
this.rootLayout.setTag(null);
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
public boolean setVariable(int variableId, Object variable) {
return false;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}

@Override
public void executeBindings() {
synchronized(this) {
this.dirtyFlags = 0;
}
}

static {
    viewIdMap = new SparseIntArray();
    // The pager id maps to slot 1, which the private constructor casts to ViewPager2.
    viewIdMap.put (R.id.pager, 1);
}

}
