/*
 * Supplies a new LayerListViewState each time a() is called.
 */
package app.masks.layers;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

public class LayerListViewStateProvider extends j {

    @Override
    public a<? extends f> a() {
        return new LayerListViewState();
    }
}
