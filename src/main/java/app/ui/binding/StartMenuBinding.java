/*
 * Binds the start layout, which has no variables and one included menu layout with its own
 * binding. The constructor maps six slots, clears the root's tag and invalidates itself and the
 * menu. executeBindings has nothing of its own to set, so it only clears its flags and runs the
 * menu's pending bindings.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;

public class StartMenuBinding extends StartFragmentBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Six slots; the root in slot 0 includes the menu layout into slot 1, and slots 2 to 5 are
    // found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"element_start_menu_items"}, new int[] {1}, new int[] {R.layout.element_start_menu_items});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleStart, 2);
    sViewsWithIds.put(R.id.startTitle, 3);
    sViewsWithIds.put(R.id.endTitle, 4);
    sViewsWithIds.put(R.id.appVersion, 5);
  }
  public final ConstraintLayout rootLayout;

  public StartMenuBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private StartMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, the include, is passed as the menu binding, which the base constructor registers as
    // contained.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (StartFragmentBinding) bindings[1]
        , (ImageView) bindings[3]
        , (Guideline) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the full-rebind bit and also invalidates the menu, which must be present because
    // invalidateAll calls into it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    menuItems.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included menu counts as pending for the start layout.
    if (menuItems.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared without being read because no view here depends on them.
        mDirtyFlags = 0;
    }
    // the included menu binds itself
    executeBindingsOn(menuItems);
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
