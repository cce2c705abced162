/*
 * Turns a bitmap loaded by Glide into a new image layer in the editor. On success it marks the
 * renderer dirty and queues work on the GL thread: adding the layer, preparing its effects,
 * refreshing the canvas and posting layer-list and refresh events. It then requests a render. On
 * failure it only posts a refresh event.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.layerlist.events.UpdateLayerListEvent;
import com.app.core.events.ui.RefreshEvent;
import com.app.core.layers.EffectLayer;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.greenrobot.eventbus.EventBus;

public class BitmapLoadTarget extends CustomTarget<Bitmap> {
    public final String imageName;

    public final EditorPresenter owner;

    public BitmapLoadTarget(EditorPresenter owner, String imageName) {
        // Load the image at its original size
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.owner = owner;
        this.imageName = imageName;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load adds no layer, but the UI is still told to refresh.
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        owner.renderer.dirty = true;
        owner.runOnGlThread(() -> {
            // A featured texture (known to the texture store) is added as a recyclable layer.
            EffectLayer layer = owner.documentState.addImageLayer(
                    bitmap,
                    owner.projectStore.texturesByPath.get(imageName) != null
            );
            owner.prepareEffects(layer);
            owner.refreshCanvas();
            owner.documentState.notifySelectionChanged();
            EventBus eventBus = EventBus.getDefault();
            eventBus.post(new UpdateLayerListEvent());
            eventBus.post(new RefreshEvent());
        });
        owner.glView.requestRender();
    }

    /**
     * Nothing is released here, because the bitmap was passed to the document state and this
     * target keeps no reference to it.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
