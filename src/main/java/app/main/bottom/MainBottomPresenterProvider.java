package app.main.bottom;

import c.c.a.j;
import c.c.a.l.a;

public class MainBottomPresenterProvider extends j {
    @Override
    public a<? extends c.c.a.f> a() {
        // Returns a new view instance on each call.
        return new MainBottomPresenterView();
    }
}
