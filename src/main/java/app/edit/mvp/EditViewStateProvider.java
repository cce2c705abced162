package app.edit.mvp;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

public class EditViewStateProvider extends j {

    /**
     * Each call returns a new EditViewState, so state is never shared between callers.
     */
    @Override
    public a<? extends f> a() {
        return new EditViewState();
    }
}
