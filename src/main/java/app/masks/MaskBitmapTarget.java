/*
 * Receives a mask bitmap loaded by Glide, builds a Texture from it on the GL thread through
 * library.renderQueue, and then hands the texture to consumer back on the main thread.
 */
package app.masks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.callback.TextureConsumer;
import app.gl.Texture;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The two Integer.MIN_VALUE arguments (Target.SIZE_ORIGINAL) load the bitmap at its own size.
 */
public class MaskBitmapTarget extends CustomTarget<Bitmap> {
    public final MaskLibrary library;
    public final TextureConsumer consumer;

    public MaskBitmapTarget(MaskLibrary library2, TextureConsumer consumer2) {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        library = library2;
        consumer = consumer2;
    }

    /**
     * The target keeps no resource of its own, so there is nothing to drop here.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        library.renderQueue.runOnGlThread(() -> {
            Texture tex = new Texture(bitmap);
            library.renderQueue.runOnMainThread(() -> consumer.onTexture(tex));
        });
    }
}
