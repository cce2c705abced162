/*
 * Drives the layer list view from the editor's LayerStack model. Row callbacks change the model
 * through runOnGlThread and then post view updates back through mainHandler, while EventBus events
 * show, refresh or hide the list. selectedIndex mirrors the selected layer's index and is the row
 * the context menu actions work on. onFirstViewAttach registers the EventBus subscription and the
 * model listener, and onDestroy removes them.
 */
package app.layerlist;

import android.graphics.Bitmap;

import app.binding.EditorPresenter;
import com.apps.abstracta.helpers.SavedImagesStorage;
import app.layerlist.events.HideLayerListEvent;
import app.layerlist.events.ShowLayerListEvent;
import app.layerlist.events.UpdateLayerListEvent;
import com.app.core.layers.LayerBase;
import app.messages.base.Message;
import app.messages.base.MessageDispatcher;
import app.messages.base.MessageListener;
import app.navigation.ScreenBase;
import app.resources2.EditorTool;
import app.texture.layers.LayerStack;
import app.core.events.ui.ShowToastEvent;

import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.abstracta.effects.glitch.GlitchHelper;
import com.norvero.abstracta.effects.glitch.GlitchParams;
import com.norvero.abstracta.effects.glitch.GlitchSet;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import moxy.MvpPresenter;

