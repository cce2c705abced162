package app.loading;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

public class LoadingComponentFactory extends j {

    @Override
    public a<? extends f> a() {
        // A raw cast is needed because LoadingPresenterHolder is an a<Object>.
        return (a<? extends f>) (a) new LoadingPresenterHolder();
    }
}
