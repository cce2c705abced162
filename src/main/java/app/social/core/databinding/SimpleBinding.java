package app.social.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the social screens' bindings: each finds its views by id in its inflated layout and
 * wires its variables to click listeners in its setters, so there are no expressions to run.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    protected SimpleBinding(View root) {
        super(null, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
