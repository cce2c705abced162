/*
 * Stands between CurvesPresenter and its attached views. Each CurvesView call is wrapped in a
 * named command, queued, and then forwarded to every attached view. The command classes keep the
 * call's arguments so that Moxy can replay them on a view that attaches later. All of them use
 * AddToEndStrategy, which appends every command rather than replacing an earlier one with the same
 * name.
 */
package app.adjustments.curves;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import android.graphics.RectF;

import app.effects.adjust.CurveData;
import com.norvero.abstracta.effects.adjust.CurveType;

import java.util.Iterator;

public class CurvesViewState extends MvpViewState<CurvesView> implements CurvesView
{

    @Override
    public void setCurveDrawRect(RectF rect)
    {
        SetCurveDrawRectCommand curvedrawrectcommand = new SetCurveDrawRectCommand(rect);
        // beforeApply runs before the no-view check, so a call made while no fragment is attached
        // is still queued and reaches the view when it attaches.
        viewCommands.beforeApply(curvedrawrectcommand);
        // When hasNotView() is true no view is called, but the command has already been passed to e once.
        if (hasNotView())
        {
            return;
        }
        CurvesView curvesview;
        // The loop body only fetches the next view, and the update clause then calls it. With
        // views A and B: the body sets A, the update calls A, the body sets B, the update calls B,
        // then hasNext ends the loop. So each attached view gets exactly one call.
        for (Iterator<CurvesView> iterator = this.views.iterator(); iterator.hasNext(); curvesview
                .setCurveDrawRect(rect))
        {
            curvesview = (CurvesView) iterator.next();
        }

        // afterApply lets the strategy adjust the queue once the call has been delivered; the
        // early return above skips it.
        viewCommands.afterApply(curvedrawrectcommand);
    }

    @Override
    public void setCurveTypeBtnActive(CurveType curvetype, boolean flag)
    {
        // Both the type and the flag are kept. CurvesPresenter sends false for the old type and
        // then true for the new one, and both must replay in that order.
        SetCurveTypeBtnActiveCommand curvetypebtnactivecommand = new SetCurveTypeBtnActiveCommand(curvetype, flag);
        viewCommands.beforeApply(curvetypebtnactivecommand);
        if (hasNotView())
        {
            return;
        }
        CurvesView curvesview;
        for (Iterator<CurvesView> iterator = this.views.iterator(); iterator.hasNext(); curvesview
                .setCurveTypeBtnActive(curvetype, flag))
        {
            curvesview = (CurvesView) iterator.next();
        }

        viewCommands.afterApply(curvetypebtnactivecommand);
    }

    @Override
    public void setCurveColor(int i)
    {
        SetCurveColorCommand curvecolorcommand = new SetCurveColorCommand(i);
        viewCommands.beforeApply(curvecolorcommand);
        if (hasNotView())
        {
            return;
        }
        CurvesView curvesview;
        for (Iterator<CurvesView> iterator = this.views.iterator(); iterator.hasNext(); curvesview
                .setCurveColor(i))
        {
            curvesview = (CurvesView) iterator.next();
        }

        viewCommands.afterApply(curvecolorcommand);
    }

    @Override
    public void setCurveValues(CurveData curvedata)
    {
        SetCurveValuesCommand curvevaluescommand = new SetCurveValuesCommand(curvedata);
        viewCommands.beforeApply(curvevaluescommand);
        if (hasNotView())
        {
            return;
        }
        CurvesView curvesview;
        for (Iterator<CurvesView> iterator = this.views.iterator(); iterator.hasNext(); curvesview
                .setCurveValues(curvedata))
        {
            curvesview = (CurvesView) iterator.next();
        }

        viewCommands.afterApply(curvevaluescommand);
    }

    @Override
    public void redrawCurve()
    {
        // This command carries no arguments, but under AddToEndStrategy each call still adds its
        // own queue entry.
        RedrawCurveCommand curvecommand = new RedrawCurveCommand();
        viewCommands.beforeApply(curvecommand);
        if (hasNotView())
        {
            return;
        }
        CurvesView curvesview;
        for (Iterator<CurvesView> iterator = this.views.iterator(); iterator.hasNext(); curvesview
                .redrawCurve())
        {
            curvesview = (CurvesView) iterator.next();
        }

        viewCommands.afterApply(curvecommand);
    }

    public CurvesViewState()
    {
    }

    // Inner class
    public class SetCurveTypeBtnActiveCommand extends ViewCommand
    {
        public final CurveType curveType;
        public final boolean active;

        @Override
        public void apply(MvpView viewObject) {
            ((CurvesView) viewObject).setCurveTypeBtnActive(curveType, active);
        }

        public SetCurveTypeBtnActiveCommand(CurveType curveType, boolean active) {
            // The string names the command for the strategy and matches the CurvesView method that
            // apply calls.
            super("setCurveTypeBtnActive", AddToEndStrategy.class);
            this.curveType = curveType;
            this.active = active;
        }


    }

    // Inner class
    public class RedrawCurveCommand extends ViewCommand
    {
        @Override
        public void apply(MvpView obj)
        {
            ((CurvesView)obj).redrawCurve();
        }

        public RedrawCurveCommand()
        {
            super("redrawCurve", AddToEndStrategy.class);
        }
    }

    // Inner class
    public class SetCurveDrawRectCommand extends ViewCommand
    {
        public final RectF drawRect;

        @Override
        public void apply(MvpView obj)
        {
            ((CurvesView)obj).setCurveDrawRect(drawRect);
        }

        public SetCurveDrawRectCommand(RectF rectf)
        {
            super("setCurveDrawRect", AddToEndStrategy.class);
            // The same RectF object is stored, not a copy, so changes made to it after the call
            // show up when the command is replayed.
            drawRect = rectf;
        }
    }

    // Inner class
    public class SetCurveColorCommand extends ViewCommand
    {

        @Override
        public void apply(MvpView obj)
        {
            ((CurvesView)obj).setCurveColor(color);
        }

        public final int color;

        public SetCurveColorCommand(int i)
        {
            super("setCurveColor", AddToEndStrategy.class);
            color = i;
        }
    }

    // Inner class
    public class SetCurveValuesCommand extends ViewCommand
    {
        public final CurveData values;

        @Override
        public void apply(MvpView obj)
        {
            ((CurvesView)obj).setCurveValues(values);
        }

        public SetCurveValuesCommand(CurveData curvedata)
        {
            super("setCurveValues", AddToEndStrategy.class);
            // The same CurveData object is stored, so a replay shows the curve's points as they
            // are at replay time.
            values = curvedata;
        }
    }

}
