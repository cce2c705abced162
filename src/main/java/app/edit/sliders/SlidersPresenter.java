package app.edit.sliders;

import app.support.common.util.display.metrics.DensityUtils;
import android.content.Context;

import app.binding.EditorPresenter;
import app.resources2.EditorTool;
import com.app.core.layers.LayerBase;

import moxy.MvpPresenter;

import com.norvero.abstracta.App;
import com.norvero.abstracta.effects.adjust.AdjustParams;
import com.norvero.abstracta.effects.adjust.Adjustment;

import java.util.List;

public class SlidersPresenter extends MvpPresenter<SlidersView> {
    public EditorPresenter editor;
    public List<Adjustment> adjustments;
    public AdjustParams adjustParams;

    public SlidersPresenter() {
        // Looked up once per presenter; App.appRoot must already be set or this call
        // throws.
        editor = App.appRoot.editorPresenter();
    }

    public void setAdjustmentValue(int index, float value) {
        Adjustment adjustment = adjustments.get(index);
        // Arguments run (0, 1, min, max, value), the mirror of the (min, max, 0, 1, value) calls
        // in onFirstViewAttach and onEffectChanged; change both directions together.
        float finalValue = DensityUtils.remap(0f, 1f, adjustment.minValue, adjustment.maxValue, value);
        adjustParams.setValue(adjustment, finalValue);
    }

    public final EditorTool.ItemChooser effectListener = this::onEffectChanged;

    @Override
    public void onFirstViewAttach() {
        // adjustments must be assigned before this runs, and the selected layer must hold an
        // AdjustParams under "adjustEffect".
        adjustParams = (AdjustParams) editor.documentState.selectedLayer.effects.get("adjustEffect");

        String[] names = new String[adjustments.size()];
        float[] values = new float[adjustments.size()];
        Context ctx = editor.activity;
        for (int i = 0; i < adjustments.size(); ++i) {
            Adjustment adjustment = adjustments.get(i);
            names[i] = ctx.getString(adjustment.labelRes);
            float adjustValue = adjustParams.getAdjustment(adjustment);
            values[i] = DensityUtils.remap(adjustment.minValue, adjustment.maxValue, 0f, 1f, adjustValue);
        }
        // names[i] and values[i] both follow the index order of adjustments, the same index
        // setAdjustmentValue takes.
        getViewState().setSliders(names);
        getViewState().setSliderValues(values);

        // Removed in onDestroy through this same field; a fresh this::onEffectChanged there need not
        // match the registered object.
        editor.documentState.setListener(effectListener);
    }

    public final void onEffectChanged(LayerBase layer) {
        // Replaces the AdjustParams cached in onFirstViewAttach with the one on the layer just chosen.
        adjustParams = (AdjustParams) layer.effects.get("adjustEffect");

        float[] values = new float[adjustments.size()];
        for (int i = 0; i < adjustments.size(); ++i) {
            Adjustment adjustment = adjustments.get(i);
            float adjustValue = adjustParams.getAdjustment(adjustment);
            values[i] = DensityUtils.remap(adjustment.minValue, adjustment.maxValue, 0f, 1f, adjustValue);
        }
        getViewState().setSliderValues(values);
    }

    @Override
    public void onDestroy() {
        editor.documentState.listeners.remove(effectListener);
    }
}
