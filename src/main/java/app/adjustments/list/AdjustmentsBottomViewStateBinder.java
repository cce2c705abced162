package app.adjustments.list;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

public class AdjustmentsBottomViewStateBinder extends j
{

    /**
     * Returns a new AdjustmentsBottomViewState on every call, never a shared one.
     */
    @Override
    public a<? extends f> a()
    {
        return new AdjustmentsBottomViewState();
    }

    public AdjustmentsBottomViewStateBinder()
    {
    }
}
