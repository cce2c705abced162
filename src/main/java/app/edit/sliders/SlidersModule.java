package app.edit.sliders;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

/**
 * Builds a new SlidersMessenger on every call; no instance is kept.
 */
public class SlidersModule extends j {
    @Override
    public a<? extends f> a() {
        return new SlidersMessenger();
    }
}
