package app.layerlist;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

/**
 * Every call to a() returns a new LayerListDispatcher; no instance is shared.
 */
public class LayerListPresenterFactory extends j {
    @Override
    public a<? extends f> a() {
        return new LayerListDispatcher();
    }
}
