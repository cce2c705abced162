/*
 * Returns a new DiscoverViewState from each call to a().
 */
package app.discover2;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

public class DiscoverViewStateProvider extends j {

    @Override
    public a<? extends f> a() {
        return new DiscoverViewState();
    }
}
