package app.adjustments.curves;

import android.graphics.RectF;

import app.binding.EditorPresenter;
import app.core.AppComponent;
import app.effects.adjust.CurveData;
import app.texture.layers.LayerStack;
import c.c.a.d;
import app.resources2.ItemChooser;
import com.app.core.layers.LayerBase;

import com.norvero.abstracta.App;
import com.norvero.abstracta.effects.adjust.AdjustParams;
import com.norvero.abstracta.effects.adjust.CurveType;

public class CurvesPresenter extends d<CurvesView>
{

    /**
     * One fixed method reference, so remove() in l0 finds the same object that n0 added. A fresh
     * this::onParamsChanged would not be equal to it.
     */
    public final ItemChooser listener = this::onParamsChanged;

    public EditorPresenter editor = ((AppComponent) App.appRoot).editorPresenter();
    public AdjustParams adjustParams;

    public CurvesPresenter()
    {
    }

    @Override
    public void l0()
    {
        // Unregisters the listener added in n0.
        LayerStack layerstack = editor.documentState;
        ItemChooser speciallistener = listener;
        layerstack.listeners.remove(speciallistener);
    }

    @Override
    public void n0()
    {
        // selectedLayer must be non-null and hold an AdjustParams under "adjustEffect".
        LayerBase layerbase = editor.documentState.selectedLayer;
        // Turns off the previous curve type's button before switching to the new layer's params.
        if(adjustParams != null)
            h.setCurveTypeBtnActive(adjustParams.getActiveCurveType(), false);
        adjustParams = (AdjustParams) layerbase.effects.get("adjustEffect");
        applyCurveToView();
        // Added only after the curve is filled in, so later notifications rerun onParamsChanged.
        editor.documentState.addListener(listener);
    }

    public void setDrawRect(RectF rectf)
    {
        h.setCurveDrawRect(rectf);
    }

    public void applyChanges()
    {
        // Marks curves for applying, then asks the GL view to render with them.
        adjustParams.setApplyCurves(true);
        editor.glView.requestRender();
    }

    /**
     * adjustParams must be set. Button state, values and color are all sent before redrawCurve.
     */
    public final void applyCurveToView()
    {
        CurveType curvetype = adjustParams.getActiveCurveType();
        h.setCurveTypeBtnActive(adjustParams.getActiveCurveType(), true);
        CurveData curvedata = adjustParams.getCurve(curvetype);
        h.setCurveValues(curvedata);
        h.setCurveColor(curvetype.color);
        h.redrawCurve();
    }

    // Call by listener above
    public final void onParamsChanged(LayerBase layerbase)
    {
        if(adjustParams != null)
            h.setCurveTypeBtnActive(adjustParams.getActiveCurveType(), false);
        adjustParams = (AdjustParams) layerbase.effects.get("adjustEffect");
        applyCurveToView();
    }
}
