/*
 * Connects the save screen's back and save buttons to the presenter. Each button carries an
 * ItemClickListener with an index, and onItemClick reads mPresenter on every click, doing nothing
 * while it is null. The save path depends on the platform version: newer devices crop directly,
 * and older ones post a ThreadedEvent with the storage permissions and continue in its callback.
 * executeBindings attaches both listeners once, after invalidateAll sets bit 2, and every access
 * to the flags is under the object's lock.
 */
package app.ui.binding;

import org.greenrobot.eventbus.EventBus;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.save.crop.SavePresenter;
import app.ui.click.ItemClickListener;

import com.app.core.events.ThreadedEvent;
import app.ui.util.StoragePermissions;

import com.norvero.abstracta.R;
import com.norvero.core.ui.views.CropView;

public class SaveBindingImpl extends SaveBinding implements ItemClickListener.ItemClickCallback {
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 3 to 7 come from ids. Slot 0 is the root, 1 the back button and 2 the save button.
        VIEWS_WITH_IDS.put(R.id.topPanel, 3);
        VIEWS_WITH_IDS.put(R.id.packName, 4);
        VIEWS_WITH_IDS.put(R.id.cropView, 5);
        VIEWS_WITH_IDS.put(R.id.bottomPanel, 6);
        VIEWS_WITH_IDS.put(R.id.arRV, 7);
    }

    /**
     * Bit 2 asks for the listeners to be attached, and bit 1 records a presenter change.
     */
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener saveListener;
    public final View.OnClickListener backListener;

    public SaveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, the two tagged buttons and five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private SaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[7]
            , (ImageButton) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (CropView) bindings[5]
            , (ImageButton) bindings[2]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[3]
        );
        // Clears the tags that mapBindings used to place the views.
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        saveListener = new ItemClickListener(this, 2);
        backListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View v) {
        SavePresenter presenter = this.mPresenter;
        boolean presenterNotNull = (presenter != null);
        
        switch (index) {
        case 1: {
            if (presenterNotNull) {
                // The back button's only action is closeCropTool.
                presenter.closeCropTool();
            }
        } break;
        case 2: {
            if (presenterNotNull) {
                // below API 29 the save goes through an event that reports back first
                if (Build.VERSION.SDK_INT >= 29) {
                    presenter.applyCrop();
                } else {
                    // The callback receives the event's result and passes it to applyWhenVisible,
                    // so on this path nothing is saved until that callback fires.
                    EventBus.getDefault().post(new ThreadedEvent(StoragePermissions.storagePermissions, result -> presenter.applyWhenVisible(result)));
                }
            }
        } break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together keeps a concurrent flag update from being lost.
            mDirtyFlags = 0;
        }
        // Bit 1 on its own triggers nothing, because the listeners read the presenter when
        // clicked.
        if ((dirtyFlags & 2) != 0) {
            this.backButton.setOnClickListener(backListener);
            this.saveButton.setOnClickListener(saveListener);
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
    public void setPresenter(SavePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // 9 is the id that setVariable maps to the presenter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setPresenter((SavePresenter) variable);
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
