/*
 * Drives the colour panel for the layer that is selected when the presenter is built. It fills
 * colorItems from presetColors and tracks one selected index. It writes the chosen item's color
 * onto the current SizedTextureLayer through setSize, on the editor's GL thread. Selection changes
 * flip the selected flags and tell the view which rows to redraw. The presenter follows layer
 * switches as a LayerStack listener and catches back presses on the EventBus; onFirstViewAttach
 * registers both and onDestroy undoes them.
 */
package app.edit.colors;

import android.graphics.Color;

import app.binding.EditorPresenter;
import app.glitch.colorpicker.ColorItem;
import app.glitch.colorpicker.ColorListener;
import app.layerlist.events.UpdateLayerListEvent;
import app.texture.layers.LayerStack;
import app.texture.layers.SizedTextureLayer;
import app.resources2.EditorTool;
import com.app.core.events.BackPressedEvent;
import com.app.core.events.ui.ShowFragmentEvent;
import com.app.core.events.ui.ShowMainBottomEvent;
import com.app.core.layers.LayerBase;
import app.messages.base.SimpleMessage;

import moxy.MvpPresenter;

import com.norvero.abstracta.App;
import com.norvero.abstracta.ui.fragments.edit.mainBottom.MainBottomFragment;
import com.norvero.core.messages.messageBase.ThreadType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColorsPresenter extends MvpPresenter<ColorsView> implements ColorListener, EditorTool.ItemChooser {
    /**
     * Parsed with Color.parseColor in onFirstViewAttach, so every entry must be a "#RRGGBB" or "#AARRGGBB" string
     * or onFirstViewAttach throws. Positions here are the indices selectedIndex uses.
     */
    public static final String[] presetColors = {
            "#ffffff",
            "#000000",
            "#252525",
            "#979797",
            "#D8D8D8",
            "#FDDF92",
            "#FFB800",
            "#FD8900",
            "#E48A02",
            "#8A4400",
            "#7F0101",
            "#770D25",
            "#52002B",
            "#9A2E67",
            "#B74D73",
            "#B23E58",
            "#BB5C50",
            "#FF8888",
            "#F9BEC0",
            "#E6BDFF",
            "#876F88",
            "#8D4E62",
            "#554970",
            "#704585",
            "#42254F",
            "#2C2B63",
            "#030D64",
            "#4E5C8D",
            "#4D8BB7",
            "#AADBEB",
            "#A0FFDD",
            "#9DFFA1",
            "#22A073",
            "#155A42",
            "#134447",
            "#003002",
            "#307837",
            "#AFDD4D",
            "#7F8000",
            "#B7A04D",
            "#A57803"
    };
    public EditorPresenter editor;

    /**
     * Index into colorItems of the selected item; it starts at 0, the first preset.
     */
    public int selectedIndex = 0;
    public LayerStack manager;
    public List<ColorItem> colorItems = new ArrayList<>();
    /**
     * Layer size captured when a layer is taken up, in the constructor or in onItemChosen, and
     * written back by restoreColor; it stays -1 if the opening layer was not a SizedTextureLayer.
     */
    public int initialSelection = -1;
    /**
     * Null when the panel opened on another layer type; colour changes then only request a render.
     */
    public SizedTextureLayer currentEffect;
    public boolean hasNoEffect = false;

    public ColorsPresenter() {
        super();

        editor = App.appRoot.editorPresenter();
        manager = editor.documentState;
        LayerBase layer = manager.selectedLayer;
        // Any other layer type sends the UI straight back to the main bottom panel and leaves
        // currentEffect null.
        if (layer instanceof SizedTextureLayer) {
            currentEffect = (SizedTextureLayer) (layer);
            initialSelection = currentEffect.size;
        } else {
            hasNoEffect = true;
            EventBus.getDefault().post(new ShowMainBottomEvent());
            editor.runOnGlThread(() -> editor.openEditorFragments());
            editor.glView.requestRender();
        }
    }

    private final static String LAYER_LIST_MSG = "updateLayerItems";

    @Override
    public void onColorSelected(ColorItem item, int itemIndex) {
        // The guard stops a repeat tap from redrawing and reapplying, so choosing index 0 right
        // after startup does nothing.
        if (selectedIndex == itemIndex)
            return;
        // Needs onFirstViewAttach to have filled colorItems, otherwise get throws; the old flag is
        // cleared before the new one is set.
        colorItems.get(selectedIndex).selected = false;
        getViewState().refreshItem(selectedIndex);
        selectedIndex = itemIndex;
        colorItems.get(selectedIndex).selected = true;
        getViewState().refreshItem(selectedIndex);
        getViewState().setActiveItem(selectedIndex);

        // Apply current color.
        final SizedTextureLayer effect = currentEffect;
        // The layer is copied to a final local, so the GL task writes to the layer that was
        // current at tap time even if onItemChosen replaces currentEffect before the task runs.
        if (effect != null)
            editor.runOnGlThread(() -> applySelectedColor(effect));
        editor.glView.requestRender();
    }

    /**
     * Same steps as onColorSelected but without setActiveItem, so the view redraws both rows
     * without being told to move its active marker.
     */
    public void selectColor(int itemIndex) {
        if (selectedIndex == itemIndex)
            return;
        colorItems.get(selectedIndex).selected = false;
        getViewState().refreshItem(selectedIndex);

        selectedIndex = itemIndex;
        colorItems.get(selectedIndex).selected = true;
        getViewState().refreshItem(selectedIndex);

        /* Apply current color. */
        final SizedTextureLayer effect = currentEffect;
        if (effect != null)
            editor.runOnGlThread(() -> applyCurrentColor(effect));
        editor.glView.requestRender();
    }

    public final void applyEffect(final LayerBase layer) {
        if (layer == null)
            return;
        // The thumbnail is rendered first on the GL thread, and only then are the layer-list event
        // and the editor message sent from that thread.
        editor.runOnGlThread(() -> {
            manager.renderThumbnail(layer, false);
            EventBus.getDefault().post(new UpdateLayerListEvent());
            editor.onMessage(new SimpleMessage(LAYER_LIST_MSG, "layerList", ThreadType.MAIN));
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with setListener in onFirstViewAttach; without it the manager keeps calling onItemChosen after
        // the view is gone.
        manager.listeners.remove(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChosen(LayerBase item) {
        if (!(item instanceof SizedTextureLayer)) {
            /* Return to MainBottom. */
            showMainBottom();
        } else {
            // Order matters: the thumbnail of the layer being left is refreshed before
            // currentEffect is replaced; when currentEffect is still null, applyEffect just
            // returns.
            applyEffect(currentEffect);
            currentEffect = (SizedTextureLayer) item;
            initialSelection = currentEffect.size;
        }
    }

    @Override
    public void onFirstViewAttach() {
        // Appends on every call; colorItems ends up with one entry per preset for each run of onFirstViewAttach.
        for (String presetColor : presetColors)
            colorItems.add(new ColorItem(Color.parseColor(presetColor)));
        colorItems.get(selectedIndex).selected = true;

        getViewState().setColorItems(colorItems);

        manager.setListener(this);
        // greenrobot EventBus throws on a second register of the same subscriber, so this call
        // must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Priority 1 puts this subscriber ahead of default-priority ones. cancelEventDelivery, which
     * EventBus allows only on the posting thread, then stops the back press from reaching them;
     * that is why ThreadMode.POSTING is used.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(final BackPressedEvent event) {
        showMainBottom();
        EventBus.getDefault().cancelEventDelivery(event);
    }

    public void applyColor(final SizedTextureLayer effect) {
        manager.setColor(effect.size);
    }
    public void restoreColor(final SizedTextureLayer effect) {
        // Undoes panel edits by writing back the saved size; while initialSelection is still -1,
        // -1 is written.
        effect.setSize(initialSelection);
    }
    public void applySelectedColor(final SizedTextureLayer effect) {
        // Stores the item's color int as the layer's size; onColorSelected posts this call to the
        // GL thread.
        effect.setSize(colorItems.get(selectedIndex).color);
    }
    public void applyColorIndex(final int index) {
        // Captures currentEffect at call time and writes the index itself, not a colour, as the
        // size.
        final SizedTextureLayer effect = currentEffect;
        editor.runOnGlThread(() -> effect.setSize(index));
        editor.glView.requestRender();
    }
    public void applyCurrentColor(final SizedTextureLayer effect) {
        effect.setSize(colorItems.get(selectedIndex).color);
    }

    /** True while the panel changes a colour layer in place instead of adding one. */
    public boolean editing;

    public void updateEffect(final SizedTextureLayer effect) {
        // Performs the same write as applySelectedColor and does not move to the GL thread, so the
        // caller chooses the thread.
        applyCurrentColor(effect);
    }

    /** Adds a colour picked elsewhere (the dropper) to the list and selects it. */
    public void addColor(int color) {
        colorItems.add(new ColorItem(color));
        getViewState().setColorItems(colorItems);
        // After one onFirstViewAttach the list holds 41 presets, so the first added colour lands
        // at index 41 and becomes selected. setColorItems runs first so that the view already has
        // that row when refreshItem targets it.
        onColorSelected(colorItems.get(colorItems.size() - 1), colorItems.size() - 1);
    }

    public void showMainBottom() {
        EventBus.getDefault().post(new ShowFragmentEvent(MainBottomFragment.class));
        // Refreshes the current layer's thumbnail after asking for the main panel; when
        // currentEffect is null only the event is posted.
        applyEffect(currentEffect);
    }
}
