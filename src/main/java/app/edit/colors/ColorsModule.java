package app.edit.colors;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

/**
 * Builds a new ColorsMessenger on every call; no instance is kept.
 */
public class ColorsModule extends j {
    @Override
    public a<? extends f> a() {
        return new ColorsMessenger();
    }
}
