package app.adjustments.curves;

import android.graphics.RectF;

import app.binding.EditorPresenter;
import app.effects.adjust.CurveData;
import app.texture.layers.LayerStack;
import moxy.MvpPresenter;
import app.resources2.EditorTool.ItemChooser;
import com.app.core.layers.LayerBase;

import com.norvero.abstracta.App;
import com.norvero.abstracta.effects.adjust.AdjustParams;
import com.norvero.abstracta.effects.adjust.CurveType;

public class CurvesPresenter extends MvpPresenter<CurvesView>
{

    /**
     * One fixed method reference, so remove() in onDestroy finds the same object that onFirstViewAttach added. A fresh
     * this::onParamsChanged would not be equal to it.
     */
    public final ItemChooser listener = this::onParamsChanged;

    public EditorPresenter editor = App.appRoot.editorPresenter();
    public AdjustParams adjustParams;

    public CurvesPresenter()
    {
    }

    @Override
    public void onDestroy()
    {
        // Unregisters the listener added in onFirstViewAttach.
        LayerStack layerstack = editor.documentState;
        ItemChooser speciallistener = listener;
        layerstack.listeners.remove(speciallistener);
    }

    @Override
    public void onFirstViewAttach()
    {
        // selectedLayer must be non-null and hold an AdjustParams under "adjustEffect".
        LayerBase layerbase = editor.documentState.selectedLayer;
        // Turns off the previous curve type's button before switching to the new layer's params.
        if(adjustParams != null)
            getViewState().setCurveTypeBtnActive(adjustParams.getActiveCurveType(), false);
        adjustParams = (AdjustParams) layerbase.effects.get("adjustEffect");
        applyCurveToView();
        // Added only after the curve is filled in, so later notifications rerun onParamsChanged.
        editor.documentState.setListener(listener);
    }

    public void setDrawRect(RectF rectf)
    {
        getViewState().setCurveDrawRect(rectf);
    }

    public void applyChanges()
    {
        // Marks curves for applying, rebuilds the moved curve's look-up table (the effect reads the
        // cached table), then asks the GL view to render with them.
        adjustParams.setApplyCurves(true);
        adjustParams.getCurve(adjustParams.getActiveCurveType()).computePoints();
        editor.glView.requestRender();
    }

    /**
     * adjustParams must be set. Button state, values and color are all sent before redrawCurve.
     */
    public final void applyCurveToView()
    {
        CurveType curvetype = adjustParams.getActiveCurveType();
        getViewState().setCurveTypeBtnActive(adjustParams.getActiveCurveType(), true);
        CurveData curvedata = adjustParams.getCurve(curvetype);
        getViewState().setCurveValues(curvedata);
        getViewState().setCurveColor(curvetype.color);
        getViewState().redrawCurve();
    }

    // Call by listener above
    public final void onParamsChanged(LayerBase layerbase)
    {
        if(adjustParams != null)
            getViewState().setCurveTypeBtnActive(adjustParams.getActiveCurveType(), false);
        adjustParams = (AdjustParams) layerbase.effects.get("adjustEffect");
        applyCurveToView();
    }
}
