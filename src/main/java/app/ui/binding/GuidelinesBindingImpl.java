/*
 * Binding for a layout with two guidelines that extends OnboardingTextPageBinding: it finds both
 * guidelines by id, passes them to the base constructor and keeps the root ConstraintLayout. With
 * no variables, invalidateAll is the only thing that sets its dirty flag, and executeBindings only
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

public class GuidelinesBindingImpl extends OnboardingTextPageBinding  {

    /**
     * Gives text1End slot 1 and text2Start slot 2; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray guidelineIds = new SparseIntArray();
    public final ConstraintLayout guidelineLayout;
    public long dirtyFlags = -1L;

    static {
        guidelineIds.put(R.id.text1End, 1);
        guidelineIds.put(R.id.text2Start, 2);
    }

    public GuidelinesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, guidelineIds));
    }

    private GuidelinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to Guideline in the order the base constructor takes them.
        super(bindingComponent, root, 0, (Guideline) bindings[1], (Guideline) bindings[2]);

        this.guidelineLayout = (ConstraintLayout) bindings[0];
        this.guidelineLayout.setTag(null);
        // Tags the root so the binding can be looked up from its view.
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
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }
}
