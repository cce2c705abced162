package app.main.bottom;

import moxy.MvpPresenter;
import app.resources2.EditorTool;
import com.app.core.layers.LayerBase;
import app.binding.EditorPresenter;
import app.texture.layers.ImageTextureLayer;
import app.texture.layers.LayerStack;

import android.os.Bundle;

import com.app.core.events.ui.ShowFragmentEvent;
import com.norvero.abstracta.App;
import com.norvero.abstracta.effects.glitch.GlitchSet;
import com.norvero.abstracta.ui.fragments.edit.adjustments.bottom.AdjustmentsBottomFragment;
import com.norvero.abstracta.ui.fragments.edit.colorsBottom.ColorsBottomFragment;
import com.norvero.abstracta.ui.fragments.edit.glitchBottomPanel.GlitchBottomFragment;

import org.greenrobot.eventbus.EventBus;

public class MainBottomPresenter extends MvpPresenter<MirrorView> {
    /**
     * One final instance is kept so the same reference is added in onFirstViewAttach and removed in onDestroy; a fresh
     * method reference might not match on remove.
     */
    public final EditorTool.ItemChooser mirrorListener = this::onModelChanged;

    public EditorPresenter services = App.appRoot.editorPresenter();

    @Override
    public void onDestroy() {
        LayerStack layerStack = services.documentState;
        EditorTool.ItemChooser listener = this.mirrorListener;
        layerStack.listeners.remove(listener);
    }

    @Override
    public void onFirstViewAttach() {
        // Sets the initial state from the current selection before listening, so the view is right
        // before any change arrives.
        LayerBase selectedLayer = services.documentState.selectedLayer;
        if (selectedLayer != null && selectedLayer instanceof ImageTextureLayer) {
            ImageTextureLayer ilayer = (ImageTextureLayer) selectedLayer;
            getViewState().setMirrorVisible(!ilayer.recyclable);
        }

        services.documentState.setListener(mirrorListener);
    }

    public final void onModelChanged(LayerBase layer) {
        // Null and non-image layers leave the mirror visibility unchanged.
        if (layer == null) return;
        if (layer instanceof ImageTextureLayer) {
            ImageTextureLayer il = (ImageTextureLayer) layer;
            // The mirror is shown only for image layers that are not recyclable.
            getViewState().setMirrorVisible(!il.recyclable);
        }
    }

    /** Opens the glitch effects panel of one set in place of this panel. */
    public void openGlitchPanel(GlitchSet set) {
        Bundle args = new Bundle();
        args.putSerializable("set", set);
        EventBus.getDefault().post(new ShowFragmentEvent(GlitchBottomFragment.class, args));
    }

    /** Opens the solid colour panel (it adds a colour layer when none is selected). */
    public void openColors() {
        EventBus.getDefault().post(new ShowFragmentEvent(ColorsBottomFragment.class));
    }

    public void openAdjustments() {
        EventBus.getDefault().post(new ShowFragmentEvent(AdjustmentsBottomFragment.class));
    }

}
