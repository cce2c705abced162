/*
 * Binds one featured texture item layout that has no variables. The constructor finds the image,
 * lock, loading and name views by id, clears the root's tag, stores the binding on the root and
 * requests a pass. That pass only clears the dirty flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvero.abstracta.R;

public class TextureItemBinding extends FeaturedTextureItemBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 come from these ids; slot 0 is the root, giving the five slots mapped
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.lock, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.name, 4);
    }

    public final ConstraintLayout rootLayout;

    public TextureItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TextureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order the parent takes: image from slot 1, loading from slot 3, lock from slot 2, name
        // from slot 4.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ProgressBar) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x1, so hasPendingBindings reports a pass until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // -1 until the first full rebind is requested
    public long mDirtyFlags = 0xffffffffffffffffL;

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
