/*
 * Binds the five layer action buttons to a LayerListPresenter. The constructor maps six views and
 * creates one ItemClickListener per button, each with a command id. invalidateAll sets bit 0x2, so
 * the first executeBindings attaches the listeners. A click comes back through onItemClick, which
 * reads mPresenter at that moment and queues the matching copy, delete, save, hide or merge work
 * on the presenter's GL thread.
 */
package app.ui.binding;

import org.greenrobot.eventbus.EventBus;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.layerlist.LayerListPresenter;
import app.navigation.FragmentRoute;
import app.ui.click.ItemClickListener;

import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.core.ui.loading.LoadingFragment;

public class FiveButtonBindingImpl extends FiveButtonBinding implements ItemClickListener.ItemClickCallback {

/**
 * Slot 0 of the mapped views: the root LinearLayout that holds the buttons.
 */
public final LinearLayout mboundView0;
public final android.view.View.OnClickListener mCallback7;
public final android.view.View.OnClickListener mCallback8;
public final android.view.View.OnClickListener mCallback9;
public final android.view.View.OnClickListener mCallback10;
public final android.view.View.OnClickListener mCallback11;
/**
 * All bits are set until the constructor's invalidateAll narrows this to 0x2. Bit 0x1 marks a
 * presenter change and 0x2 a full rebind.
 */
public long dirtyFlags = -1;

public FiveButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
// Maps six slots: 0 is the root and 1 to 5 are the buttons. With no includes and no id map, every
// view is found by its tag.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
}

// Views are mapped once and handed over, so the same array feeds super() and the fields.
private FiveButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The fields follow the base class's parameter order: deleteButton comes from slot 2,
// duplicateButton from 1, hideButton from 4, saveButton from 3 and mergeButton from 5.
super(bindingComponent, root, 0,
(Button) bindings[2],
(Button) bindings[1],
(Button) bindings[4],
(Button) bindings[3],
(Button) bindings[5]);
this.deleteButton.setTag(null);
this.duplicateButton.setTag(null);
this.hideButton.setTag(null);
this.mboundView0 = (LinearLayout) bindings[0];
this.mboundView0.setTag(null);
this.saveButton.setTag(null);
this.mergeButton.setTag(null);
root.setTag(androidx.databinding.library.R.id.dataBinding, this);
// These ids select the onItemClick case: 1 duplicate, 2 delete, 3 save, 4 hide, 5 merge.
mCallback9 = new ItemClickListener(this, 3);
mCallback10 = new ItemClickListener(this, 4);
mCallback8 = new ItemClickListener(this, 2);
mCallback11 = new ItemClickListener(this, 5);
mCallback7 = new ItemClickListener(this, 1);
// Sets bit 0x2 and requests a rebind, so the listeners are attached on the next pass rather than
// here.
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
dirtyFlags = 0x2L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (dirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public void setPresenter(LayerListPresenter Presenter) {
this.mPresenter = Presenter;
synchronized(this) {
// Only bit 0x1 is set. executeBindings acts on 0x2 alone, so a presenter change reattaches nothing
// and later clicks simply see the new mPresenter.
dirtyFlags |= 0x1L;
}
// Uses BR id 9, the same id that setVariable accepts for the presenter.
notifyPropertyChanged(9);
super.requestRebind();
}

@Override
public void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
// The flags are copied and cleared under the lock. A setter that runs during the work below then
// marks a fresh pass instead of being lost.
dirtyFlags = this.dirtyFlags;
this.dirtyFlags = 0;
}
if ((dirtyFlags & 0x2L) != 0) {
// Each button gets the id of its slot: deleteButton id 2, duplicateButton id 1, hideButton id 4,
// saveButton id 3 and mergeButton id 5.
this.deleteButton.setOnClickListener(mCallback8);
this.duplicateButton.setOnClickListener(mCallback7);
this.hideButton.setOnClickListener(mCallback10);
this.saveButton.setOnClickListener(mCallback9);
this.mergeButton.setOnClickListener(mCallback11);
}
}

@Override
public final void onItemClick(int cmd, android.view.View interfaceView) {
// presenter != null
boolean presenterJavaLangObjectNull = false;
// The presenter is read once into a local, so every step of one click uses the same instance. With
// no presenter, the click does nothing.
LayerListPresenter presenter = mPresenter;

switch(cmd) {
    case 1: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.hideContextMenus();

            // The copy is queued through runOnGlThread, and requestRender then asks glView for a
            // new frame.
            presenter.app.runOnGlThread(() -> presenter.copySelectedItem());

            presenter.app.glView.requestRender();
        }
        break;
    }
    case 2: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.hideContextMenus();

            presenter.app.runOnGlThread(() -> presenter.deleteSelectedItem());

            presenter.app.glView.requestRender();
        }
        break;
    }
    case 3: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            // Show the loading screen while the bitmap is saved on the GL thread.
            EventBus.getDefault().post(new FragmentRoute(LoadingFragment.class, FragmentContainerName.CONTAINER1));

            // Unlike the other commands, save neither hides the context menus nor requests a
            // render.
            presenter.app.runOnGlThread(() -> presenter.saveSelectedBitmap());
        }
        break;
    }
    case 4: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.hideContextMenus();

            presenter.app.runOnGlThread(() -> presenter.hideSelectedItem());

            presenter.app.glView.requestRender();
        }
        break;
    }
    case 5: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.hideContextMenus();

            presenter.app.runOnGlThread(() -> presenter.mergeSelectedItem());

            presenter.app.glView.requestRender();
        }
        break;
    }
}
}

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value that is not a LayerListPresenter throws
        // ClassCastException at the cast.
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
