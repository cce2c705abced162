package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.main.bottom.MainBottomPresenter;

import com.norvero.abstracta.R;

/**
 * Binding of fragment_main_bottom. The layout binds no expressions, so the presenter is only
 * kept and a pass only clears the flags.
 */
public class FragmentMainBottomBinding extends MainBottomFragmentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the views are found by id in slots 1 to 12, in layout order.
        sViewsWithIds.put(R.id.topPanel, 1);
        sViewsWithIds.put(R.id.topPanelIcon, 2);
        sViewsWithIds.put(R.id.topPanelLabel, 3);
        sViewsWithIds.put(R.id.centerPanel, 4);
        sViewsWithIds.put(R.id.centerPanelIcon, 5);
        sViewsWithIds.put(R.id.centerPanelLabel, 6);
        sViewsWithIds.put(R.id.bottomPanel, 7);
        sViewsWithIds.put(R.id.bottomPanelIcon, 8);
        sViewsWithIds.put(R.id.bottomPanelLabel, 9);
        sViewsWithIds.put(R.id.pixelGridLayer, 10);
        sViewsWithIds.put(R.id.toolIcon, 11);
        sViewsWithIds.put(R.id.toolLabel, 12);
    }

    public final LinearLayout rootLayout;
    /** Bit 1: presenter changed, bit 2: full rebind. */
    public long mDirtyFlags = -1L;

    public FragmentMainBottomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentMainBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order.
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[10]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[1]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setPresenter(MainBottomPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setPresenter((MainBottomPresenter) variable);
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
