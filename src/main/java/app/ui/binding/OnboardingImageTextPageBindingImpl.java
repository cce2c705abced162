/*
 * Concrete binding for the onboarding image-and-text page, which has no variables. Views are
 * located by id through viewIdMap, and the root is tagged with this binding. executeBindings only
 * clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

public class OnboardingImageTextPageBindingImpl extends OnboardingImageTextPageBinding  {

public static final SparseIntArray viewIdMap;
public final ConstraintLayout rootLayout;
/**
 * All bits are set until the constructor's invalidateAll sets 0x1. No setter adds any other bit.
 */
public long dirtyFlags = -1;

public OnboardingImageTextPageBindingImpl(DataBindingComponent bindingComponent, View root) {
// Four slots: 0 is the root ConstraintLayout, and 1 to 3 come from viewIdMap, so the view with id
// text becomes title.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
}

// Views are mapped once and handed over, so the same array feeds super() and the fields.
private OnboardingImageTextPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0,
(ImageView) bindings[1],
(Guideline) bindings[2],
(TextView) bindings[3]);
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
    // Maps layout ids to binding slots. The slot numbers must match the casts in the private
    // constructor.
    viewIdMap = new SparseIntArray();
    viewIdMap.put (R.id.image, 1);
    viewIdMap.put(R.id.imageBottom, 2);
    viewIdMap.put(R.id.text, 3);
}

}
