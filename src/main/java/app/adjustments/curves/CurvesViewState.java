package app.adjustments.curves;

import android.graphics.RectF;

import app.effects.adjust.CurveData;
import c.c.a.f;
import c.c.a.l.a;
import c.c.a.l.b;
import com.norvero.abstracta.effects.adjust.CurveType;

import java.util.Iterator;

/**
 * Every CurvesView call is wrapped in a command and passed to e before and after the views in f
 * are called.
 */
public class CurvesViewState extends a<CurvesView> implements CurvesView
{

    @Override
    public void setCurveDrawRect(RectF rect)
    {
        SetCurveDrawRectCommand curvedrawrectcommand = new SetCurveDrawRectCommand(rect);
        e.a(curvedrawrectcommand).a(e.a_4, curvedrawrectcommand);
        // When a() is true no view is called, but the command has already been passed to e once.
        if (a())
        {
            return;
        }
        CurvesView curvesview;
        // The update part makes the call and the body only fetches the next view, so each view in
        // f is called once.
        for (Iterator<CurvesView> iterator = f.iterator(); iterator.hasNext(); curvesview
                .setCurveDrawRect(rect))
        {
            curvesview = (CurvesView) iterator.next();
        }

        // Reached only after every view was called. The early return skips this second call to e.
        e.a(curvedrawrectcommand).b(e.a_4, curvedrawrectcommand);
    }

    @Override
    public void setCurveTypeBtnActive(CurveType curvetype, boolean flag)
    {
        // Both arguments go into the command, so running it later repeats the same call.
        SetCurveTypeBtnActiveCommand curvetypebtnactivecommand = new SetCurveTypeBtnActiveCommand(curvetype, flag);
        e.a(curvetypebtnactivecommand).a(e.a_4, curvetypebtnactivecommand);
        if (a())
        {
            return;
        }
        CurvesView curvesview;
        for (Iterator<CurvesView> iterator = f.iterator(); iterator.hasNext(); curvesview
                .setCurveTypeBtnActive(curvetype, flag))
        {
            curvesview = (CurvesView) iterator.next();
        }

        e.a(curvetypebtnactivecommand).b(e.a_4, curvetypebtnactivecommand);
    }

    @Override
    public void setCurveColor(int i)
    {
        // The int is passed through unchanged. CurvesPresenter sends CurveType.color here.
        SetCurveColorCommand curvecolorcommand = new SetCurveColorCommand(i);
        e.a(curvecolorcommand).a(e.a_4, curvecolorcommand);
        if (a())
        {
            return;
        }
        CurvesView curvesview;
        for (Iterator<CurvesView> iterator = f.iterator(); iterator.hasNext(); curvesview
                .setCurveColor(i))
        {
            curvesview = (CurvesView) iterator.next();
        }

        e.a(curvecolorcommand).b(e.a_4, curvecolorcommand);
    }

    @Override
    public void setCurveValues(CurveData curvedata)
    {
        // Keeps the CurveData reference, not a copy. Changes made before the command runs show up
        // then.
        SetCurveValuesCommand curvevaluescommand = new SetCurveValuesCommand(curvedata);
        e.a(curvevaluescommand).a(e.a_4, curvevaluescommand);
        if (a())
        {
            return;
        }
        CurvesView curvesview;
        for (Iterator<CurvesView> iterator = f.iterator(); iterator.hasNext(); curvesview
                .setCurveValues(curvedata))
        {
            curvesview = (CurvesView) iterator.next();
        }

        e.a(curvevaluescommand).b(e.a_4, curvevaluescommand);
    }

    @Override
    public void redrawCurve()
    {
        // Carries no data. CurvesPresenter calls this last, after the setters.
        RedrawCurveCommand curvecommand = new RedrawCurveCommand();
        e.a(curvecommand).a(e.a_4, curvecommand);
        if (a())
        {
            return;
        }
        CurvesView curvesview;
        for (Iterator<CurvesView> iterator = f.iterator(); iterator.hasNext(); curvesview
                .redrawCurve())
        {
            curvesview = (CurvesView) iterator.next();
        }

        e.a(curvecommand).b(e.a_4, curvecommand);
    }

    public CurvesViewState()
    {
    }

    // Inner class
    public class SetCurveTypeBtnActiveCommand extends b
    {
        public final CurveType curveType;
        public final boolean active;

        @Override
        public void a(f viewObject) {
            ((CurvesView) viewObject).setCurveTypeBtnActive(curveType, active);
        }

        public SetCurveTypeBtnActiveCommand(CurveType curveType, boolean active) {
            super("setCurveTypeBtnActive", c.c.a.l.d.a.class);
            this.curveType = curveType;
            this.active = active;
        }


    }

    // Inner class
    public class RedrawCurveCommand extends b
    {
        @Override
        public void a(f obj)
        {
            ((CurvesView)obj).redrawCurve();
        }

        public RedrawCurveCommand()
        {
            super("redrawCurve", c.c.a.l.d.a.class);
        }
    }

    // Inner class
    public class SetCurveDrawRectCommand extends b
    {
        /**
         * RectF is mutable and held by reference. Later edits to the rect are seen when a(f) runs.
         */
        public final RectF drawRect;

        @Override
        public void a(f obj)
        {
            ((CurvesView)obj).setCurveDrawRect(drawRect);
        }

        public SetCurveDrawRectCommand(RectF rectf)
        {
            super("setCurveDrawRect", c.c.a.l.d.a.class);
            drawRect = rectf;
        }
    }

    // Inner class
    public class SetCurveColorCommand extends b
    {

        @Override
        public void a(f obj)
        {
            ((CurvesView)obj).setCurveColor(color);
        }

        public final int color;

        public SetCurveColorCommand(int i)
        {
            super("setCurveColor", c.c.a.l.d.a.class);
            color = i;
        }
    }

    // Inner class
    public class SetCurveValuesCommand extends b
    {
        /**
         * Held by reference like drawRect, so a(f) passes the current curve data.
         */
        public final CurveData values;

        @Override
        public void a(f obj)
        {
            ((CurvesView)obj).setCurveValues(values);
        }

        public SetCurveValuesCommand(CurveData curvedata)
        {
            super("setCurveValues", c.c.a.l.d.a.class);
            values = curvedata;
        }
    }

}
