/*
 * Drives the eraser's mask panel. It builds the list of mask sets for the view, binds to the
 * eraser parameters of the selected layer, and mirrors their mask undo and redo stacks onto the
 * view's buttons. Rendering work, such as releasing textures, drawing strokes and showing or
 * hiding other layers, is posted to the GL thread through the host. Updates to the view that come
 * from history callbacks are posted to the main thread. The eraserParams field is the shared
 * binding: onFirstViewAttach and onEraserLoaded replace it, and the panel actions read it.
 */
package app.masks.eraser;

import app.callback.TextureConsumer;
import com.bumptech.glide.Glide;
import com.norvero.abstracta.App;
import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.core.ui.editTextScreen.EditTextScreenFragment;
import app.navigation.FragmentRoute;
import app.layerlist.events.UpdateLayerListEvent;
import app.effects.eraser.EraserRenderer;
import com.app.core.events.ui.ShowFragmentEvent;
import app.gl.Texture;
import com.app.core.layers.LayerBase;
import app.masks.MaskBitmapTarget;
import app.masks.MaskItem;
import app.masks.MaskLibrary;
import app.messages.SetBottomPanelMessage;
import app.messages.base.Message;
import app.messages.base.MessageListener;
import app.messages.base.SimpleMessage;
import app.binding.FragmentNavigator;
import app.masks.panel.model.ExpandItem;
import app.masks.panel.model.FoldItem;
import app.masks.panel.model.ListItem;
import app.resources2.EditorHost;
import app.resources2.EditorTool;
import com.norvero.abstracta.R;
import app.texture.layers.LayerStack;
import moxy.MvpPresenter;

