/*
 * Binds a two-button layout that chooses which image layer to open. The constructor maps three
 * views and builds one ItemClickListener per button: id 1 for background and id 2 for foreground.
 * invalidateAll sets bit 0x2, so executeBindings attaches them. On a click, onItemClick hides the
 * presenter's context menus and posts a FragmentRoute on the default EventBus. That route opens
 * OpenImageFragment in CONTAINER1 with the matching ImageType.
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
import com.norvero.abstracta.ui.fragments.openImage.ImageType;
import com.norvero.abstracta.ui.fragments.openImage.OpenImageFragment;

public class ImageChoiceBindingImpl extends DualButtonBinding implements ItemClickListener.ItemClickCallback {

/**
 * Slot 0 of the mapped views: the root LinearLayout.
 */
public final LinearLayout mboundView0;
public final android.view.View.OnClickListener mCallback5;
public final android.view.View.OnClickListener mCallback6;
/**
 * All bits are set until the constructor's invalidateAll narrows this to 0x2. setPresenter adds
 * 0x1.
 */
public long dirtyFlags = -1;

public ImageChoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
// Three slots: 0 is the root LinearLayout, 1 the background button and 2 the foreground button.
// All three are found by tag only.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
}

// Views are mapped once and handed over, so the same array feeds super() and the fields.
private ImageChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0,
(Button) bindings[1],
(Button) bindings[2]);
this.backgroundButton.setTag(null);
this.foregroundButton.setTag(null);
this.mboundView0 = (LinearLayout) bindings[0];
this.mboundView0.setTag(null);
root.setTag(androidx.databinding.library.R.id.dataBinding, this);
mCallback6 = new ItemClickListener(this, 2);
mCallback5 = new ItemClickListener(this, 1);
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
// Bit 0x1 triggers no work in executeBindings, because the listeners read mPresenter only when a
// button is clicked.
dirtyFlags |= 0x1L;
}
notifyPropertyChanged(9);
super.requestRebind();
}

@Override
public void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
// The flags are taken and cleared under the lock, so changes made while the listeners are being
// set are kept for the next pass.
dirtyFlags = this.dirtyFlags;
this.dirtyFlags = 0;
}
// Only a full invalidation attaches listeners. Listener 1 goes to the background button and
// listener 2 to the foreground button, which matches the ImageType each case opens.
if ((dirtyFlags & 0x2L) != 0) {
this.backgroundButton.setOnClickListener(mCallback5);
this.foregroundButton.setOnClickListener(mCallback6);
}
}

@Override
public final void onItemClick(int cmd, android.view.View interfaceView) {
// presenter != null
boolean presenterJavaLangObjectNull = false;
// A null presenter makes both buttons do nothing, even though the presenter is used here only to
// hide menus.
LayerListPresenter presenter = mPresenter;

switch(cmd) {
case 1: {

presenterJavaLangObjectNull = (presenter) != (null);
if (presenterJavaLangObjectNull) {

            presenter.hideContextMenus();

            //Go to open image tool as BACKGROUND selector.
            EventBus.getDefault().post(new FragmentRoute(
                    OpenImageFragment.class,
                    OpenImageFragment.newInstance(ImageType.BACKGROUND),
                    FragmentContainerName.CONTAINER1));
        }
        break;
}
case 2: {

presenterJavaLangObjectNull = (presenter) != (null);
if (presenterJavaLangObjectNull) {

           presenter.hideContextMenus();

           //Go to open image tool as FOREGROUND selector.
           EventBus.getDefault().post(new FragmentRoute(
                   OpenImageFragment.class,
                   OpenImageFragment.newInstance(ImageType.FOREGROUND),
                   FragmentContainerName.CONTAINER1));
        }
        break;
}
}
}

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 is the presenter; any other id returns false.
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
