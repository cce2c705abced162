/*
 * Drives the glitch effect panel. onFirstViewAttach turns the effects of glitchSet into
 * GlitchItems, restores the selection stored in the selected layer's GlitchParams, and pushes the
 * items and time slider state to the view. onItemClick unfolds or folds the set's group, or
 * selects and deselects an effect; a selection is written into params on the GL thread through
 * applySelectedParams. onSessionChanged repeats the restore when another layer is chosen, and
 * onDestroy clears a flagged preview and unsubscribes. A glitch layer's visibility flag drives the
 * back stack lock icon, and the unlock_all message clears it for every set.
 */
package app.glitch.panel;

import app.binding.EditorPresenter;
import app.effects.glitch.GlitchLayer;
import app.glitch.panel.glitch.GlitchItem;
import app.glitch.panel.glitch.ItemExpandGroup;
import app.glitch.panel.glitch.ItemFoldGroup;
import app.glitch.panel.items.model.PanelItem;
import app.messages.base.Message;
import app.messages.base.MessageListener;
import app.resources2.EditorTool;
import com.app.core.events.ui.ShowFragmentEvent;
import com.app.core.layers.LayerBase;
import app.texture.layers.ImageTextureLayer;
import moxy.MvpPresenter;

import com.norvero.abstracta.App;
import com.norvero.abstracta.Billing;
import com.norvero.abstracta.effects.glitch.GlitchHelper;
import com.norvero.abstracta.effects.glitch.GlitchParams;
import com.norvero.abstracta.effects.glitch.GlitchSet;
import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.base.models.ItemLocation;
import com.norvero.abstracta.ui.fragments.edit.mainBottom.MainBottomFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GlitchBottomPresenter extends MvpPresenter<GlitchBottomView> implements MessageListener {
    /**
     * Kept as one final instance so that onDestroy can remove the same reference onFirstViewAttach added.
     */
    public final EditorTool.ItemChooser itemChangeListener = layer -> onSessionChanged(layer);

    /**
     * Editor state shared with the rest of the app; documentState, backStack, runOnGlThread and
     * glView all come from it.
     */
    public EditorPresenter model;

    /**
     * The set this panel shows. It has to be assigned before onFirstViewAttach, and only params of
     * this set restore a selection.
     */
    public GlitchSet glitchSet;
    /**
     * GlitchItems per set, each list indexed by item ordinal; onFirstViewAttach fills only the
     * entry for glitchSet.
     */
    public Map<GlitchSet, List<GlitchItem>> itemsBySet = new HashMap<>();
    /**
     * Sets whose group is currently unfolded in the list. onItemClick adds and removes them, and a
     * previous selection's row is redrawn only while its set is here.
     */
    public Set<GlitchSet> appliedSets = new HashSet<>();

    /**
     * The GlitchParams stored under glitchEffect on the current layer; onSessionChanged reassigns
     * it.
     */
    public GlitchParams params;
    /**
     * The expanded item whose effect is applied, or null when nothing is selected.
     */
    public GlitchItem selectedItem = null;

    //конструктор
    public GlitchBottomPresenter() {
        model = App.appRoot.editorPresenter();
    }

    //строим список эффектов выбранного набора и подписываемся на смену слоя
    @Override
    public void onFirstViewAttach() {
        // Every layer this panel reads must hold a GlitchParams under glitchEffect, or the
        // getParams call below fails.
        params = (GlitchParams) model.documentState.selectedLayer.effects.get("glitchEffect");

        List<PanelItem> items = new ArrayList<>();

        GlitchHelper helper = App.appRoot.editorPresenter().glitchHelper;
        Billing billing = model.billing;

        int[] maxEffects = {1, 4, 13};

        //здесь нужно определить - показывать замок или нет!
        GlitchSet set = glitchSet;
        // glitchSet must be assigned before onFirstViewAttach runs, and effectsBySet must hold a list for it;
        // otherwise the loop throws.
        List<GlitchLayer> layers = helper.effectsBySet.get(set);

        List<GlitchItem> items_list = new ArrayList<>();
        int ordinal = 0;
        //делаем элементы
        for (GlitchLayer glitch : layers) {
            // With three layers, ordinals 0, 1 and 2 get START, MIDDLE and END. With one layer the
            // first test wins and it is START.
            ItemLocation location = ordinal == 0 ? ItemLocation.START : ordinal == layers.size() - 1 ? ItemLocation.END : ItemLocation.MIDDLE;
            // ordinal++ passes the value before the increment, so each item's ordinal equals its
            // index in items_list; that lets a stored ORDINAL index the list directly below.
            GlitchItem item = new GlitchItem(glitch, location,ordinal++);
            items_list.add(item);
        }
        itemsBySet.put(set, items_list);

        int max = maxEffects[glitchSet.ordinal()];

        items.addAll(itemsBySet.get(glitchSet));

        appliedSets.add(glitchSet);

        //если есть эффект то показываем ползунок и меняем цвет
        if (params.getParams() != null && params.getSet() == glitchSet) {
            // The lookup works only because the set matches glitchSet, whose list was put into
            // itemsBySet above. expanded is set before setItems, so the row is drawn open.
            selectedItem = itemsBySet.get(params.getSet()).get((Integer) params.values.get(GlitchParams.Param.ORDINAL));
            selectedItem.expanded = true;
            getViewState().setTimeSliderVisible(true);
        } else {
            getViewState().setTimeSliderVisible(false);
        }
        // The slider value comes from params even when nothing is selected and the slider stays
        // hidden.
        getViewState().setTimeSliderValue(params.getTime());
        getViewState().setItems(items); //вызываем список элементов

        // Removed in onDestroy; without that, the presenter keeps receiving layer changes after the panel
        // closes.
        model.documentState.setListener(itemChangeListener); //добавляем itemChangeListener
    }


    //вызывается при смене выбранного слоя
    public final void onSessionChanged(LayerBase layerBase) {
        if (layerBase == null) {
            return;
        }

        // A recyclable image layer closes this panel by showing the main bottom panel, and returns
        // before any panel state changes.
        if ((layerBase instanceof ImageTextureLayer) && ((ImageTextureLayer) layerBase).recyclable) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ShowFragmentEvent(MainBottomFragment.class));
            return;
        }

        if (selectedItem != null && selectedItem.glitch.visibility.getValue()) {
            // The task keeps the old layer's params object, so reassigning params below does not
            // redirect the clear to the new layer.
            GlitchParams tmp = params;
            model.runOnGlThread(new GlitchClearTask(tmp));
            model.glView.requestRender();
        }

        if (selectedItem != null) {
            selectedItem.expanded = false;
            // glitch.colIndex is passed as the row to redraw.
            getViewState().refreshItem(selectedItem.glitch.colIndex);
        }
        params = (GlitchParams) layerBase.effects.get("glitchEffect");

        //если есть эффект то показываем ползунок и меняем цвет
        if (params.getParams() != null && params.getSet() == glitchSet) {
            // Unlike onFirstViewAttach, this path pushes the slider value only when a selection is
            // restored.
            selectedItem = itemsBySet.get(params.getSet()).get((Integer) params.values.get(GlitchParams.Param.ORDINAL));
            selectedItem.expanded = true;
            getViewState().setTimeSliderValue(params.getTime());
            getViewState().setTimeSliderVisible(true);
        } else {
            // Clearing selectedItem keeps onItemClick and onDestroy from acting on an item of the
            // previous layer.
            selectedItem = null;
            getViewState().setTimeSliderVisible(false);
        }
        getViewState().refresh();
    }

    @Override
    public void onMessage(Message message) {
        // Any other message is ignored.
        if ("unlock_all".equals(message.name)) {
            GlitchHelper glitchHelper = model.glitchHelper;
            for (GlitchSet set : glitchHelper.effectsBySet.keySet()) {
                for (GlitchLayer layer : glitchHelper.effectsBySet.get(set)) {
                    // This clears the flag that drives the lock icon in onItemClick and the
                    // preview clearing in onSessionChanged and onDestroy.
                    layer.setVisible(false);
                }
            }
            getViewState().refresh();
        }
    }

    @Override
    public void onDestroy() {
        // The lock icon is hidden whatever was selected.
        model.backStack.setLockVisible(false);
        if (selectedItem != null && selectedItem.glitch.visibility.getValue()) {
            GlitchParams tmp = params;
            // tmp pins the params object, so the lambda clears the layer that was current at
            // destroy time even if it runs later.
            model.runOnGlThread(() -> tmp.setParams(null));
            model.glView.requestRender();
        }
        model.documentState.listeners.remove(itemChangeListener); //удаляем itemChangeListener
    }

    /**
     * Requires a non-null selectedItem. It is queued through runOnGlThread right after selectedItem is
     * assigned.
     */
    public void applySelectedParams() {

        // selectedItem is read when the task runs on the GL thread, not when it was queued.
        GlitchLayer layer = selectedItem.glitch;
        params.setSet(layer.set);
        params.setNumber(layer.rowIndex);
        params.setOrdinal(layer.colIndex);
        params.setParams(layer.uniformValues);
    }

    /** The time slider drives the glitch's time uniform; the panel reads it back with getTime. */
    public void onTimeSliderChanged(float value) {
        params.setTime(value);
    }

    public void openMainBottom() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowFragmentEvent(MainBottomFragment.class));
    }

    public void onItemClick(PanelItem panelItem, int position) {
        // Ordinal 0 is an ItemExpandGroup, 1 a GlitchItem and 2 an ItemFoldGroup, as the casts in
        // each case require; any other type does nothing.
        switch (panelItem.getType().ordinal()) {
            case 2: //сворачиваем группу в один элемент
                ItemFoldGroup foldGroup = (ItemFoldGroup) panelItem;
                ItemExpandGroup expandGroup1 = new ItemExpandGroup(foldGroup.items);

                int selectedItemsCount = foldGroup.items.size();
                GlitchSet selectedSet = ((GlitchItem) foldGroup.items.get(0)).glitch.set;
                appliedSets.remove(selectedSet);

                // Relies on the fold item sitting directly after its group's items, as case 0 lays
                // them out. With 4 items and the fold at position 5, rows 1 to 5 become the single
                // expand item at row 1.
                getViewState().replaceItemsWithItem(position - selectedItemsCount, selectedItemsCount + 1, expandGroup1);
                break;
            case 0: //разворачиваем группу
                ItemExpandGroup expand = (ItemExpandGroup) panelItem;
                ItemFoldGroup foldGroup1 = new ItemFoldGroup(expand.items);

                // A copy, so appending the fold item leaves expand.items unchanged.
                List<PanelItem> items = new ArrayList<>(expand.items);

                GlitchSet selectedSet2 = ((GlitchItem) expand.items.get(0)).glitch.set;
                appliedSets.add(selectedSet2);

                items.add(foldGroup1);

                // With 4 items and the expand item at position 1, rows 1 to 4 hold the items and
                // row 5 holds the new fold item.
                getViewState().replaceItemWithItems(position, items);
                break;
            case 1: //выбор эффекта
                GlitchItem item = (GlitchItem) panelItem;

                //если переключились на новый элемент
                if (selectedItem != item) {
                    // The back stack lock follows the visibility flag of the newly picked effect.
                    model.backStack.setLockVisible(item.glitch.visibility.getValue());

                    if (selectedItem != null) {
                        int oldIndex = selectedItem.glitch.colIndex;
                        selectedItem.expanded = false;
                        // The old row is redrawn only while the group of params' current set is
                        // unfolded; while that group is folded, the row is not in the list.
                        if (appliedSets.contains(params.getSet())) {
                            getViewState().refreshItem(oldIndex);
                        }
                    }

                    //меняем текущий
                    selectedItem = item;
                    selectedItem.expanded = true;

                    getViewState().refreshItem(position);
                    getViewState().setTimeSliderVisible(true);
                    // applySelectedParams runs later on the GL thread.
                    model.runOnGlThread(this::applySelectedParams);
                } else {
                    // Clicking the selected item again deselects it and clears the effect from
                    // params.
                    model.backStack.setLockVisible(false);

                    //снимаем выделение
                    selectedItem.expanded = false;
                    selectedItem = null;

                    getViewState().refreshItem(position);
                    getViewState().setTimeSliderVisible(false);
                    // Like the captured tmp above, the params object is captured before the task
                    // runs.
                    GlitchParams tmp = params;
                    model.runOnGlThread(() -> tmp.setParams(null));
                }
                // Both branches change params on the GL thread, so a render is requested either
                // way.
                model.glView.requestRender();
                break;
        }
    }
}
