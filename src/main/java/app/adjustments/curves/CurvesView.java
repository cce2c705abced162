/*
 * The calls CurvesPresenter makes on the curves panel: set the draw area, mark which curve-type
 * button is active, set the curve's points and color, and redraw.
 */
package app.adjustments.curves;

import android.graphics.RectF;

import app.effects.adjust.CurveData;
import moxy.MvpView;
import com.norvero.abstracta.effects.adjust.CurveType;

public interface CurvesView extends MvpView
{
    public abstract void setCurveDrawRect(RectF rect);

    public abstract void setCurveTypeBtnActive(CurveType curvetype, boolean flag);

    public abstract void setCurveColor(int i);

    public abstract void setCurveValues(CurveData curvedata);

    public abstract void redrawCurve();

}
