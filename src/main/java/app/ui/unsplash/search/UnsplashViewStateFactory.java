package app.ui.unsplash.search;

import c.c.a.j;
import c.c.a.l.a;

public class UnsplashViewStateFactory extends j {
    /**
     * Returns a new UnsplashViewState on every call.
     */
    @Override // c.c.a.j
    public a<? extends c.c.a.f> a() {
        return new UnsplashViewState();
    }
}
