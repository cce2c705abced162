/*
 * Keeps the eraser panel and the selected layer's eraser settings in step. It loads the layer's
 * "eraserEffect" params into the view, writes user changes back, and announces contour radius,
 * type and offset both as router messages and as EventBus events. onFirstViewAttach binds to the
 * selected layer, listens for layer changes through the touch controller, registers with EventBus
 * and enters erase mode; onDestroy reverses these and posts tool-disabled signals. Undo, redo and
 * invert run on the GL thread through applyAction, and undo/redo list callbacks refresh the
 * buttons on the main thread. The active flag means the tool is on, and invertEnabled means the
 * middle panel is shown.
 */
package app.eraser.panel;

import com.norvero.abstracta.App;
import com.app.core.events.BackPressedEvent;
import lib.app.core.events.brush.SetBrushContourAVGColorRadiusEvent;
import lib.app.core.events.brush.SetBrushContourOffsetEvent;
import com.app.core.events.eraser.RadiusValue;
import com.app.core.events.eraser.BrushTypeHolder;
import lib.app.core.events.brush.HideBrushContourEvent;
import lib.app.core.events.brush.ShowBrushContourEvent;
import app.events.eraser.EraserTouchDownEvent;
import com.app.core.events.ui.ShowFragmentEvent;
import app.events.tool.ToolDisabledEvent;
import app.events.tool.ToolEnabledEvent;
import com.app.core.layers.LayerBase;
import app.messages.BrushContourARadiusMessage;
import app.messages.BrushContourOffsetMessage;
import app.messages.BrushContourRadiusMessage;
import app.messages.BrushContourTypeMessage;
import app.messages.SetBottomPanelMessage;
import app.messages.ToolMessages;
import app.messages.base.Message;
import app.messages.base.MessageListener;
import app.layerlist.events.UpdateLayerListEvent;
import app.resources2.DrawableRes;
import app.resources2.EditorHost;
import app.resources2.EditorTool;
import app.texture.layers.LayerStack;

import moxy.MvpPresenter;
import app.support.common.util.display.metrics.DensityUtils;

