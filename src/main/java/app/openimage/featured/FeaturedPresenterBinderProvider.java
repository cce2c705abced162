package app.openimage.featured;

import c.c.a.f;
import c.c.a.j;

public class FeaturedPresenterBinderProvider extends j {

    @Override
    public c.c.a.l.a<? extends f> a() {
        // Each call returns a new FeaturedViewState, so providers never share state.
        return new FeaturedViewState();
    }
}
