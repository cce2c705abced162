package app.resources;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of element_top_panel, the top bar included by other screens (credits): a back button
 * and a title. The including binding sets the title text and the back button's listener.
 */
public class TopPanelBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the back button and the title are found by id in slots 1 and 2.
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public final ImageButton backBtn;
    public final TextView title;

    public String mTitle;
    public View.OnClickListener mBackListener;
    /** Bit 1: title changed, bit 2: back listener changed, bit 4: full rebind. */
    public long mDirtyFlags = -1L;

    public TopPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TopPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backBtn = (ImageButton) bindings[1];
        this.title = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    public void setBackListener(View.OnClickListener backListener) {
        this.mBackListener = backListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A full rebind sets both views again; otherwise only the changed one.
        if ((dirtyFlags & 5L) != 0) {
            this.title.setText(mTitle);
        }
        if ((dirtyFlags & 6L) != 0) {
            this.backBtn.setOnClickListener(mBackListener);
        }
    }

    /** No BR ids are kept for this layout's variables; the including binding uses the setters. */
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