public class LayerListPresenter extends MvpPresenter<LayerListView>
        implements LayerListItemListener, MessageListener, EditorTool.ItemChooser {
    /**
     * Taken from documentState in the constructor and cast to LayerStack wherever layers or the
     * selected layer are read.
     */
    public EditorTool model;
    public EditorPresenter app = App.appRoot.editorPresenter();
    public boolean visible = false;
    /**
     * -1 when no layer is selected.
     */
    public int selectedIndex = -1;
    /**
     * hideContextMenus sends a hide command only for a menu whose flag is set, then clears that
     * flag.
     */
    public boolean addMenuPending = false;
    public boolean itemMenuPending = false;
    public SavedImagesStorage history = App.component.getSavedImagesStorage();

    public LayerListPresenter() {
        model = app.documentState;
    }

    /**
     * Undoes both registrations made in onFirstViewAttach: the EventBus subscription and the model listener.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        ((LayerStack) model).listeners.remove(this);
    }

    @Override
    public void onFirstViewAttach() {
        // The view starts hidden until loadLayerList runs.
        getViewState().hideLayerList();
        EventBus.getDefault().register(this);
        model.setListener(this);
    }

    @Override
    public void onItemChosen(LayerBase item) {
        // The previously selected row is updated first: with selectedIndex 2 and a chosen item at
        // index 5, rows 2 and then 5 are updated and selectedIndex becomes 5. A null item only
        // clears selectedIndex.
        if (selectedIndex != -1) {
            getViewState().updateLayerItem(selectedIndex);
        }
        if (item == null) {
            selectedIndex = -1;
        } else {
            selectedIndex = item.selectedIndex;
            getViewState().updateLayerItem(selectedIndex);
        }
    }

    public void refreshSelection(int selectedIndexNew, int selectedIndexOld)
    {
        getViewState().refreshLayerItem(selectedIndexNew);
        getViewState().updateLayerItem(selectedIndexOld);
    }

    public void selectAndRefresh(int position, int selectedIndexOld)
    {
        // Called on the GL thread from startDrag; the view updates for both rows are then posted
        // to mainHandler.
        model.selectItem(position);
        app.mainHandler.post(() -> refreshSelection(position, selectedIndexOld));
    }

    public final void loadLayerList() {
        visible = true;
        hideContextMenus();

        // An empty stack and a stack with no selected layer both give -1.
        selectedIndex = (((LayerStack) model).layers.isEmpty() || ((LayerStack) model).selectedLayer == null)
                ? -1
                : ((LayerStack) model).selectedLayer.selectedIndex;

        // Passes the model's own layers list rather than a copy.
        getViewState().showLayerList(((LayerStack) model).layers);
    }

    // LayerListItemListener

    @Override
    public void startDrag(int position) {
        // The drag starts in the view at once, and the selection changes only when needed. With no
        // selected layer the row is selected; with another row selected, both rows are refreshed
        // after selecting; dragging the row that is already selected changes nothing.
        getViewState().startDrag(position);

        LayerBase selectedLayer = ((LayerStack) model).selectedLayer;
        if (selectedLayer == null) {
            app.runOnGlThread(() -> model.selectItem(position));
            app.glView.requestRender();
        } else if (selectedLayer.selectedIndex != position) {
            int selectedIndexOld = selectedLayer.selectedIndex;
            app.runOnGlThread(() -> selectAndRefresh(position, selectedIndexOld));
            app.glView.requestRender();
        }
    }

    @Override
    public void moveItem(int from, int to) {
        LayerStack layerStack = (LayerStack) model;
        List<LayerBase> layers = layerStack.layers;
        // Keeps the model in the same order as the adapter: layers A,B,C moved from 0 to 2 become
        // B,C,A.
        layers.add(to, layers.remove(from));
        layerStack.notifyLayersChanged();
    }

    @Override
    public void finishDrag() {
        app.runOnGlThread(() -> model.finishGesture());
        app.glView.requestRender();
    }

    @Override
    public void selectItem(int position) {
        LayerStack layerStack = (LayerStack) model;
        // With nothing selected (every layer hidden), tapping a hidden layer only selects it.
        if (layerStack.selectedLayer == null
                && !layerStack.layers.get(position).enabled) {
            app.runOnGlThread(() -> model.selectItem(position));
            app.glView.requestRender();
            return;
        }
        LayerBase selectedLayer = ((LayerStack) model).selectedLayer;
        int selectedIndexOld = selectedLayer.selectedIndex;
        // Tapping the selected row again opens its context menu, while tapping any other row
        // selects that row instead.
        if (selectedIndexOld == position) {
            GlitchParams params = (GlitchParams) selectedLayer.effects.get("glitchEffect");
            // Only a layer whose glitch params are set is checked against the glitchHelper lookup,
            // which is keyed by set and then by number.
            if (params.getParams() != null) {
                GlitchHelper glitchHelper = app.glitchHelper;
                GlitchSet set = params.getSet();
                // a locked glitch gets no context menu
                if (glitchHelper.effectsBySet.get(set).get(params.getNumber()).visibility.getValue().booleanValue()) {
                    return;
                }
            }
            // Marked so that hideContextMenus knows to close this menu.
            itemMenuPending = true;
            getViewState().showLayerItemContextMenu(position);
        } else {
            // reorderLayerItems(position, old) selects position on the GL thread, then updates the
            // old row and the new row through mainHandler.
            app.runOnGlThread(() -> reorderLayerItems(position, selectedIndexOld));
            app.glView.requestRender();
        }
    }

    public void reorderLayerItems(int fromPosition, int toPosition)
    {
        model.selectItem(fromPosition);
        app.mainHandler.post(() -> updateLayerItemPair(toPosition, fromPosition));
    }

    public void updateLayerItemPair(int i, int j) {
        getViewState().updateLayerItem(i);
        getViewState().updateLayerItem(j);
    }

    // MessageListener

    @Override
    public void onMessage(Message msg) {
        MessageDispatcher.dispatch(this, msg);
    }

    // Message handlers

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLayerListEvent(UpdateLayerListEvent msg) {
        if (!visible) {
            return;
        }
        loadLayerList();
        // After reloading, the list scrolls to the selected row; with no selection, that index is
        // -1.
        getViewState().scrollToPosition(selectedIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideLayerListEvent(HideLayerListEvent msg) {
        visible = false;
        getViewState().hideLayerList();
    }

    /**
     * Sticky, so a ShowLayerListEvent posted before registration still arrives once registered; it
     * is then removed so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowLayerListEvent(ShowLayerListEvent msg) {
        loadLayerList();
        EventBus.getDefault().removeStickyEvent(msg);
    }

    // Context menu

    public void hideContextMenus() {
        if (addMenuPending) {
            addMenuPending = false;
            getViewState().setAddBtnContextMenuVisible(false);
        }
        if (itemMenuPending) {
            itemMenuPending = false;
            getViewState().hideLayerItemContextMenu();
        }
    }

    public void copySelectedItem() {
        // duplicateItem runs on the calling thread, and the new item is then inserted into the
        // view at its own selectedIndex through mainHandler.
        LayerBase item = model.duplicateItem(selectedIndex);
        app.mainHandler.post(() -> insertLayerItemOnUi(item));
    }

    public void hideSelectedItem() {
        model.hideItem(selectedIndex);
    }

    public void insertLayerItemOnUi(LayerBase item) {
        getViewState().insertLayerItem(item, item.selectedIndex);
    }

    public void removeSelectedLayer() {
        getViewState().removeLayerItem(selectedIndex);
    }

    public void saveSelectedBitmap() {
        if (((LayerStack) model).selectedLayer != null) {
            Bitmap b = ((LayerStack) model).selectedLayer.getBitmap();
            if (b != null) {
                history.save(b);
                EventBus.getDefault().post(new ShowToastEvent(R.string.saved));
            }
        }
        // ScreenBase is posted whether or not a bitmap was saved.
        EventBus.getDefault().post(new ScreenBase());
    }

    public void deleteSelectedItem()
    {
        app.mainHandler.post(this::removeSelectedLayer);
        model.removeItem(selectedIndex);
    }

    public void mergeSelectedItem()
    {
        // Follows the same order as deleteSelectedItem: the row removal is posted first, and
        // mergeItem then runs on the calling thread.
        app.mainHandler.post(this::removeSelectedOnUi);
        model.mergeItem(selectedIndex);
    }

    public void removeSelectedOnUi() {
        getViewState().removeLayerItem(selectedIndex);
    }
}
