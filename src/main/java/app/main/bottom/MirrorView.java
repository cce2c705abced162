package app.main.bottom;

/**
 * Presenters pass !recyclable, so false hides the mirror for recyclable image layers.
 */
public interface MirrorView extends c.c.a.f {
    public void setMirrorVisible(boolean visible);
}
