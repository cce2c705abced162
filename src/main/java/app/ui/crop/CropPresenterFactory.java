package app.ui.crop;

import c.c.a.f;
import c.c.a.l.a;

/**
 * Returns a new CropViewProxy on each call.
 */
public class CropPresenterFactory extends c.c.a.j {
    @Override
    public a<? extends f> a() {
        return new CropViewProxy();
    }
}