import com.norvero.core.effects.eraserEffect.EraserParams;
import com.norvero.core.masks.MaskSet;
import com.norvero.core.ui.eraserBottomPanel.EraserBottomFragment;
import com.norvero.core.ui.masksBottomPanel.models.ItemLocation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EraserPresenter extends MvpPresenter<MasksView> implements MessageListener, EraserParams.MaskHistoryListener {
    /**
     * Kept in a final field so that onDestroy removes the very instance that was registered. A new method
     * reference would be a different object.
     */
    public final EditorTool.ItemChooser itemChooser = this::onEraserLoaded;
    /**
     * Supplies the masks for each set. A later unlockAll on it is followed by a view refresh.
     */
    public MaskLibrary maskLibrary = new MaskLibrary();
    /**
     * Read from the application root when the presenter is constructed, so the editor presenter
     * must exist by then.
     */
    public EditorHost host = App.appRoot.editorPresenter();
    /**
     * Field initializers run in order, so host is already set when this line and the
     * touch-controller line read it.
     */
    public EraserRenderer eraserEffectCache = (EraserRenderer) host.getToolbarState().effects.get("eraserEffect");
    /**
     * Null until onFirstViewAttach binds it. Listener removal and the texture actions read it
     * afterwards.
     */
    public EraserParams eraserParams;
    /**
     * The touch controller, cast to LayerStack wherever the selected layer or its listener list is
     * needed.
     */
    public EditorTool mainPresenter = host.getTouchController();
    /**
     * Set once the text-mask entry is chosen. onDestroy then skips host.refresh().
     */
    public boolean textMaskSelected = false;

    @Override
    public void onFirstViewAttach() {
        // prepare data
        final MaskSet textMaskSet = MaskSet.TEXT;
        List<ListItem> items = new ArrayList<>();
        // One expandable entry per mask set. The text set is left out when the host has no
        // settings; otherwise it appears as a single entry with its own icon instead of a list of
        // masks.
        for (MaskSet maskSet : MaskSet.values()) {
            if (maskSet == textMaskSet && host.getSettings() == null) continue;
            if (maskSet != textMaskSet) {
                List<app.masks.panel.model.MaskItem> maskItems = new ArrayList<>();
                List<MaskItem> masks = maskLibrary.masksBySet.get(maskSet);
                int index = 0;
                // Row position within a set. With three masks, indices 0, 1 and 2 become START,
                // MIDDLE and END. With one mask, index 0 is both first and last and gets START,
                // because that test comes first.
                int maxIndex = masks.size() - 1;
                for (MaskItem mask : masks) {
                    maskItems.add(new app.masks.panel.model.MaskItem(
                            mask,
                            index == 0 ? ItemLocation.START : index == maxIndex ? ItemLocation.END : ItemLocation.MIDDLE,
                            index
                    ));
                    index++;
                }
                items.add(new ExpandItem(maskSet, maskItems));
            } else {
                items.add(new ExpandItem(R.drawable.your_text, maskSet));
            }
        }
        getViewState().setItems(items);

        // bind to the eraser params of the selected layer
        EraserParams eraserParams = (EraserParams) ((LayerStack) mainPresenter).selectedLayer.effects.get("eraserEffect");
        // Stops listening to any previously bound params before subscribing, so history callbacks
        // come from one layer only.
        if (this.eraserParams != null) this.eraserParams.getMaskUndoRedo().remove(this);
        eraserParams.getMaskUndoRedo().add(this);
        // Show-other-layers is set to true before the view flag and the GL task below read it
        // back.
        eraserParams.setShowOtherLayers(true);
        getViewState().setAddDeleteButtonsVisible(false);
        // The undo/redo pair is shown when either stack has entries, and each button is active
        // only for a non-empty stack. Example: two undo entries and an empty redo stack give a
        // visible pair, an active undo and an inactive redo.
        getViewState().setUndoRedoVisible(!eraserParams.getMaskUndo().isEmpty() || !eraserParams.getMaskRedo().isEmpty());
        getViewState().setUndoButtonActive(!eraserParams.getMaskUndo().isEmpty());
        getViewState().setRedoButtonActive(!eraserParams.getMaskRedo().isEmpty());
        getViewState().setAllLayersVisibleMode(eraserParams.isShowOtherLayers());
        // Copied to a local because the lambda runs later on the GL thread and needs an
        // effectively final value.
        boolean showOtherLayers = eraserParams.isShowOtherLayers();
        // Showing or hiding the other layers touches GL state, so it is posted to the GL thread;
        // invalidateView then asks for a redraw.
        host.runOnGlThread(() -> {
            if (showOtherLayers) {
                mainPresenter.showAllItems();
            } else {
                mainPresenter.hideOtherItems();
            }
        });
        host.invalidateView();
        // The view is updated from the local first; the field is replaced last.
        this.eraserParams = eraserParams;

        // If a mask texture is already placed on this layer, the add/delete buttons show again,
        // overriding the false set above.
        if (eraserParams.getMaskTexture() != null) getViewState().setAddDeleteButtonsVisible(true);
        // Registers the chooser, so choosing another layer rebinds through onEraserLoaded.
        mainPresenter.setListener(itemChooser);
    }

    /**
     * Repeats the binding steps of onFirstViewAttach for a newly chosen layer. Keep the two in step.
     */
    public final void onEraserLoaded(LayerBase layer) {
        EraserParams eraserParams = (EraserParams) layer.effects.get("eraserEffect");
        if (this.eraserParams != null) this.eraserParams.getMaskUndoRedo().remove(this);
        eraserParams.getMaskUndoRedo().add(this);
        eraserParams.setShowOtherLayers(true);
        getViewState().setAddDeleteButtonsVisible(false);
        getViewState().setUndoRedoVisible(!eraserParams.getMaskUndo().isEmpty() || !eraserParams.getMaskRedo().isEmpty());
        getViewState().setUndoButtonActive(!eraserParams.getMaskUndo().isEmpty());
        getViewState().setRedoButtonActive(!eraserParams.getMaskRedo().isEmpty());
        getViewState().setAllLayersVisibleMode(eraserParams.isShowOtherLayers());
        boolean showOtherLayers = eraserParams.isShowOtherLayers();
        host.runOnGlThread(() -> {
            if (showOtherLayers) {
                mainPresenter.showAllItems();
            } else {
                mainPresenter.hideOtherItems();
            }
        });
        host.invalidateView();
        this.eraserParams = eraserParams;
    }

    @Override
    public void onMaskUndoChanged(EraserParams params) {
        // The history callback only posts the button update to the main thread through the host.
        host.runOnMainThread(() -> updateUndoFromParams(params));
    }

    @Override
    public void onMaskRedoChanged(EraserParams params) {
        host.runOnMainThread(() -> updateButtonsFromParams(params));
    }

    /**
     * The redo button is active exactly when the redo stack is non-empty; undo is handled the same
     * way below.
     */
    public void updateButtonsFromParams(EraserParams params) {
        getViewState().setRedoButtonActive(!params.getMaskRedo().isEmpty());
    }

    public void updateUndoFromParams(EraserParams params) {
        getViewState().setUndoButtonActive(!params.getMaskUndo().isEmpty());
    }

    /**
     * Places a new mask texture on the selected layer's params. Any previous texture is released
     * on the GL thread, and the add/delete buttons are then shown on the main thread. The params
     * are looked up from the touch controller rather than taken from the eraserParams field.
     */
    public void setMaskTexture(Texture texture) {
        EraserParams params = (EraserParams) ((LayerStack) host.getTouchController()).selectedLayer.effects.get("eraserEffect");
        if (params.getMaskTexture() != null) {
            // Captured before the put below replaces the texture, so the GL task releases the old
            // one and not the new one.
            Texture old = params.getMaskTexture();
            host.runOnGlThread(() -> {
                old.release();
            });
        }
        params.values.put(EraserParams.Param.MASK_TEXTURE, texture);
        host.invalidateView();
        host.runOnMainThread(this::showTextureMask);
    }

    /**
     * Does nothing unless a texture is placed. Otherwise it applies the texture as a stroke on the
     * GL thread and shows the undo/redo pair.
     */
    public void applyTextureMask() {
        // Copied to a local so the GL task uses the params bound now, even if a layer change
        // replaces the field before the task runs.
        EraserParams eraserParams = this.eraserParams;
        if (eraserParams.getMaskTexture() != null) {
            host.runOnGlThread(() -> {
                applyTextureMaskAction(eraserParams);
            });
            host.invalidateView();
            getViewState().setUndoRedoVisible(true);
        }
    }

    /**
     * Discards a placed texture without applying it and hides the add/delete buttons.
     */
    public void cancelTextureMask() {
        if (eraserParams.getMaskTexture() != null) {
            // Release and the clearing of texture and position run together on the GL thread. The
            // task reads the eraserParams field when it runs, not when it is posted.
            host.runOnGlThread(() -> {
                eraserParams.getMaskTexture().release();
                eraserParams.setMaskTexture(null);
                eraserParams.setMaskPosition(null);
            });
            host.invalidateView();
            getViewState().setAddDeleteButtonsVisible(false);
        }
    }

    public void showTextureMask() {
        getViewState().setAddDeleteButtonsVisible(true);
    }

    /**
     * Tears down in this order: refresh the host unless the text-mask flow was opened, stop
     * listening to mask history, remove the layer chooser, and release any unapplied mask texture
     * on the GL thread.
     */
    @Override
    public void onDestroy() {
        if (!textMaskSelected) host.refresh();
        eraserParams.getMaskUndoRedo().remove(this);
        ((LayerStack) mainPresenter).listeners.remove(itemChooser);
        if (eraserParams.getMaskTexture() != null) {
            host.runOnGlThread(() -> {
                eraserParams.getMaskTexture().release();
                eraserParams.setMaskTexture(null);
            });
            host.invalidateView();
        }
    }

    @Override
    public void onMessage(Message message) {
        // Only the "unlock_all" message is acted on; other messages are ignored.
        if ("unlock_all".equals(message.name)) {
            maskLibrary.unlockAll();
            getViewState().refresh();
        }
    }

    /**
     * The selected layer's params are looked up at call time. Setting the action and drawing the
     * stroke both happen inside one GL task.
     */
    public final void applyAction(EraserParams.Action action) {
        EraserParams params =
                (EraserParams) ((LayerStack) host.getTouchController()).selectedLayer.effects.get("eraserEffect");
        host.runOnGlThread(() -> {
            params.setAction(action);
            eraserEffectCache.drawStroke(params);
        });
        host.invalidateView();
    }

    /**
     * Runs on the GL thread: applyTextureMask posts it through runOnGlThread.
     */
    public void applyTextureMaskAction(EraserParams params) {
        // Sets the action through the values map, then draws with the same params.
        params.values.put(EraserParams.Param.ACTION, EraserParams.Action.APPLY_TEXTURE_MASK);
        eraserEffectCache.drawStroke(params);
    }

    /**
     * Handles a row click by its type. A MASK row loads that mask or opens the shop, a FOLD row
     * collapses a set, and an EXPAND row expands a set or opens the text editor.
     */
    public void onItemClicked(ListItem listItem, int position) {
        switch (listItem.getType()) {
            case MASK:
                MaskItem maskItem = ((app.masks.panel.model.MaskItem) listItem).mask;
                if (maskItem.locked) {
                    // A locked mask opens the shop.
                    ((FragmentNavigator) host.getTools()).openShop();
                } else {
                    MaskLibrary maskLibrary = this.maskLibrary;
                    TextureConsumer callback = this::setMaskTexture;
                    // Glide loads the image as a bitmap into MaskBitmapTarget, which is given
                    // setMaskTexture as its texture callback.
                    Glide.with(maskLibrary.ctx).asBitmap().load(maskItem.maskUrl).into(new MaskBitmapTarget(maskLibrary, callback));
                }
                break;
            case FOLD:
                FoldItem foldItem = (FoldItem) listItem;
                // step 1: convert foldItem to expandItem
                ExpandItem expandItem = new ExpandItem(foldItem.maskSet, foldItem.items);
                // step 2: replace the fold item and its items with expandItem
                int size = foldItem.items.size();
                // The fold row sits right after the masks of its set, so the range starts size
                // rows earlier and spans size + 1 rows. Example: four masks with the fold row at 7
                // replace rows 3 to 7 (five rows) with one ExpandItem.
                getViewState().replaceItemsWithItem(
                        position - size,
                        size + 1,
                        expandItem
                );
                break;
            case EXPAND:
                expandItem = (ExpandItem) listItem;
                if (expandItem.maskSet == MaskSet.TEXT) {
                    textMaskSelected = true;
                    // "Your text" opens the text editor, which makes a text mask.
                    EventBus.getDefault().post(new FragmentRoute(EditTextScreenFragment.class, FragmentContainerName.MAIN));
                } else {
                    // Replaces the single row at position with the set's masks followed by a fold
                    // row, which is the layout FOLD collapses. Example: expanding at 2 with four
                    // masks puts the masks at 2 to 5 and the fold row at 6.
                    foldItem = new FoldItem(expandItem.maskSet, expandItem.items);
                    List<ListItem> list = new ArrayList<>(expandItem.items);
                    list.add(foldItem);
                    getViewState().replaceItemWithItems(position, list);
                }
                break;
        }
    }

    /**
     * Hides the host view, sets EraserBottomFragment as the bottom panel, then posts a
     * ShowFragmentEvent for it.
     */
    public void openMasksPanel() {
        host.setVisible(false);
        host.onMessage(
                new SetBottomPanelMessage(
                        new EraserBottomFragment()
                )
        );
        EventBus.getDefault().post(
                new ShowFragmentEvent(EraserBottomFragment.class)
        );
    }

    /**
     * Flips show-other-layers on the bound params, applies the change on the GL thread, updates
     * the view's toggle, and posts UpdateLayerListEvent for layer-list subscribers.
     */
    public void toggleLayersVisibility() {
        boolean newValue = !eraserParams.isShowOtherLayers();
        eraserParams.setShowOtherLayers(newValue);
        host.runOnGlThread(() -> {
            if (newValue) {
                mainPresenter.showAllItems();
            } else {
                mainPresenter.hideOtherItems();
            }
        });
        host.invalidateView();
        getViewState().setAllLayersVisibleMode(newValue);
        EventBus.getDefault().post(new UpdateLayerListEvent());
    }

    /**
     * Has the same effect as the "unlock_all" message: every mask is unlocked and the view
     * refreshed.
     */
    public void clearAllMasks() {
        maskLibrary.unlockAll();
        getViewState().refresh();
    }
}
