package app.eraser.panel;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

public class EraserControllerFactory extends j {

    @Override
    public a<? extends f> a() {
        // Each call returns a new EraserPanelDispatcher.
        return new EraserPanelDispatcher();
    }
}
