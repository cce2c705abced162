/*
 * Pools Framebuffer objects, holding idle and busy sets for each kind so that buffers are reused
 * rather than rebuilt. obtain() hands out bare framebuffers for setTexture(); obtainDefault()
 * hands out single-texture RGBA ones, and obtainKeyed() hands out ones with a given texture count
 * and format. The last two build new buffers from the width and height fields, so those must be
 * set first. recycle() finds the right idle set from the buffer itself, and detachAndDelete() and
 * deleteAll() release a whole set.
 */
package app.gl;

import android.util.Log;

import com.norvero.core.ogl.enums.PixelFormat;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FramebufferPool {

    public int width;
    public int height;

    public Set<Framebuffer> idleFbos = new HashSet<>();
    public Set<Framebuffer> busyFbos = new HashSet<>();

    /**
     * Keyed by texture count, then by format. The constructor puts count 1 with RGBA into both
     * maps, and obtainKeyed() adds each new count or format to both, so a busy set exists wherever
     * an idle one does.
     */
    public Map<Integer, Map<PixelFormat, Set<Framebuffer>>> idlePools = new HashMap<>();
    public Map<Integer, Map<PixelFormat, Set<Framebuffer>>> busyPools = new HashMap<>();

    public Set<Framebuffer> idleMsaa = new HashSet<>();
    public Set<Framebuffer> busyMsaa = new HashSet<>();

    public int defaultTexCount;
    /** Layers sharing this pool; the last one to release it deletes the buffers. */
    public int refCount = 1;

    private static final int defaultKey = 1;

    public FramebufferPool() {
        PixelFormat defaultFormat = PixelFormat.RGBA;
        defaultTexCount = 1;
        Map<PixelFormat, Set<Framebuffer>> formatPool = new HashMap<>();
        formatPool.put(defaultFormat, new HashSet<Framebuffer>());
        idlePools.put(defaultKey, formatPool);

        formatPool = new HashMap<>();
        formatPool.put(defaultFormat, new HashSet<Framebuffer>());
        busyPools.put(defaultKey, formatPool);
    }

    /**
     * Detaching slot 0 first keeps a texture that was set through setTexture() out of release(),
     * which would otherwise release it too.
     */
    public final void detachAndDelete(Collection<Framebuffer> pool) {
        for (Framebuffer fbo : pool) {
            fbo.detachTexture();
            fbo.release();
        }
    }

    public final void deleteAll(Collection<Framebuffer> pool) {
        for (Framebuffer fbo : pool) {
            fbo.release();
        }
    }

    public void recycle(Framebuffer fbo)
    {
        if (fbo == null) return;

        try {
            // Plain framebuffers from obtain() are recognised by their membership in busyFbos; a
            // released framebuffer, which has no slots, also goes to the idle plain set.
            if (busyFbos.contains(fbo) || (fbo.getAttachmentCount() == 0)) {
                busyFbos.remove(fbo);
                idleFbos.add(fbo);
            } else if (fbo.multisampled) {
                busyMsaa.remove(fbo);
                idleMsaa.add(fbo);
            } else {
                // Example: a buffer from obtainDefault() has 1 slot and RGBA, so it returns to
                // idlePools[1][RGBA], the same set obtainDefault() takes from.
                int texCount = fbo.getAttachmentCount();
                PixelFormat format = fbo.format;
                busyPools.get(texCount).get(format).remove(fbo);
                idlePools.get(texCount).get(format).add(fbo);
            }
        } catch (Exception e) {
            Log.d("c", "freeFBO");
            e.printStackTrace();
        }
    }

    public Framebuffer obtain()
    {
        Framebuffer fbo;
        if (idleFbos.isEmpty()) {
            fbo = new Framebuffer();
            fbo.create();
        } else {
            fbo = idleFbos.iterator().next();
            idleFbos.remove(fbo);
            // A reused framebuffer comes back with slot 0 empty, the same as a new one made by
            // create().
            fbo.detachTexture();
        }
        busyFbos.add(fbo);
        return fbo;
    }

    public Framebuffer obtainDefault() {
        Framebuffer fbo;
        PixelFormat defaultFormat = PixelFormat.RGBA;
        Set<Framebuffer> pool = idlePools.get(defaultKey).get(defaultFormat);
        if (pool.isEmpty()) {
            fbo = new Framebuffer();
            // Only a new buffer takes the current width and height; a reused one keeps the size it
            // was made with.
            fbo.allocateWithMsaa(width, height, defaultFormat, false);
        } else {
            fbo = pool.iterator().next();
            pool.remove(fbo);
        }
        busyPools.get(defaultKey).get(defaultFormat).add(fbo);
        return fbo;
    }

    public Framebuffer obtainKeyed(int texCount, PixelFormat format) {
        Framebuffer fbo;
        if (idlePools.containsKey(texCount)) {
            Map<PixelFormat, Set<Framebuffer>> formatPool = idlePools.get(texCount);
            if (formatPool.containsKey(format)) {
                Set<Framebuffer> pool = formatPool.get(format);
                if (pool.isEmpty()) {
                    fbo = new Framebuffer();
                    fbo.allocate(width, height, format, texCount);
                } else {
                    fbo = pool.iterator().next();
                    pool.remove(fbo);
                }
            } else {
                formatPool.put(format, new HashSet<Framebuffer>());
                fbo = new Framebuffer();
                fbo.allocate(width, height, format, texCount);

                // The busy map for this count was made together with the idle one, so only its
                // format set needs adding.
                busyPools.get(texCount).put(format, new HashSet<Framebuffer>());
            }
        } else {
            Map<PixelFormat, Set<Framebuffer>> formatPool = new HashMap<>();
            formatPool.put(format, new HashSet<Framebuffer>());
            idlePools.put(texCount, formatPool);

            formatPool = new HashMap<>();
            formatPool.put(format, new HashSet<Framebuffer>());
            busyPools.put(texCount, formatPool);

            fbo = new Framebuffer();
            fbo.allocate(width, height, format, texCount);
        }
        busyPools.get(texCount).get(format).add(fbo);
        return fbo;
    }
}
