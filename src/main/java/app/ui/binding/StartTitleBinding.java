/*
 * Binds a layout of two title images and a guideline that has no variables and nothing to bind.
 * The constructor maps four slots, clears the root's tag, stores the binding on the root and
 * requests one pass. That pass only clears the dirty flags, so hasPendingBindings is true from
 * construction until the first executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.norvero.abstracta.R;

public class StartTitleBinding extends SplashBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 3 are found by id; slot 0 is the root, giving the four slots mapped below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleStart, 1);
    sViewsWithIds.put(R.id.startTitle, 2);
    sViewsWithIds.put(R.id.endTitle, 3);
  }
  public final ConstraintLayout rootLayout;

  public StartTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private StartTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 2 and 1 are passed to the parent constructor in that order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (Guideline) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag used; any non-zero value means a pass is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With nothing to bind, a pass only clears the flag that hasPendingBindings reports.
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
