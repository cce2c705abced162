/*
 * Renders a source texture through a chain of effects, each pass drawing into framebuffers from
 * the layer's FramebufferPool. render() walks itemIds in attach order, feeding each effect's
 * output framebuffer into the next and recycling intermediates that are neither the base target
 * nor the new output. While rendering is set, the final framebuffer is kept in cachedTarget
 * instead of being recycled, and getBitmap reads pixels from it; the next render() first recycles
 * a stale cachedTarget. release() removes target from the pool's busy sets before releasing it,
 * then releases the texture and the base layer state.
 */
package com.app.core.layers;

import android.graphics.Bitmap;

import app.effects.EffectBase;
import app.effects.EffectParams;
import app.effects.EffectRegistry;

import app.gl.Framebuffer;
import app.gl.FramebufferPool;
import app.gl.Texture;

public class EffectLayer extends LayerBase {
    public Framebuffer cachedTarget;
    public boolean rendering;
    public Texture texture;
    public Framebuffer target;

    public EffectLayer(final EffectLayer effectLayer) {
        super(effectLayer);
        this.rendering = false;
        this.texture = effectLayer.texture;
        // The copy shares the source texture, so its reference count is raised before a second
        // layer can release it.
        this.texture.refCount++;
        (this.target = this.pool.obtain()).setTexture(this.texture);
    }

    @Override
    public Texture render() {
        Framebuffer framebuffer = this.target;
        final Framebuffer cached = this.cachedTarget;
        if (cached != null && cached != framebuffer) {
            this.pool.recycle(cached);
            this.cachedTarget = null;
        }
        for (final String s : this.itemIds) {
            final EffectBase effect = this.owner.getEffect(s);
            final EffectParams layerItem = this.effects.get(s);
            // Effects missing from the registry, or whose params report a different name, are
            // skipped without breaking the chain.
            if (effect != null && layerItem != null && layerItem.getName().equals(s)) {
                effect.updateSize(this.pool);
                if (this.visible && !layerItem.hidden) {
                    effect.setVisible(layerItem);
                }
                final Framebuffer applyEffect = effect.apply(layerItem, framebuffer);
                // Example: target, then effect A, then effect B; when B runs, A's output is
                // neither target nor B's result, so it returns to the pool.
                if (framebuffer != this.target && framebuffer != applyEffect) {
                    this.pool.recycle(framebuffer);
                }
                if (!this.visible && layerItem.hidden) {
                    effect.setHidden(layerItem);
                }
                framebuffer = applyEffect;
            }
        }
        if (framebuffer != this.target && !this.rendering) {
            this.pool.recycle(framebuffer);
        }
        if (this.rendering) {
            this.cachedTarget = framebuffer;
        }
        return framebuffer.getTexture();
    }

    @Override
    public void release() {
        final FramebufferPool pool = this.pool;
        final Framebuffer target = this.target;
        if (target != null) {
            if (pool.busyFbos.contains(target)) {
                target.detachTexture();
                pool.busyFbos.remove(target);
            } else if (!target.multisampled) {
                pool.busyPools.get(target.getAttachmentCount()).get(target.format).remove(target);
            } else {
                pool.busyMsaa.remove(target);
            }
            target.release();
        }
        if (this.cachedTarget != target) {
            this.pool.recycle(this.cachedTarget);
        }
        final Texture texture = this.texture;
        if (texture != null) {
            texture.release();
        }
        super.release();
    }

    @Override
    public Bitmap getBitmap() {
        // The previous flag is saved so a call made while rendering is already set leaves it set
        // afterward.
        final boolean rendering = this.rendering;
        if (!rendering) {
            this.rendering = true;
        }
        this.render();
        final Bitmap bitmap = this.cachedTarget.toBitmap();
        if (!rendering) {
            this.rendering = false;
        }
        return bitmap;
    }

    public EffectLayer(final Texture texture, final EffectRegistry effectRegistry) {
        super(texture.width, texture.height, effectRegistry);
        this.rendering = false;
        this.texture = texture;
        (this.target = this.pool.obtain()).setTexture(this.texture);
    }
}
