/*
 * Binds the edit screen layout: it looks up eleven views, wires four buttons to click listeners
 * and turns their clicks into presenter updates and EventBus posts. The constructor maps the
 * views, clears their binding tags, creates one ItemClickListener per button with its own key and
 * schedules a full rebind; executeBindings then attaches those listeners. The presenter is stored
 * by setPresenter or setVariable and read again on each click, so clicks before a presenter is set
 * do nothing. mDirtyFlags is the state shared by the setters, hasPendingBindings and
 * executeBindings, and each method here touches it under the instance lock.
 */
package app.ui.binding;

import org.greenrobot.eventbus.EventBus;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvero.abstracta.R;
import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.abstracta.ui.fragments.edit.EditPresenter;
import com.norvero.abstracta.ui.fragments.edit.mainBottom.MainBottomFragment;
import com.norvero.abstracta.ui.fragments.pause.PauseFragment;
import com.norvero.abstracta.ui.fragments.save.SaveFragment;
import com.norvero.core.ui.SlidingConstraintLayout;
import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;
import com.norvero.core.ui.views.BrushContour;
import com.norvero.core.ui.views.PixelGridView;

import app.edit.mvp.EditView;
import app.layerlist.events.HideLayerListEvent;
import app.layerlist.events.ShowLayerListEvent;
import app.navigation.FragmentRoute;
import app.ui.click.ItemClickListener;

public class EditBinding2 extends EditBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Maps layout view ids to slots of the bindings array; slots 5 to 10 are found this way, while
     * slot 0 (the root) and slots 1 to 4 (the four buttons) are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 5);
        sViewsWithIds.put(R.id.centerPanel, 6);
        sViewsWithIds.put(R.id.pixelGrid, 7);
        sViewsWithIds.put(R.id.brushContour, 8);
        sViewsWithIds.put(R.id.layerListContainer, 9);
        sViewsWithIds.put(R.id.bottomPanel, 10);
    }

    public final SlidingConstraintLayout rootLayout;

    public final View.OnClickListener eraserClickListener;
    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener pauseClickListener;
    public final View.OnClickListener layersClickListener;

    public EditBinding2(DataBindingComponent bindingComponent, View root) {
        // Eleven slots are collected before delegating; the array is indexed by the numbers used
        // in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private EditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the parent constructor expects; if the view at that
        // slot has another type, construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (FrameLayout) bindings[10]
                , (BrushContour) bindings[8]
                , (FrameLayout) bindings[6]
                , (ImageButton) bindings[3]
                , (FrameLayout) bindings[9]
                , (ImageButton) bindings[2]
                , (PixelGridView) bindings[7]
                , (ImageButton) bindings[4]
                , (ConstraintLayout) bindings[5]
        );
        // The tags used to locate these views are cleared once the views have been found.
        this.toolButton.setTag(null);
        this.undoButton.setTag(null);
        this.redoButton.setTag(null);
        this.rootLayout = (SlidingConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gridButton.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag, so the library
        // can later return it for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries the key that onItemClick switches on: 1 pause, 2 layers, 3 eraser,
        // 4 save; the listeners are created once and reused on every rebind.
        eraserClickListener = new ItemClickListener(this, 3);
        saveClickListener = new ItemClickListener(this, 4);
        pauseClickListener = new ItemClickListener(this, 1);
        layersClickListener = new ItemClickListener(this, 2);
        // Must come last: it replaces the initial -1 with the full-rebind bit, so the first
        // executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending presenter bit, since a full rebind
            // covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, presenter or full rebind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, then acted on outside it; a setPresenter
        // call during the pass sets its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 marks a full rebind: the click listeners are attached only then
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairing as written: toolButton pauses, undoButton toggles the eraser, redoButton
            // toggles the layer list and gridButton saves.
            this.toolButton.setOnClickListener(this.pauseClickListener);
            this.undoButton.setOnClickListener(this.eraserClickListener);
            this.redoButton.setOnClickListener(this.layersClickListener);
            this.gridButton.setOnClickListener(this.saveClickListener);
        }
    }

    @Override
    public final void onItemClick(int key, View v) {
        switch (key) {
            case 1: {
                EditPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Requests the pause screen in CONTAINER1; the route reaches FragmentRoute
                    // subscribers of the default EventBus.
                    EventBus.getDefault().post(new FragmentRoute(PauseFragment.class, FragmentContainerName.CONTAINER1));
                }
                break;
            }
            case 2: {
                EditPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // toggles the layer list between opened and closed
                    EditPresenter.LayerListState opened = EditPresenter.LayerListState.OPENED;
                    EditPresenter.LayerListState newState;
                    // Example: OPENED becomes CLOSED, the button gets CLOSED.iconRes and a
                    // HideLayerListEvent is posted; any other state, CLOSED included, becomes
                    // OPENED and posts ShowLayerListEvent.
                    if (presenter.layerListState == opened) {
                        newState = EditPresenter.LayerListState.CLOSED;
                    } else {
                        newState = opened;
                    }
                    presenter.layerListState = newState;
                    // The icon is updated from the new state's own iconRes before the event is
                    // posted.
                    presenter.getViewState().setLayersBtnIcon(newState.iconRes);
                    EventBus.getDefault().post(presenter.layerListState == opened
                            ? new ShowLayerListEvent() : new HideLayerListEvent());
                }
                break;
            }
            case 3: {
                EditPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                // the eraser can only be toggled while there are layers
                if (presenterJavaLangObjectNull && !presenter.project.layers.isEmpty()) {
                    // Flips isBrushShown and keeps the new value; for example, false becomes true,
                    // so the active eraser icon is shown and the bottom panel switches to
                    // EraserBottomFragment, while true becomes false and restores
                    // MainBottomFragment.
                    boolean eraserMode = presenter.isBrushShown = !presenter.isBrushShown;
                    presenter.getViewState().setEraserBtnIcon(eraserMode ? R.drawable.ic_eraser_active : R.drawable.ic_eraser_inactive);
                    presenter.getViewState().setBottomPanel(presenter.isBrushShown
                            ? EraserBottomFragment.class : MainBottomFragment.class);
                }
                break;
            }
            case 4: {
                EditPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Save opens in the MAIN container, while pause uses CONTAINER1.
                    EventBus.getDefault().post(new FragmentRoute(SaveFragment.class, FragmentContainerName.MAIN));
                }
                break;
            }
        }
    }

    // 0x1: presenter changed, 0x2: full rebind; -1 until the first full rebind is requested
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setPresenter(EditPresenter Presenter) {
        // The presenter is assigned before the flag is set, so a pass triggered by the flag sees
        // it; executeBindings ignores bit 0x1, so this rebind only clears the flag, and clicks
        // pick up the presenter when they read it.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 is the same id that setVariable accepts for the presenter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /** Sets a layout variable by its BR id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller the layout has no such variable; a value
        // of another type fails the cast.
        if (variableId == 9) {
            setPresenter((EditPresenter) variable);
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
