package app.adjustments.curves;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

public class CurvesViewStateBinder extends j
{

    /**
     * Returns a new CurvesViewState on every call.
     */
    @Override
    public a<? extends f> a()
    {
        return new CurvesViewState();
    }

    public CurvesViewStateBinder()
    {
    }
}
