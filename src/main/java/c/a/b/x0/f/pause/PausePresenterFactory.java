package c.a.b.x0.f.pause;

import c.c.a.j;
import c.c.a.l.a;

/**
 * Each call returns a new PauseViewState, so view states are never shared.
 */
public class PausePresenterFactory extends j {
    @Override
    public a<? extends c.c.a.f> a() {
        return new PauseViewState();
    }
}
