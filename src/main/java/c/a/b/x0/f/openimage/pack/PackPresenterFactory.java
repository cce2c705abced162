package c.a.b.x0.f.openimage.pack;

import c.c.a.f;
import c.c.a.j;

/**
 * Each call returns a new PackViewState, so view states are never shared.
 */
public class PackPresenterFactory extends j {

    @Override
    public c.c.a.l.a<? extends f> a() {
        return new PackViewState();
    }
}
