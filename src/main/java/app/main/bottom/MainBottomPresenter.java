package app.main.bottom;

import app.resources2.EditorTool;
import com.app.core.layers.LayerBase;
import app.binding.EditorPresenter;
import app.editor.main.binding.AppComponent;
import app.texture.layers.ImageTextureLayer;
import app.texture.layers.LayerStack;

import com.norvero.abstracta.App;

public class MainBottomPresenter extends c.c.a.d<MirrorView> {
    /**
     * One final instance is kept so the same reference is added in n0 and removed in l0; a fresh
     * method reference might not match on remove.
     */
    public final EditorTool.ItemChooser mirrorListener = this::onModelChanged;

    public EditorPresenter services = ((AppComponent) App.appRoot).editorPresenter();

    @Override
    public void l0() {
        LayerStack layerStack = services.layerStack;
        EditorTool.ItemChooser listener = this.mirrorListener;
        layerStack.listeners.remove(listener);
    }

    @Override
    public void n0() {
        // Sets the initial state from the current selection before listening, so the view is right
        // before any change arrives.
        LayerBase selectedLayer = services.layerStack.selectedLayer;
        if (selectedLayer != null && selectedLayer instanceof ImageTextureLayer) {
            ImageTextureLayer ilayer = (ImageTextureLayer) selectedLayer;
            // h is the view state inherited from the presenter base
            h.setMirrorVisible(!ilayer.recyclable);
        }

        services.layerStack.addListener(mirrorListener);
    }

    public final void onModelChanged(LayerBase layer) {
        // Null and non-image layers leave the mirror visibility unchanged.
        if (layer == null) return;
        if (layer instanceof ImageTextureLayer) {
            ImageTextureLayer il = (ImageTextureLayer) layer;
            // The mirror is shown only for image layers that are not recyclable.
            h.setMirrorVisible(!il.recyclable);
        }
    }

}
