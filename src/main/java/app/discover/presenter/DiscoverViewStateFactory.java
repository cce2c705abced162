package app.discover.presenter;

import c.c.a.f;
import c.c.a.l.a;

/**
 * Returns a new DiscoverViewState on every call, so no instance is shared.
 */
public class DiscoverViewStateFactory extends c.c.a.j {
    @Override
    public a<? extends f> a() {
        return new DiscoverViewState();
    }
}
