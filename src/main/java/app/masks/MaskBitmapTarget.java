package app.masks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.callback.TextureConsumer;
import app.gl.Texture;

import c.d.a.p.i.c_2;
import c.d.a.p.j.b;

/**
 * The two Integer.MIN_VALUE arguments are passed to c_2 as they stand.
 */
public class MaskBitmapTarget extends c_2 {
    public final MaskLibrary library;
    public final TextureConsumer consumer;

    public MaskBitmapTarget(MaskLibrary library2, TextureConsumer consumer2) {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        library = library2;
        consumer = consumer2;
    }

    @Override
    public void i(Drawable placeholder) {
    }

    @Override
    public void c(Object obj, b transition) {
        Bitmap bitmap = (Bitmap) obj;
        library.renderQueue.runOnUi(() -> {
            Texture tex = new Texture(bitmap);
            library.renderQueue.runInBackground(() -> consumer.onTexture(tex));
        });
    }
}
