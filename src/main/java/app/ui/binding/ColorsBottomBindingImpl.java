/*
 * Wires the colors panel's three buttons to the presenter. Each button gets an ItemClickListener
 * carrying an index, and onItemClick routes that index to presenter calls or EventBus posts. The
 * presenter is read at click time, so setPresenter never has to reattach listeners.
 * executeBindings attaches the listeners once, after invalidateAll has set bit 2 in mDirtyFlags,
 * and every read or write of the flags happens under the object's lock.
 */
package app.ui.binding;

import org.greenrobot.eventbus.EventBus;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.colors.ColorsPresenter;
import app.texture.layers.SizedTextureLayer;
import app.ui.click.ItemClickListener;

import com.app.core.events.ui.CallbackEvent;
import com.app.core.events.ui.ShowFragmentEvent;

import com.norvero.abstracta.R;
import com.norvero.abstracta.ui.fragments.edit.mainBottom.MainBottomFragment;

public class ColorsBottomBindingImpl extends ColorsBottomBinding implements ItemClickListener.ItemClickCallback {
    /**
     * Maps views found by id into the bindings array: colorsLayout goes to slot 4, the list to 5
     * and frame to 6. Slots 0 to 3 hold the tagged root and buttons.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.colorsLayout, 4);
        VIEWS_WITH_IDS.put(R.id.colors, 5);
        VIEWS_WITH_IDS.put(R.id.frame, 6);
    }

    /**
     * Bit 2 means the listeners need attaching and bit 1 records a presenter change. Starting at
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener closeListener;
    public final View.OnClickListener addListener;
    public final View.OnClickListener applyListener;

    public ColorsBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root layout is 0, addButton 1, applyButton 2, closeButton 3, then the
        // id-mapped views 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private ColorsBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (RecyclerView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ImageButton) bindings[1]
            , (View) bindings[6]
            , (ImageButton) bindings[3]
        );
        // Clears the tag that mapBindings used to place the view in the array.
        this.applyButton.setTag(null);
        this.addButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        closeListener = new ItemClickListener(this, 3);
        addListener = new ItemClickListener(this, 1);
        applyListener = new ItemClickListener(this, 2);
        // Sets bit 2 and schedules executeBindings, which attaches the three listeners built
        // above.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View v) {
        ColorsPresenter presenter = this.mPresenter;
        boolean presenterNotNull = (presenter != null);
        
        switch (index) {
        case 2: {
            if (presenterNotNull) {
                // The layer is captured here, so the GL-thread task works on the layer that is
                // current at click time, even if currentEffect changes before the task runs.
                SizedTextureLayer layer = presenter.currentEffect;
                if (presenter.editing) {
                    presenter.editor.runOnGlThread(() -> presenter.updateEffect(layer));
                } else {
                    // When not editing, these steps run in order. The color is applied on the GL
                    // thread and a redraw is requested. The main bottom panel is then shown by
                    // event, and applyEffect runs on this thread with currentEffect.
                    presenter.editor.runOnGlThread(() -> presenter.applyCurrentColor(layer));
                    presenter.editor.glView.requestRender();
                    EventBus.getDefault().post(new ShowFragmentEvent(MainBottomFragment.class));
                    presenter.applyEffect(presenter.currentEffect);
                }
            }
        } break;
        case 3: {
            if (presenterNotNull) {
                presenter.showMainBottom();
            }
        } break;
        case 1: {
            if (presenterNotNull) {
                // The color arrives later through the event's callback and is passed to addColor.
                EventBus.getDefault().post(new CallbackEvent(result -> presenter.addColor(result)));
            }
        } break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a flag set by a concurrent setPresenter
        // between the read and the clear is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 2. Bit 1 from setPresenter triggers no work here, because
        // the listeners read mPresenter when clicked.
        if ((dirtyFlags & 2) != 0) {
            this.applyButton.setOnClickListener(applyListener);
            this.addButton.setOnClickListener(addListener);
            this.closeButton.setOnClickListener(closeListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(ColorsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // 9 is the variable id that setVariable maps to the presenter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setPresenter((ColorsPresenter) variable);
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
