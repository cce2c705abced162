/*
 * Binding for the pack screen, whose only wired control is the back button. Its click goes through
 * an ItemClickListener with id 1 into onItemClick, which asks the PackPresenter to post its
 * dismiss event. Bit 1 marks a new view model and bit 2 a full rebind, and executeBindings
 * attaches the listener only when bit 2 is set. Until setViewModel supplies a presenter, a back
 * click does nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

import app.ui.click.ItemClickListener;
import c.a.b.x0.f.openimage.pack.PackPresenter;

public class PackFragmentBindingImpl extends PackFragmentBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Puts the top panel at slot 2, the pack name at 3 and the list at 4; slot 1 is the back
     * button the layout marks for binding, and slot 0 is the root.
     */
    public static final SparseIntArray packIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final OnClickListener backClickListener;
    public long dirtyFlags = -1L;

    static {
        packIds.put(R.id.topPanel, 2);
        packIds.put(R.id.packName, 3);
        packIds.put(R.id.recyclerView, 4);
    }

    public PackFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the back button and the three views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, packIds));
    }

    private PackFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The top panel from slot 2 goes to the base constructor, while the root layout from slot
        // 0 is kept here.
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (TextView) bindings[3], (RecyclerView) bindings[4], (ConstraintLayout) bindings[2]);

        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Built once and reused; executeBindings only sets it on the button.
        backClickListener = new ItemClickListener(this, 1);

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
    public void setViewModel(@Nullable PackPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 alone does not reattach the listener; only the full-rebind bit does.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit, which already covers the work that bit
            // 1 would need.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    // The only listener here is the back button, so the id is not checked.
    @Override
    public final void onItemClick(int id, View item) {
        // Read once so the null check and the call use the same presenter.
        PackPresenter viewModel = this.viewModel;
        if(viewModel != null) {
            viewModel.postDismissEvent();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The lock makes the read and the reset one step, so bits set during the rebind
            // survive for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if((flags & 2L) != 0L) {
            this.backButton.setOnClickListener(this.backClickListener);
        }
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the BR id of viewModel; any other id returns false.
        if (variableId == 9) {
            setViewModel((PackPresenter) variable);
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
