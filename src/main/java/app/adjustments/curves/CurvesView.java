package app.adjustments.curves;

import android.graphics.RectF;

import app.effects.adjust.CurveData;
import c.c.a.f;
import com.norvero.abstracta.effects.adjust.CurveType;

/**
 * Curve editor view. CurvesPresenter sets button state, values and color, then calls redrawCurve.
 */
public interface CurvesView extends f
{
    public abstract void setCurveDrawRect(RectF rect);

    /**
     * true activates a type's button. CurvesPresenter first turns the old one off with false.
     */
    public abstract void setCurveTypeBtnActive(CurveType curvetype, boolean flag);

    public abstract void setCurveColor(int i);

    public abstract void setCurveValues(CurveData curvedata);

    public abstract void redrawCurve();

}
