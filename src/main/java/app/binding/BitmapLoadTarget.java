package app.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.main.binding.editor.tools.layers.events.LayerAddedEvent;
import com.app.core.events.ui.RefreshEvent;
import com.app.core.layers.EffectLayer;

import c.d.a.p.i.c_2;
import c.d.a.p.j.b;

public class BitmapLoadTarget extends c_2 {
    public final String imageName;

    public final EditorPresenter owner;

    public BitmapLoadTarget(EditorPresenter owner, String imageName) {
        // Load the image at its original size
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.owner = owner;
        this.imageName = imageName;
    }

    /**
     * Only posts a refresh; no layer is added on this path.
     */
    @Override
    public void d(Drawable errorDrawable) {
        z.a.a.c_2.c().g(new RefreshEvent());
    }

    @Override
    public void c(Object resource, b transition) {
        // Any resource that is not a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        // This flag is set before the layer exists, because the layer is only created in the
        // posted task.
        owner.renderer.imageLoading = true;
        owner.runOnUi(() -> {
            EffectLayer layer = owner.documentState.createLayer(
                    bitmap,
                    owner.projectStore.getProject(imageName)
            );
            owner.prepareEffects(layer);
            owner.refreshCanvas();
            owner.documentState.notifyChanged();
            z.a.a.c_2 eventBus = z.a.a.c_2.c();
            eventBus.g(new LayerAddedEvent());
            eventBus.g(new RefreshEvent());
        });
        // This runs right after the task is posted, so the render can happen before the layer is
        // added.
        owner.glView.requestRender();
    }

    @Override
    public void i(Drawable placeholder) {
    }
}
