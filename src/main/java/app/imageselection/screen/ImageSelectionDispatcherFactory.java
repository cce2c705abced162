/*
 * Hands out a new ImageSelectionViewDispatcher on every call to a.
 */
package app.imageselection.screen;

import c.c.a.j;
import c.c.a.l.a;

public class ImageSelectionDispatcherFactory extends j {
    @Override
    public a<? extends c.c.a.f> a() {
        return new ImageSelectionViewDispatcher();
    }
}
