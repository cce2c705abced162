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

public final LinearLayout mboundView0;
public final android.view.View.OnClickListener mCallback7;
public final android.view.View.OnClickListener mCallback8;
public final android.view.View.OnClickListener mCallback9;
public final android.view.View.OnClickListener mCallback10;
public final android.view.View.OnClickListener mCallback11;
public long dirtyFlags = -1;

public FiveButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
}

// Views are mapped once and handed over, so the same array feeds super() and the fields.
private FiveButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The slots are crossed: firstButton comes from slot 2, secondButton from 1, thirdButton from 4,
// fourthButton from 3 and fifthButton from 5.
super(bindingComponent, root, 0,
(Button) bindings[2],
(Button) bindings[1],
(Button) bindings[4],
(Button) bindings[3],
(Button) bindings[5]);
this.firstButton.setTag(null);
this.secondButton.setTag(null);
this.thirdButton.setTag(null);
this.mboundView0 = (LinearLayout) bindings[0];
this.mboundView0.setTag(null);
this.fourthButton.setTag(null);
this.fifthButton.setTag(null);
root.setTag(androidx.databinding.library.R.id.dataBinding, this);
// These ids select the onItemClick case: 1 copy, 2 drag, 3 save, 4 delete, 5 handleFifthButton.
mCallback9 = new ItemClickListener(this, 3);
mCallback10 = new ItemClickListener(this, 4);
mCallback8 = new ItemClickListener(this, 2);
mCallback11 = new ItemClickListener(this, 5);
mCallback7 = new ItemClickListener(this, 1);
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
dirtyFlags |= 0x1L;
}
notifyPropertyChanged(9);
super.requestRebind();
}

@Override
public void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
dirtyFlags = this.dirtyFlags;
this.dirtyFlags = 0;
}
if ((dirtyFlags & 0x2L) != 0) {
// Wiring is crossed as well: firstButton gets id 2 (drag), secondButton id 1 (copy), thirdButton
// id 4 (delete), fourthButton id 3 (save) and fifthButton id 5.
this.firstButton.setOnClickListener(mCallback8);
this.secondButton.setOnClickListener(mCallback7);
this.thirdButton.setOnClickListener(mCallback10);
this.fourthButton.setOnClickListener(mCallback9);
this.fifthButton.setOnClickListener(mCallback11);
}
}

@Override
public final void onItemClick(int cmd, android.view.View interfaceView) {
// presenter != null
boolean presenterJavaLangObjectNull = false;
// Read once, so every step of a click sees the same presenter. A null presenter makes every button
// do nothing.
LayerListPresenter presenter = mPresenter;

switch(cmd) {
    case 1: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.hideContextMenus();

            // Item changes are queued onto the GL thread, and requestRender then asks for a new
            // frame that shows the result.
            presenter.app.runOnGlThread(() -> presenter.copySelectedItem());

            presenter.app.glView.requestRender();
        }
        break;
    }
    case 2: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.hideContextMenus();

            presenter.app.runOnGlThread(() -> presenter.beginDrag());

            presenter.app.glView.requestRender();
        }
        break;
    }
    case 3: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            // Show the loading screen while the bitmap is saved on the GL thread.
            EventBus.getDefault().post(new FragmentRoute(LoadingFragment.class, FragmentContainerName.CONTAINER1));

            presenter.app.runOnGlThread(() -> presenter.saveSelectedBitmap());
        }
        break;
    }
    case 4: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.hideContextMenus();

            presenter.app.runOnGlThread(() -> presenter.deleteSelectedItem());

            presenter.app.glView.requestRender();
        }
        break;
    }
    case 5: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.hideContextMenus();

            presenter.app.runOnGlThread(() -> presenter.endDrag());

            presenter.app.glView.requestRender();
        }
        break;
    }
}
}

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
