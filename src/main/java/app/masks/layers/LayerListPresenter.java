/*
 * Keeps selectedIndex, listShown and the two menu flags as state shared between callbacks, and
 * reads the live selection straight from the stack cast to LayerStack. onFirstViewAttach sets this
 * as the model's listener, and onDestroy removes it from the stack's listeners. Queued GL work
 * reads fields when it runs, and row updates go back through runOnMainThread before reaching h.
 */
package app.masks.layers;

import android.os.Bundle;

import app.di.modules.DaggerAppComponent;
import com.app.core.layers.LayerBase;
import app.messages.base.Message;
import app.messages.base.MessageListener;
import app.resources2.AppContainer;
import app.resources2.EditorHost;
import app.resources2.EditorTool;
import app.resources2.LibraryItemRepository;
import app.texture.layers.LayerStack;
import app.ui.ScreenType;

import com.norvero.core.ui.imageSelectionScreen.ImageSource;

import java.util.List;

/**
 * Presenter for the layer list. It reacts to row callbacks and messages, changes the layer stack,
 * and updates the list through h. Model changes run through runOnGlThread, and each action then
 * invalidates the view.
 */
public class LayerListPresenter extends c.c.a.d<LayerListView> implements LayerItemCallbacks, MessageListener, EditorTool.ItemChooser {

    public EditorTool layerModel;
    public EditorHost appModel;
    public LibraryItemRepository imageSourceBridge;
    /**
     * Set and cleared by the list messages; updateLayerItems refreshes only while it is true.
     */
    public boolean listShown = false;
    // Index of the selected layer
    public int selectedIndex = -1;
    /**
     * These flags let hideMenus send a hide call only for a menu marked open.
     */
    public boolean addMenuShown = false;
    public boolean itemMenuShown = false;

    public LayerListPresenter() {
        appModel = ((DaggerAppComponent) AppContainer.appComponent).getApp();
        layerModel = appModel.getTouchController();
        imageSourceBridge = appModel.getTools();
    }

    @Override
    public void onFirstViewAttach() {
        layerModel.setListener(this);
    }

    /**
     * Runs hideItem for the selected index on the GL thread and requests a redraw; the lambda
     * reads selectedIndex when it runs, not when queued.
     */
    public void duplicateSelectedItem() {
        hideMenus();
        appModel.runOnGlThread(() -> layerModel.hideItem(selectedIndex));
        appModel.invalidateView();
    }

    /**
     * Runs duplicateItem for the selected index on the GL thread, then inserts the returned layer
     * as a row at that layer's own selectedIndex.
     */
    public void refreshSelectedItem() {
        hideMenus();
        appModel.runOnGlThread(() -> {
            // The item is read on the GL thread, and the view update then goes to the main
            // thread.
            LayerBase item = layerModel.duplicateItem(selectedIndex);
            appModel.runOnMainThread(() -> showItemInfo(item));
        });
        appModel.invalidateView();
    }

    public void deleteSelectedItem() {
        hideMenus();
        // The row removal is queued for the main thread before mergeItem runs; both read
        // selectedIndex at the moment each one runs.
        appModel.runOnGlThread(() -> {
            appModel.runOnMainThread(this::deleteLayerItemView);
            layerModel.mergeItem(selectedIndex);
        });
        appModel.invalidateView();
    }

    public void deleteSelectedItemUndo() {
        hideMenus();
        appModel.runOnGlThread(() -> {
            appModel.runOnMainThread(this::removeSelectedLayerItemView);
            layerModel.selectItem(selectedIndex);
        });
        appModel.invalidateView();
    }

    /**
     * Tapping the row the stack already has selected opens its context menu, except on row 0. Any
     * other row is selected on the GL thread, and then both rows are redrawn: with row 2 selected,
     * tapping row 5 updates rows 2 and 5.
     */
    @Override
    public void selectItem(int index) {
        if (((LayerStack) layerModel).selectedLayer.selectedIndex == index) {
            if (index != 0) {
                itemMenuShown = true;
                h.showLayerItemContextMenu(index);
            }
        } else {
            // Read before the GL task is queued, so the row redrawn later is the one selected at
            // tap time.
            final int prevIndex = ((LayerStack) layerModel).selectedLayer.selectedIndex;
            appModel.runOnGlThread(() -> {
                layerModel.animateAfterLoad(index);
                appModel.runOnMainThread(() -> {
                    onItemsSwapped(prevIndex, index);
                });
            });
            appModel.invalidateView();
        }
    }

    public void showItemInfo(LayerBase item) {
        h.insertLayerItem(item, item.selectedIndex);
    }

    public void showAddMenu() {
        addMenuShown = true;
        h.setAddBtnContextMenuVisible(true);
    }

