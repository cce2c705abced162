/*
 * Binding for a scrollable menu of six buttons. Each button's click goes through its own
 * ItemClickListener back into onItemClick, where the id picks an action on the PausePresenter
 * given to setViewModel. The listeners are built once in the constructor and attached in
 * executeBindings only when bit 4, the full-rebind bit set by invalidateAll, is present; the bit 2
 * that setViewModel adds attaches nothing. Actions either call the presenter's back stack or post
 * FragmentRoute and ScreenBase events on the default EventBus. Every action is skipped while no
 * presenter is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvero.abstracta.R;
import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.abstracta.ui.fragments.discover.DiscoverFragment;
import com.norvero.abstracta.ui.fragments.edit.EditFragment;

import app.binding.EditorPresenter;
import app.navigation.FragmentRoute;
import app.navigation.ScreenBase;
import app.ui.click.ItemClickListener;
import c.a.b.x0.f.pause.PausePresenter;

import org.greenrobot.eventbus.EventBus;

public class MenuFragmentBindingImpl extends SixButtonBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Only the item container is found by id, at slot 7; slot 0 is the root ScrollView and slots 1
     * to 6 are the buttons the layout marks for binding.
     */
    public static final SparseIntArray menuItemIds = new SparseIntArray();
    public final ScrollView scrollView;

    public final View.OnClickListener helpClickListener;
    public final View.OnClickListener goProClickListener;
    public final View.OnClickListener discoverClickListener;
    public final View.OnClickListener settingsClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener editClickListener;
    /**
     * Bit 2 marks a new view model and bit 4 a full rebind; the initial -1 has both bits set.
     */
    public long dirtyFlags = -1L;

    static {
        menuItemIds.put(R.id.menuItemLayout, 7);
    }

    public MenuFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots: the root, six buttons and the item container.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, menuItemIds));
    }

    // Views are taken from the array by their binding index.
    private MenuFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[1], (Button) bindings[5], (Button) bindings[3], (Button) bindings[4], (LinearLayout) bindings[7], (Button) bindings[6], (Button) bindings[2]);

        // Clears the binding tags the views carried so mapBindings could find them.
        this.resumeButton.setTag(null);
        this.helpButton.setTag(null);
        this.discoverButton.setTag(null);
        this.settingsButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.goProButton.setTag(null);
        this.newImageButton.setTag(null);
        // Stores this binding on the root so the library can find it from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // These ids are the branches tested in onItemClick: 1 back, 2 edit, 3 discover, 4
        // settings, 5 help, 6 go pro (the shop).
        helpClickListener = new ItemClickListener(this, 5);
        goProClickListener = new ItemClickListener(this, 6);
        discoverClickListener = new ItemClickListener(this, 3);
        settingsClickListener = new ItemClickListener(this, 4);
        backClickListener = new ItemClickListener(this, 1);
        editClickListener = new ItemClickListener(this, 2);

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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them, so a pending bit 2 is dropped; nothing
            // is lost because executeBindings acts only on bit 4.
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PausePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 9 is the BR id of viewModel, the same id setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View item) {
        // Reads the field once so every branch checks and uses the same presenter.
        PausePresenter viewModel = this.viewModel;

        if(id != 1) {
            if(id != 2) {
                if(id != 3) {
                    if(id != 4) {
                        if(id == 5) {
                            if(viewModel != null) {
                                viewModel.storage.backStack.openHelp();
                            }
                        } else if(id == 6) {
                            if(viewModel != null) {
                                viewModel.storage.backStack.openShop();
                            }
                        }
                    } else {
                        if(viewModel != null) {
                            viewModel.storage.backStack.openSettings();
                        }
                    }
                } else {
                    if(viewModel != null) {
                        // The presenter is only checked, not used; Discover opens in CONTAINER1,
                        // while edit below routes into MAIN.
                        EventBus.getDefault().post(new FragmentRoute(DiscoverFragment.class, FragmentContainerName.CONTAINER1));
                    }
                }
            } else {
                if(viewModel != null) {
                    EditorPresenter storage = viewModel.storage;
                    // Clearing effects is handed to runOnGlThread, while the image info is dropped
                    // and a render is requested on the calling thread; ScreenBase is posted before
                    // the route to EditFragment.
                    storage.runOnGlThread(() -> storage.clearEffects());
                    storage.imageInfo = null;
                    storage.glView.requestRender();
                    EventBus.getDefault().post(new ScreenBase());
                    EventBus.getDefault().post(new FragmentRoute(EditFragment.class, FragmentContainerName.MAIN));
                }
            }
        } else {
            if(viewModel != null) {
                // Back only posts ScreenBase, but still requires a presenter to be set.
                EventBus.getDefault().post(new ScreenBase());
            }
        }

    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during the
            // rebind sets fresh bits for the next pass instead of being wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Click listeners are attached only on a full rebind.
        if((flags & 4L) != 0L) {
            // The resume button uses the listener with id 1, the back branch.
            this.resumeButton.setOnClickListener(this.backClickListener);
            this.helpButton.setOnClickListener(this.helpClickListener);
            this.discoverButton.setOnClickListener(this.discoverClickListener);
            this.settingsButton.setOnClickListener(this.settingsClickListener);
            this.goProButton.setOnClickListener(this.goProClickListener);
            this.newImageButton.setOnClickListener(this.editClickListener);
        }
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller can tell the variable is not part of this
        // layout.
        if (variableId == 9) {
            setViewModel((PausePresenter) variable);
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
