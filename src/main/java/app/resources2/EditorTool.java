/*
 * Abstract base for the layer tool. Subclasses implement the item operations by index.
 * animateAfterLoad is concrete and expects the instance to be a LayerStack: it reads the stack's
 * layers and then either redraws once or starts the opacity fade.
 */
package app.resources2;

import app.texture.layers.LayerStack;
import app.di.modules.DaggerAppComponent;
import com.app.core.layers.LayerBase;

import java.util.List;

public abstract class EditorTool {

    public interface ItemChooser {
        void onItemChosen(LayerBase item);
    }

    public interface IndexListener {
        void onIndexSelected(int index);
    }

    public abstract void setListener(ItemChooser l);
    public abstract void hideItem(int x);
    public abstract void mergeItem(int x);
    public abstract void finishGesture();
    public abstract void showAllItems();
    public abstract void selectItem(int index);
    public abstract void removeItem(int index);
    public abstract LayerBase duplicateItem(int index);
    public abstract void hideOtherItems();

    public void animateAfterLoad(int tileSize) {

        // The host comes from the static AppContainer.component, so this must run while the
        // editor's view exists.
        EditorHost host = AppContainer.component.getApp();
        List<LayerBase> items = ((LayerStack)this).layers;

        if(items.size() < 3) {
            host.invalidateView();
        } else {
            host.runOnMainThread(() -> {
                // Opacity falls from 1 to 0.2 over 50 ms, holds for 350 ms, then returns to 1 over
                // 350 ms, all on a worker thread started from the main thread.
                Runnable r = new AnimationRunner(50, 1, 0.2f, host, true, 350, 350);
                Thread animation = new Thread(r);
                animation.start();
            });
        }

    }

}
