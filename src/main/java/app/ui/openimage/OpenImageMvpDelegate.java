package app.ui.openimage;

import c.c.a.j;

public class OpenImageMvpDelegate extends j {
    @Override
    public c.c.a.l.a<? extends c.c.a.f> a() {
        // Each call returns a new view state holding no commands yet.
        return new OpenImageViewState();
    }
}