    /**
     * A long press starts a drag at once; if the row is not the selected one it is also selected,
     * and then onMoveFinished refreshes the new row and updates the old.
     */
    @Override
    public void showItemMenu(int index) {
        h.startDrag(index);

        if (((LayerStack) layerModel).selectedLayer.selectedIndex != index) {
            final int prevIndex = ((LayerStack) layerModel).selectedLayer.selectedIndex;
            appModel.runOnGlThread(() -> {
                layerModel.animateAfterLoad(index);
                appModel.runOnMainThread(() -> {
                    onMoveFinished(index, prevIndex);
                });
            });
            appModel.invalidateView();
        }
    }

    public void onItemsSwapped(int i, int j) {
        h.updateLayerItem(i);
        h.updateLayerItem(j);
    }

    public void onMoveFinished(int a, int b) {
        h.refreshLayerItem(a);
        h.updateLayerItem(b);
    }

    public void deleteLayerItemView() {
        h.removeLayerItem(selectedIndex);
    }

    public void removeSelectedLayerItemView() {
        h.removeLayerItem(selectedIndex);
    }

    /**
     * Each hide call reaches h only when its flag is set, so repeated calls send nothing extra.
     */
    public void hideMenus() {
        if (addMenuShown) {
            addMenuShown = false;
            h.setAddBtnContextMenuVisible(false);
        }
        if (itemMenuShown) {
            itemMenuShown = false;
            h.hideLayerItemContextMenu();
        }
    }

    /**
     * Reorders directly on the calling thread, not through runOnGlThread: with [A, B, C, D],
     * moveItem(0, 2) removes A and inserts it at 2, giving [B, C, A, D]. An index out of range
     * throws before onLayerOrderChanged runs.
     */
    @Override
    public void moveItem(int a, int b) {
        LayerStack stack = (LayerStack) layerModel;
        List<LayerBase> layers = stack.layers;
        layers.add(b, layers.remove(a));
        stack.onLayerOrderChanged();
    }

    @Override
    public void onAddClick() {
        appModel.runOnGlThread(() -> layerModel.finishGesture());
        appModel.invalidateView();
    }

    @Override
    public void onDestroy() {
        ((LayerStack) layerModel).listeners.remove(this);
    }

    @Override
    public void onMessage(Message m) {
        switch (m.name) {
            case "showLayerList":
                listShown = true;
                hideMenus();
                // The view receives the stack's own list object, the one moveItem reorders.
                selectedIndex = ((LayerStack) appModel.getTouchController()).selectedLayer.selectedIndex;
                h.showLayerList(((LayerStack) appModel.getTouchController()).layers);
                break;
            case "hideLayerList":
                listShown = false;
                h.hideLayerList();
                break;
            case "updateLayerItems":
                if (listShown) {
                    h.refresh();
                }
                break;
        }
    }

    /**
     * Hides the list and builds gallery image-selection arguments before checking
     * imageSourceBridge.
     */
    public void openGallery() {
        h.hideLayerList();
        LibraryItemRepository imageSourceBridge = this.imageSourceBridge;
        ScreenType screen = ScreenType.IMAGE_SELECTION;
        createImageSelectionArgs(ImageSource.GALLERY);
        // Fails when no image source bridge is available
        if (imageSourceBridge == null) {
            throw null;
        }
    }

    public void openUnsplash() {
        h.hideLayerList();
        LibraryItemRepository imageSourceBridge = this.imageSourceBridge;
        ScreenType screen = ScreenType.IMAGE_SELECTION;
        createImageSelectionArgs(ImageSource.UNSPLASH);
        if (imageSourceBridge == null) {
            throw null;
        }
    }

    public void openUnsplashSearch() {
        h.hideLayerList();
        LibraryItemRepository imageSourceBridge = this.imageSourceBridge;
        ScreenType screen = ScreenType.STOCK_IMAGES;
        if (imageSourceBridge == null) {
            throw null;
        }
    }

    /**
     * The target screen gets the source under imageSource, a back button, and no bottom panel,
     * controls panel or settings.
     */
    public Bundle createImageSelectionArgs(ImageSource source) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("imageSource", source);
        bundle.putBoolean("showBackBtn", true);
        bundle.putBoolean("showBottomPanel", false);
        bundle.putBoolean("showControlsPanel", false);
        bundle.putBoolean("showSettings", false);
        return bundle;
    }

    /**
     * Redraws the old selected row unless it is -1, then records and redraws the chosen one:
     * moving from 3 to 1 updates rows 3 and 1.
     */
    @Override
    public void onItemChosen(LayerBase item) {
        if (selectedIndex != -1) {
            h.updateLayerItem(selectedIndex);
        }
        selectedIndex = item.selectedIndex;
        h.updateLayerItem(selectedIndex);
    }
}
