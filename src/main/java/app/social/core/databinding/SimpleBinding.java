package app.social.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-kept bindings whose layouts bind no expressions: the social screens' find
 * their views by id and wire their variables to click listeners in their setters; the editor's
 * image lists map their views like generated bindings. There is never anything to rebind.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    protected SimpleBinding(View root) {
        super(null, root, 0);
    }

    protected SimpleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
