package app.glitch.panel;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

public class GlitchPresenterFactory extends j {
    @Override
    public a<? extends f> a() {
        return new GlitchViewProxy();
    }
}
