/*
 * Binds the layer-list layout, which includes two context-menu layouts that have bindings of their
 * own. The constructor maps ten slots, clears the tags of the add button, the layer container and
 * the root, creates two keyed click listeners and invalidates itself and both menus.
 * executeBindings passes the presenter to both menu bindings when it changed or on a full rebind,
 * attaches the listeners on a full rebind, then runs the menus' pending bindings in the same pass.
 * Clicks read the presenter at click time: one opens the add-button menu, the other hides the
 * context menus.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

import app.layerlist.LayerListPresenter;
import app.ui.click.ItemClickListener;

public class LayerListBinding extends LayerListFragmentBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots; the root in slot 0 includes the two menu layouts, bound into slots 3 and 4 in
        // the order of the names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"element_add_btn_context_menu", "element_layer_item_context_menu"},
                new int[]{3, 4},
                new int[]{R.layout.element_add_btn_context_menu, R.layout.element_layer_item_context_menu});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 are found by id; slots 1 and 2 are the add button and the layer container.
        sViewsWithIds.put(R.id.end, 5);
        sViewsWithIds.put(R.id.centerLayersRV, 6);
        sViewsWithIds.put(R.id.layersRV, 7);
        sViewsWithIds.put(R.id.addBtnContextMenuArrow, 8);
        sViewsWithIds.put(R.id.layerItemContextMenuArrow, 9);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener addBtnClickListener;
    public final View.OnClickListener layerListClickListener;

    public LayerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the add-button menu binding and slot 4 the layer-item menu binding; the
        // base constructor registers both as contained bindings.
        super(bindingComponent, root, 2
                , (DualButtonBinding) bindings[3]
                , (ImageView) bindings[8]
                , (ImageButton) bindings[1]
                , (FrameLayout) bindings[2]
                , (View) bindings[6]
                , (Guideline) bindings[5]
                , (FiveButtonBinding) bindings[4]
                , (ImageView) bindings[9]
                , (RecyclerView) bindings[7]
        );
        this.addBtn.setTag(null);
        this.layersContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Key 1 is the add button and key 2 the layer container.
        addBtnClickListener = new ItemClickListener(this, 1);
        layerListClickListener = new ItemClickListener(this, 2);
        // Requires both included bindings to be present, since invalidateAll calls into each of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with the full-rebind bit; a dropped presenter bit is still
            // covered because 0x8 lies inside the 0xc mask.
            mDirtyFlags = 0x8L;
        }
        // The menus are invalidated too, so their next executeBindingsOn redoes all of their own
        // bindings.
        addBtnContextMenu.invalidateAll();
        layerItemContextMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included menu counts as pending for the whole layout.
        if (addBtnContextMenu.hasPendingBindings()) {
            return true;
        }
        if (layerItemContextMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LayerListPresenter presenter = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock; the presenter field is read outside it.
            mDirtyFlags = 0;
        }
        presenter = this.presenter;
        // the presenter is passed on to both context menus
        if ((dirtyFlags & 0xcL) != 0) {
            this.addBtnContextMenu.setPresenter(presenter);
            this.layerItemContextMenu.setPresenter(presenter);
        }
        // 0x8 marks a full rebind: the click listeners are attached only then
        if ((dirtyFlags & 0x8L) != 0) {
            this.addBtn.setOnClickListener(this.addBtnClickListener);
            this.layersContainer.setOnClickListener(this.layerListClickListener);
        }
        // The included bindings run after their presenter was set, so they bind the new value in
        // this same pass.
        executeBindingsOn(addBtnContextMenu);
        executeBindingsOn(layerItemContextMenu);
    }

    @Override
    public final void onItemClick(int key, View v) {
        switch (key) {
            case 1: {
                LayerListPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // The pending flag is set on the presenter before the menu is made visible.
                    presenter.addMenuPending = true;
                    presenter.getViewState().setAddBtnContextMenuVisible(true);
                }
                break;
            }
            case 2: {
                LayerListPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Clicks on the container go to the presenter's hideContextMenus, not straight
                    // to the menus.
                    presenter.hideContextMenus();
                }
                break;
            }
        }
    }

    // 0x4: presenter changed, 0x8: full rebind; -1 until the first full rebind is requested
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setPresenter(LayerListPresenter Presenter) {
        // The field is set before the 0x4 bit, so the next executeBindings reads the new presenter
        // and passes it to both menus.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 is the only variable; other ids return false, and a value of another type fails the
        // cast.
        if (variableId == 9) {
            setPresenter((LayerListPresenter) variable);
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
