package c.a.b.x0.f.saved;

import c.c.a.j;
import c.c.a.l.a;

/**
 * Each call returns a new SavedViewState, so view states are never shared.
 */
public class SavedPresenterFactory extends j {

    @Override
    public a<? extends c.c.a.f> a() {
        return new SavedViewState();
    }
}
