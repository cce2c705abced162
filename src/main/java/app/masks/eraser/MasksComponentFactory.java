package app.masks.eraser;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

public class MasksComponentFactory extends j {

    @Override
    public a<? extends f> a() {
        // Returns a new MasksViewDispatcher on every call.
        return new MasksViewDispatcher();
    }
}
