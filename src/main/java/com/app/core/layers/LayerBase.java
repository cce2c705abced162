/*
 * Base state for an editor layer: size, placement transforms, visibility flags and an ordered set
 * of attached effect ids, with per-layer EffectParams keyed by id. The size constructor gives each
 * layer its own FramebufferPool sized to the layer, while the copy constructor shares the source's
 * pool, raises its refCount and copies the params for each matching id. release() clears the
 * items, resets each params object and decrements the pool's refCount; only when that reaches zero
 * are all framebuffers deleted and the buckets rebuilt empty. Subclasses supply render(), and
 * getBitmap() returns null unless overridden.
 */
package com.app.core.layers;

import android.graphics.Bitmap;

import app.effects.EffectBase;
import app.effects.EffectParams;
import app.effects.EffectRegistry;

import app.gl.Framebuffer;
import app.gl.FramebufferPool;
import app.gl.Texture;

import core.math.Transform;

import com.norvero.core.ogl.enums.PixelFormat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public abstract class LayerBase {
    public int height;
    public Map<String, EffectParams> effects;
    /**
     * LinkedHashSet keeps attach order, which EffectLayer.render uses as the effect chain order,
     * and ignores a repeated id.
     */
    public LinkedHashSet<String> itemIds;
    public String id;
    public boolean interactive;
    public boolean enabled;
    public int width;
    public boolean visible;
    public float opacity;
    public FramebufferPool pool;
    /** Canvas placement at the time of the last fit; the eraser divides zoom by its scale. */
    public Transform baseTransform;
    /** Canvas (view) transform at the time this layer was last drawn. */
    public Transform viewTransform = new Transform();
    /** Crop state read by the eraser handlers to map touches into an uncropped layer. */
    public boolean cropped;
    public Transform cropState = new Transform();
    public int cropWidth, cropHeight;
    public EffectRegistry owner;
    public Transform transform;
    /**
     * Starts at -1; LayerTouchHandler reports this value for a tapped layer, and -1 there means
     * nothing is selected.
     */
    public int selectedIndex;

    public abstract Texture render();

    public LayerBase(final int width, final int height, final EffectRegistry owner) {
        this.visible = false;
        this.enabled = true;
        this.interactive = true;
        this.opacity = 1.0f;
        this.selectedIndex = -1;
        this.transform = new Transform();
        this.baseTransform = new Transform();
        this.itemIds = new LinkedHashSet<String>();
        this.effects = new HashMap<String, EffectParams>();
        // Each layer, copies included, gets a fresh random UUID, so an id never carries over from
        // a source layer.
        this.id = UUID.randomUUID().toString();
        this.width = width;
        this.height = height;
        final FramebufferPool pool = new FramebufferPool();
        pool.width = this.width;
        pool.height = this.height;
        this.pool = pool;
        this.owner = owner;
    }

    public LayerBase(final LayerBase layerBase) {
        this.visible = false;
        this.enabled = true;
        this.interactive = true;
        this.opacity = 1.0f;
        this.selectedIndex = -1;
        this.transform = new Transform();
        this.baseTransform = new Transform();
        this.itemIds = new LinkedHashSet<String>();
        this.effects = new HashMap<String, EffectParams>();
        this.id = UUID.randomUUID().toString();
        // Only opacity, size and transform come from the source; visible, enabled, interactive,
        // selectedIndex, baseTransform and the crop fields keep their defaults.
        this.opacity = layerBase.opacity;
        this.width = layerBase.width;
        this.height = layerBase.height;
        this.transform.set(layerBase.transform);
        // The pool is shared rather than duplicated; the refCount increment keeps the first
        // release() from deleting buffers the other layer still uses.
        this.pool = layerBase.pool;
        this.pool.refCount++;
        this.owner = layerBase.owner;
        for (final String s : layerBase.itemIds) {
            final EffectParams copy = layerBase.getLayerItem(s).copy();
            // An id is carried over only when its copied params still report that name; other
            // entries are dropped.
            if (s.equals(copy.getName())) {
                // The copied params are pointed at this layer, not the source, through cropRect.
                copy.cropRect = this;
                this.itemIds.add(s);
                this.effects.put(s, copy);
            }
        }
    }

    public void attachItem(final String s) {
        final EffectBase effectBase = this.owner.effects.get(s);
        // Ids unknown to the owner registry are ignored, so an id is never added without params;
        // attaching a known id again replaces its params with fresh ones.
        if (effectBase != null) {
            this.itemIds.add(s);
            final EffectParams params = effectBase.createParams();
            params.cropRect = this;
            this.effects.put(s, params);
        }
    }

    public EffectParams getLayerItem(final String s) {
        return this.effects.get(s);
    }

    public void release() {
        this.itemIds.clear();
        final Iterator<EffectParams> iterator = this.effects.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().reset();
        }
        this.effects.clear();
        final FramebufferPool pool = this.pool;
        final PixelFormat format = PixelFormat.RGBA;
        // Outer pool maps are keyed by attachment count, as EffectLayer.release looks them up; key
        // 1 is the bucket rebuilt below.
        final Integer defaultKey = 1;
        // last user of the shared pool: free every buffer and reset the buckets
        if (--pool.refCount <= 0) {
            for (final Map<PixelFormat, Set<Framebuffer>> byFormat : pool.idlePools.values()) {
                for (final Set<Framebuffer> set : byFormat.values()) {
                    pool.deleteAll(set);
                }
            }
            for (final Map<PixelFormat, Set<Framebuffer>> byFormat : pool.busyPools.values()) {
                for (final Set<Framebuffer> set : byFormat.values()) {
                    pool.deleteAll(set);
                }
            }
            pool.deleteAll(pool.idleMsaa);
            pool.deleteAll(pool.busyMsaa);
            pool.detachAndDelete(pool.idleFbos);
            pool.detachAndDelete(pool.busyFbos);
            pool.idlePools.clear();
            pool.busyPools.clear();
            pool.idleMsaa.clear();
            pool.busyMsaa.clear();
            pool.idleFbos.clear();
            pool.busyFbos.clear();
            // After the reset, the idle and busy maps each hold one empty RGBA set under key 1.
            final HashMap<PixelFormat, Set<Framebuffer>> freeMap = new HashMap<>();
            freeMap.put(format, new HashSet<>());
            pool.idlePools.put(defaultKey, freeMap);
            final HashMap<PixelFormat, Set<Framebuffer>> usedMap = new HashMap<>();
            usedMap.put(format, new HashSet<>());
            pool.busyPools.put(defaultKey, usedMap);
        }
    }

    public Bitmap getBitmap() {
        return null;
    }
}