import com.norvero.core.effects.eraserEffect.EraserParams;
import com.norvero.core.effects.eraserEffect.EraserParams.Action;
import com.norvero.core.effects.eraserEffect.EraserParams.BrushMode;
import com.norvero.core.effects.eraserEffect.EraserParams.BrushType;
import com.norvero.core.effects.eraserEffect.EraserParams.Param;
import com.norvero.core.ui.masksBottomPanel.MasksBottomFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EraserPresenter extends MvpPresenter<EraserPanelView> implements MessageListener, EraserParams.HistoryListener {

    /**
     * Editor host, used to post messages, queue GL work, invalidate the view and reach the toolbar
     * effects.
     */
    public EditorHost router;
    /**
     * Touch controller: it shows or hides the other layers on the GL thread and reports layer
     * changes to brushListener.
     */
    public EditorTool panel;
    /**
     * Params being edited: either the selected layer's eraserEffect entry, or defaultParams when
     * there is none. The field is null until onFirstViewAttach runs, and the setters below write
     * into whichever object it currently holds.
     */
    public EraserParams eraserParams;
    /**
     * Kept in a field so onDestroy can remove this same instance from the LayerStack listeners; a new
     * method reference would not match it.
     */
    public final EditorTool.ItemChooser brushListener = this::onEffectLoaded;

    /**
     * True while the middle panel is shown. setActive sets it, toggleInvert and back press flip
     * it, and an eraser touch down clears it.
     */
    public boolean invertEnabled;

    /**
     * True while the eraser tool is on. Only setActive writes it, and activateMode decides when to
     * call it.
     */
    public boolean active = false;

    //============================== EraserParams
    public EraserParams defaultParams = new EraserParams();

    //============================== presenter
    public EraserPresenter() {
        this.router = App.appRoot.editorPresenter();
        // onFirstViewAttach and onDestroy cast this to LayerStack, so the touch controller must be one.
        this.panel = router.getTouchController();

        invertEnabled = false;
    }

    /**
     * Flips whether the other layers are shown for the current params. The new flag is captured in
     * a local, so the GL task applies the value chosen here even if the params change before it
     * runs. The mode button and the layer list (through UpdateLayerListEvent) then follow.
     */
    public void toggleEffectEnabled() {
        boolean isShowOtherLayers = !eraserParams.isShowOtherLayers();
        eraserParams.setShowOtherLayers(isShowOtherLayers);

        router.runOnGlThread(() -> {
            if (isShowOtherLayers) {
                panel.showAllItems();
            } else {
                panel.hideOtherItems();
            }
        });

        router.invalidateView();
        getViewState().setAllLayersVisibleModeActive(isShowOtherLayers);
        EventBus.getDefault().post(new UpdateLayerListEvent());
    }

    @Override
    public void onFirstViewAttach() {
        // selectedLayer is read once; with no selected layer, the presenter falls back to
        // defaultParams further down.
        LayerBase layer = ((LayerStack) panel).selectedLayer;

        if (layer != null) {
            EraserParams newEraserParams = null;

            // Detach from the previous params first, so their undo/redo changes stop reaching this
            // presenter.
            if (eraserParams != null)
                eraserParams.getUndoRedoListsChangeListeners().remove(this);

            // A layer without an eraserEffect id gets defaultParams and no view sync.
            // defaultParams is never registered for undo/redo callbacks.
            if (!layer.itemIds.contains("eraserEffect")) {

                eraserParams = defaultParams;
            } else {
                newEraserParams = (EraserParams) layer.effects.get("eraserEffect");
                newEraserParams.getUndoRedoListsChangeListeners().add(this);
                // Each load turns show-other-layers on before the view is filled.
                newEraserParams.setShowOtherLayers(true);

                BrushType brushType = newEraserParams.getBrushType();
                BrushMode brushMode = newEraserParams.getBrushMode();

                float opacity = newEraserParams.getOpacity();
                float radius = newEraserParams.getRadius();
                // For MAGIC brushes the hardness slider shows the magic threshold; for other
                // brushes it shows hardness.
                float hardness = brushType == BrushType.MAGIC ? newEraserParams.getMagicBrushThreshold() : newEraserParams.getHardness();
                // Unboxing requires a BRUSH_OFFSET entry to be present in values.
                float offset = (Float) newEraserParams.values.get(Param.BRUSH_OFFSET);

                // For MAGIC, the threshold is rescaled by remap between
                // MIN_INTERVAL..DEFAULT_HARDNESS and 0..1 for the slider. setBrushSize makes the
                // reverse call with the two ranges swapped.
                if (brushType == BrushType.MAGIC) {
                    hardness = DensityUtils.remap(
                            EraserParams.MIN_INTERVAL,
                            EraserParams.DEFAULT_HARDNESS,
                            0,
                            1,
                            hardness
                    );
                }

                // Push every stored value into the view: mode, type, the size, opacity and
                // hardness sliders, the offset, and undo/redo availability based on whether each
                // list is empty.
                getViewState().setBrushMode(brushMode);
                getViewState().setBrushType(brushType);
                getViewState().setBrushSizeSliderValue(radius);
                getViewState().setBrushOpacitySliderValue(opacity);
                getViewState().setHardnessSliderValue(hardness);
                getViewState().setOffsetSliderValue(offset);

                getViewState().setRedoBtnActive(!newEraserParams.getRedo().isEmpty());
                getViewState().setUndoBtnActive(!newEraserParams.getUndo().isEmpty());

                // Of the two setAllLayersVisibleModeActive calls, the view ends with the later
                // one, which uses the params' flag.
                getViewState().setAllLayersVisibleModeActive(true);
                // Buttons are re-enabled only when the tool is off; while the tool is active,
                // setActive keeps them disabled.
                if (!active) {
                    getViewState().setAllBtnsActive(true);
                }
                getViewState().setAllLayersVisibleModeActive(newEraserParams.isShowOtherLayers());

                boolean isShowOtherLayers = newEraserParams.isShowOtherLayers();
                // The flag is captured so the GL task shows or hides layers according to this
                // load, and the view is invalidated afterwards.
                router.runOnGlThread(() -> {
                    if (isShowOtherLayers) {
                        panel.showAllItems();
                    } else {
                        panel.hideOtherItems();
                    }
                });

                router.invalidateView();

                // Assigned before getRadius below, which reads this field, so the contour size
                // comes from the new params.
                eraserParams = newEraserParams;

                // The invert icon reflects the params' modified flag, which invert() toggles.
                getViewState().setInversiaIcon(eraserParams.modified
                        ? DrawableRes.ic_inversia_back
                        : DrawableRes.ic_inversia);

                EventBus eventBus = EventBus.getDefault();

                // Contour area for the magic brush is the stored average-colour radius times 20,
                // never below 1. For example, 0.5 gives 10, while 0.02 gives 0.4 and is raised to
                // 1.
                float magicBrushArea = Math.max(((Float) eraserParams.values.get(Param.MAGIC_BRUSH_AVG_COLOR_RADIUS)) * 20f, 1f);
                // Each contour value goes out twice: once as a router message and once as an
                // EventBus event.
                router.postMessage(new BrushContourRadiusMessage(getRadius()));
                router.postMessage(new BrushContourTypeMessage(brushType));
                router.postMessage(new BrushContourARadiusMessage(magicBrushArea));

                eventBus.post(new RadiusValue(getRadius()));
                eventBus.post(new BrushTypeHolder(brushType));
                eventBus.post(new SetBrushContourAVGColorRadiusEvent(magicBrushArea));
            }
        } else {
            // No selected layer: defaultParams is used and the view is left unchanged.
            eraserParams = defaultParams;
        }

        // brushListener sends later layer changes to onEffectLoaded.
        panel.setListener(brushListener);
        // On a new presenter, active is false, so activateMode turns the tool on and erase mode is
        // stored.
        setEraseMode();

        // EventBus throws when a subscriber registers twice, so every onFirstViewAttach must be paired with onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus eventBus = EventBus.getDefault();

        // These disabled signals are sent even if the tool was already off.
        router.postMessage(ToolMessages.ERASER_DISABLED);
        router.postMessage(ToolMessages.TOOL_DISABLED);

        eventBus.post(new HideBrushContourEvent());
        eventBus.post(new ToolDisabledEvent());

        // Refresh only once the host reports that it is ready.
        if (router.isReady()) {
            router.refresh();
        }

        // Stop undo/redo callbacks from the params last in use, which may be defaultParams.
        eraserParams.getUndoRedoListsChangeListeners().remove(this);
        ((LayerStack) panel).listeners.remove(brushListener);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Repeats the layer-loading part of onFirstViewAttach. A null layer returns before the old params are
     * detached.
     */
    public final void onEffectLoaded(LayerBase layer) {
        if (layer == null) return;
        EraserParams newEraserParams = null;

        if (eraserParams != null)
            eraserParams.getUndoRedoListsChangeListeners().remove(this);

        // In this case the view keeps showing the previous layer's values, because the method
        // returns before any view update.
        if (!layer.itemIds.contains("eraserEffect")) {
            eraserParams = defaultParams;
            return;
        }

        // From here on, the steps match the layer branch of onFirstViewAttach. It does not call
        // setEraseMode or register anything other than the undo/redo listener.
        newEraserParams = (EraserParams) layer.effects.get("eraserEffect");
        newEraserParams.getUndoRedoListsChangeListeners().add(this);
        newEraserParams.setShowOtherLayers(true);

        BrushType brushType = newEraserParams.getBrushType();
        BrushMode brushMode = newEraserParams.getBrushMode();

        float opacity = newEraserParams.getOpacity();
        float radius = newEraserParams.getRadius();
        float hardness = brushType == BrushType.MAGIC ? newEraserParams.getMagicBrushThreshold() : newEraserParams.getHardness();
        float offset = (Float) newEraserParams.values.get(Param.BRUSH_OFFSET);

        // Same threshold rescale for the slider as on first attach.
        if (brushType == BrushType.MAGIC) {
            hardness = DensityUtils.remap(
                    EraserParams.MIN_INTERVAL,
                    EraserParams.DEFAULT_HARDNESS,
                    0,
                    1,
                    hardness
            );
        }

        getViewState().setBrushMode(brushMode);
        getViewState().setBrushType(brushType);
        getViewState().setBrushSizeSliderValue(radius);
        getViewState().setBrushOpacitySliderValue(opacity);
        getViewState().setHardnessSliderValue(hardness);
        getViewState().setOffsetSliderValue(offset);

        getViewState().setRedoBtnActive(!newEraserParams.getRedo().isEmpty());
        getViewState().setUndoBtnActive(!newEraserParams.getUndo().isEmpty());

        getViewState().setAllLayersVisibleModeActive(true);
        if (!active) {
            getViewState().setAllBtnsActive(true);
        }
        getViewState().setAllLayersVisibleModeActive(newEraserParams.isShowOtherLayers());

        boolean isShowOtherLayers = newEraserParams.isShowOtherLayers();
        router.runOnGlThread(() -> {
            if (isShowOtherLayers) {
                panel.showAllItems();
            } else {
                panel.hideOtherItems();
            }
        });

        router.invalidateView();

        // Set before getRadius is called below, so the contour uses the new radius and type.
        eraserParams = newEraserParams;

        getViewState().setInversiaIcon(eraserParams.modified
                ? DrawableRes.ic_inversia_back
                : DrawableRes.ic_inversia);

        EventBus eventBus = EventBus.getDefault();

        // Same ×20 area with a floor of 1 as in onFirstViewAttach.
        float magicBrushArea = Math.max(((Float) eraserParams.values.get(Param.MAGIC_BRUSH_AVG_COLOR_RADIUS)) * 20f, 1f);
        router.postMessage(new BrushContourRadiusMessage(getRadius()));
        router.postMessage(new BrushContourTypeMessage(brushType));
        router.postMessage(new BrushContourARadiusMessage(magicBrushArea));

        eventBus.post(new RadiusValue(getRadius()));
        eventBus.post(new BrushTypeHolder(brushType));
        eventBus.post(new SetBrushContourAVGColorRadiusEvent(magicBrushArea));
    }

    /**
     * Of the router messages, only "eraserTouchDown" is handled; it hides the middle panel just as
     * onEraserTouchDownEvent does. Other names fall into the empty default.
     */
    @Override
    public void onMessage(Message message) {
        String name = message.name;
        switch (name) {
            case "eraserTouchDown":
                if (invertEnabled) {
                    invertEnabled = false;
                    getViewState().setMiddlePanelVisible(invertEnabled);
                }
            default:
        }
    }

    /**
     * Turns the tool on or off in the UI. Buttons are disabled while the tool is active, and the
     * middle panel, the top panel and invertEnabled all follow the new state.
     */
    public final void setActive(boolean active) {
        this.active = active;

        getViewState().setAllBtnsActive(!active);
        invertEnabled = active;
        getViewState().setMiddlePanelVisible(active);
        getViewState().setTopPanelVisible(active);
    }

    /**
     * Returns whether the caller should apply the mode. If the tool is off, it turns it on,
     * signals enabled, marks the host busy and returns true. If the tool is on with a different
     * mode, it leaves it on and returns true. If the tool is on with the same mode, it turns it
     * off, signals disabled, clears busy and returns false. For example, when active in ERASE,
     * restore() gets true and setEraseMode() gets false.
     */
    public final boolean activateMode(BrushMode mode) {
        EventBus eventBus = EventBus.getDefault();

        if (!active) {
            setActive(true);

            router.postMessage(ToolMessages.ERASER_ENABLED);
            router.postMessage(ToolMessages.TOOL_ENABLED);

            eventBus.post(new ShowBrushContourEvent());
            eventBus.post(new ToolEnabledEvent());

            // Busy stays set until activateMode turns the tool off.
            router.setBusy(true);
        } else {
            if (eraserParams.getBrushMode() == mode) {
                setActive(false);

                router.postMessage(ToolMessages.ERASER_DISABLED);
                router.postMessage(ToolMessages.TOOL_DISABLED);

                eventBus.post(new HideBrushContourEvent());
                eventBus.post(new ToolDisabledEvent());

                router.setBusy(false);
                return false;
            }
        }
        return true;
    }


    //============================== mode selectors
    public void setEraseMode() {
        BrushMode mode = BrushMode.ERASE;
        if (activateMode(mode)) {

            // The mode is written to the params only when activateMode says to apply it.
            eraserParams.values.put(Param.BRUSH_MODE, mode);
            getViewState().setBrushMode(mode);
        }
    }

    public void restore() {
        BrushMode mode = BrushMode.RESTORE;
        if (activateMode(mode)) {

            eraserParams.values.put(Param.BRUSH_MODE, mode);
            getViewState().setBrushMode(mode);
        }
    }

    /**
     * Sets MASK mode directly, without activateMode, so active and busy keep their values. It then
     * shows the host, swaps the bottom panel to MasksBottomFragment and announces that on
     * EventBus.
     */
    public void openMasks() {
        eraserParams.values.put(Param.BRUSH_MODE, BrushMode.MASK);
        router.setVisible(true);
        router.postMessage(new SetBottomPanelMessage(new MasksBottomFragment()));
        EventBus.getDefault().post(new ShowFragmentEvent(MasksBottomFragment.class));
    }

    //============================== undo / redo
    public void undo() {
        Action action = Action.UNDO;
        // The action is applied through runOnGlThread, then the view is invalidated.
        router.runOnGlThread(() -> applyAction(action));
        router.invalidateView();
    }

    /**
     * Contour radius from the stored 0..1 value. For SOFT it is value × MAX_RADIUS, at least 1 (0
     * gives 1). Otherwise the value is remapped into MIN_RADIUS..DEFAULT_RADIUS and truncated to a
     * whole number, so 12.7 becomes 12.
     */
    public final float getRadius() {
        return eraserParams.getBrushType() == BrushType.SOFT

                ? Math.max(eraserParams.getRadius() * EraserParams.MAX_RADIUS, 1)

                : (int) DensityUtils.remap(0, 1, EraserParams.MIN_RADIUS, EraserParams.DEFAULT_RADIUS, eraserParams.getRadius());
    }

    public void redo() {
        Action action = Action.REDO;
        // Same pattern as undo, using REDO.
        router.runOnGlThread(() -> applyAction(action));
        router.invalidateView();
    }

    //============================== invert eraser
    public void toggleInvert() {
        // Shows or hides the middle panel without changing active.
        invertEnabled = !invertEnabled;
        getViewState().setMiddlePanelVisible(invertEnabled);
    }

    public void invert() {
        // The modified flag and the icon change immediately on this thread; the INVERT action
        // itself runs later on the GL thread.
        eraserParams.modified = !eraserParams.modified;

        getViewState().setInversiaIcon(eraserParams.modified
                ? DrawableRes.ic_inversia_back
                : DrawableRes.ic_inversia);

        Action action = Action.INVERT;
        router.runOnGlThread(() -> applyAction(action));
        router.invalidateView();
    }

    //============================== brush type
    public void switchBrushType() {
        // SOFT becomes MAGIC; any other type becomes SOFT.
        BrushType desiredState = eraserParams.getBrushType() == BrushType.SOFT ? BrushType.MAGIC : BrushType.SOFT;
        // Stored before getRadius is called below, because getRadius branches on the brush type.
        eraserParams.values.put(Param.BRUSH_TYPE, desiredState);

        // radius carries the hardness slider value, converted for MAGIC as in onFirstViewAttach.
        float radius = desiredState == BrushType.MAGIC ? eraserParams.getMagicBrushThreshold() : eraserParams.getHardness();

        if (desiredState == BrushType.MAGIC) {
            radius = DensityUtils.remap(
                    EraserParams.MIN_INTERVAL,
                    EraserParams.DEFAULT_HARDNESS,
                    0,
                    1,
                    radius
            );
        }

        getViewState().setHardnessSliderValue(radius);

        EventBus eventBus = EventBus.getDefault();

        // The new type and the radius for that type go out as messages and as events, and then the
        // view shows the new type.
        router.postMessage(new BrushContourTypeMessage(desiredState));
        router.postMessage(new BrushContourRadiusMessage(getRadius()));

        eventBus.post(new BrushTypeHolder(desiredState));
        eventBus.post(new RadiusValue(getRadius()));

        getViewState().setBrushType(desiredState);
    }

    //============================== sliders
    public void setRadius(float value) {
        // The raw slider value is stored, while the contour receives the radius derived by
        // getRadius; for SOFT, 0.5 gives 0.5 × MAX_RADIUS.
        eraserParams.values.put(Param.RADIUS, value);

        router.postMessage(new BrushContourRadiusMessage(getRadius()));
        EventBus.getDefault().post(new RadiusValue(getRadius()));
    }

    /**
     * Receives the hardness slider value, the slider that onFirstViewAttach fills from these
     * fields. For MAGIC, the 0..1 value is remapped into MIN_INTERVAL..DEFAULT_HARDNESS and stored
     * as the threshold; for other types it is stored as hardness. No contour update is sent.
     */
    public void setBrushSize(float value) {
        if (eraserParams.getBrushType() == BrushType.MAGIC)
            eraserParams.setMagicBrushThreshold(DensityUtils.remap(
                    0,
                    1,
                    EraserParams.MIN_INTERVAL,
                    EraserParams.DEFAULT_HARDNESS,
                    value
            ));
        else eraserParams.setHardness(value);

    }

    /**
     * The smoothness slider drives opacity, and onFirstViewAttach feeds opacity back into that slider.
     */
    public void setSmoothness(float value) {
        eraserParams.setOpacity(value);
    }

    /**
     * The slider value is stored unscaled, and the contour gets it multiplied by MAX_SIZE, so 0.25
     * gives a quarter of MAX_SIZE.
     */
    public void setBrushOffset(float value) {
        eraserParams.values.put(Param.BRUSH_OFFSET, value);

        value = EraserParams.MAX_SIZE * value;

        router.postMessage(new BrushContourOffsetMessage(value));


        EventBus eventBus = EventBus.getDefault();
        eventBus.post(new SetBrushContourOffsetEvent(value));
    }

    //============================== helpers
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressedEvent(BackPressedEvent e) {
        // Ignored while the tool is off. When the middle panel is hidden, back shows it; when it
        // is shown, back re-selects the current mode, which activateMode treats as turning the
        // tool off.
        if (active)
            if (!invertEnabled) {
                invertEnabled = !invertEnabled;
                getViewState().setMiddlePanelVisible(invertEnabled);
            } else {
                activateMode(eraserParams.getBrushMode());
            }
    }

    /**
     * Starting an eraser stroke hides the middle panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEraserTouchDownEvent(EraserTouchDownEvent e) {
        if (invertEnabled) {
            invertEnabled = false;
            getViewState().setMiddlePanelVisible(invertEnabled);
        }
    }

    /**
     * Runs on the GL thread for undo, redo and invert: it records the action on the params, then
     * passes them to the toolbar's eraserEffect through reset.
     */
    public void applyAction(Action action) {
        eraserParams.setAction(action);
        router.getToolbarState().effects.get("eraserEffect").reset(eraserParams);
    }

    /**
     * Undo list changes refresh the undo button, and redo list changes refresh the redo button.
     */
    @Override
    public void onUndoChanged(EraserParams eraserParams) {
        // These update from the params passed in, not from the field, via runOnMainThread.
        router.runOnMainThread(() -> refreshMaskState(eraserParams));
    }

    @Override
    public void onRedoChanged(EraserParams eraserParams) {
        router.runOnMainThread(() -> refreshStrokeState(eraserParams));
    }

    /**
     * The redo button is enabled while the redo list has entries; onRedoChanged calls this.
     */
    public void refreshStrokeState(EraserParams eraserParams) {
        getViewState().setRedoBtnActive(!eraserParams.getRedo().isEmpty());
    }

    /**
     * The undo button is enabled while the undo list has entries; onUndoChanged calls this.
     */
    public void refreshMaskState(EraserParams eraserParams) {
        getViewState().setUndoBtnActive(!eraserParams.getUndo().isEmpty());
    }

}
