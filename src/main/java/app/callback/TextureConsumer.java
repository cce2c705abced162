package app.callback;

import app.gl.Texture;

/**
 * Receives a GL texture built from a loaded bitmap (on the main thread).
 */
public interface TextureConsumer {
    void onTexture(Texture texture);
}
