/*
 * Binds the item_subscription views through the generated slot table and keeps a four-bit dirty
 * mask: bit 0x1 is the title, 0x2 the subtitle, 0x4 the click handler and 0x8 a full rebind. Each
 * setter stores its value, sets its bit and asks for a rebind. executeBindings then takes the mask
 * and writes only the views whose bit, or the full-rebind bit, is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

/**
 * Binding of item_subscription: labelOne shows the title and labelSix the subtitle; a click
 * anywhere on the card goes to the click handler.
 */
public class ItemSubscriptionBinding extends TitleItemBinding {
    /**
     * Maps each view id to its slot in the bindings array, 1 to 8; slot 0 is left for the root.
     * The static block at the end of the class fills it when the class loads, before any
     * constructor can run.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 at once.
     */
    public long dirtyFlags = -1;

    public ItemSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, because the highest slot number in viewIdMap is 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ItemSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[8],
                (TextView) bindings[2]);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending single bits are dropped, since 0x8 already
            // covers every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the title, subtitle and click handler can only be set
        // through their typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reads and clears under the lock, so a setter that runs during this pass leaves its
            // bit set for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // 0x9 is the title bit or the full-rebind bit. After setTitle alone the mask is 0x1, so
        // labelOne is written and the later 0xA and 0xC tests fail.
        if ((flags & 0x9L) != 0) {
            labelOne.setText(title);
        }
        if ((flags & 0xAL) != 0) {
            labelSix.setText(subtitle);
        }
        if ((flags & 0xCL) != 0) {
            // The listener goes on the root view, so a tap anywhere on the card reaches it; a null
            // handler removes any earlier listener.
            getRoot().setOnClickListener(clickHandler);
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.itemTitle, 1);
        viewIdMap.put(R.id.itemSubtitle, 2);
        viewIdMap.put(R.id.background, 3);
        viewIdMap.put(R.id.noAccess, 4);
        viewIdMap.put(R.id.percent, 5);
        viewIdMap.put(R.id.price, 6);
        viewIdMap.put(R.id.salePrice, 7);
        viewIdMap.put(R.id.secondColumn, 8);
    }
}
