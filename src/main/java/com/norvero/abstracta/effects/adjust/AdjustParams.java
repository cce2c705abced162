/*
 * Holds the adjust effect's settings in the inherited values map, keyed by Param. Adjustment and
 * CurveType entries each name the Param they use, so slider values and curves are read and written
 * through those keys. reset fills every key with its default and is run by the constructor. copy
 * rebuilds a new instance from the current sliders, curves, apply flag, active curve and shadow
 * tint.
 */
package com.norvero.abstracta.effects.adjust;

import app.effects.adjust.AdjustLayer;
import app.effects.adjust.AdjustSettings;
import app.effects.adjust.AdjustUtils;
import app.effects.adjust.CurveData;
import core.math.ColorValue;
import app.effects.EffectParams;
import app.gl.Texture;

import com.norvero.abstracta.enums.BlendMode;

import java.util.ArrayList;
import java.util.List;

public class AdjustParams extends EffectParams<AdjustParams.Param> implements AdjustSettings {
    public enum Param {
        CONTRAST,
        SHADOWS,
        HIGHLIGHTS,
        EXPOSURE,
        SATURATION,
        WARMTH,
        FADE_AMOUNT,
        BRIGHTNESS,
        SHARPEN,
        SHADOWS_TINT_COLOR,
        GRAIN,
        SKIN_TONE,
        APPLY_CURVES,
        ACTIVE_CURVE_TYPE,
        RED_CURVE,
        GREEN_CURVE,
        BLUE_CURVE,
        LUMINANCE_CURVE,
        FILTERS, BLEND_MODE, BLEND_COLOR
    }
    /**
     * Kept outside the values map, so reset and copy leave it unchanged; isLookUpEnabled reports
     * it.
     */
    public boolean curvesEnabled = false;

    public AdjustParams() {
        reset();
    }

    public CurveType getActiveCurveType() {
        return (CurveType) values.get(Param.ACTIVE_CURVE_TYPE);
    }

    /**
     * Unboxes the stored Boolean, which reset sets to false.
     */
    @Override
    public boolean hasCurves(){
        return (Boolean) values.get(Param.APPLY_CURVES);
    }

    public void setActiveCurveType(CurveType type) {
        values.put(Param.ACTIVE_CURVE_TYPE, type);
    }

    /**
     * Stores the value under the adjustment's Param key; the value is not clamped to minValue or
     * maxValue.
     */
    public void setValue(Adjustment adjustment, float val) {
        values.put(adjustment.param, val);
    }

    @Override
    public ColorValue getBlend() {
        return (ColorValue) values.get(Param.BLEND_COLOR);
    }

    @Override
    public BlendMode getBlendMode() {
        return (BlendMode) values.get(Param.BLEND_MODE);
    }

    /**
     * Slider values are stored as boxed Float, so this cast matches what reset and setValue store.
     */
    @Override
    public float getAdjustment(Adjustment adjustment) {
        return (Float) getValue(adjustment.param);
    }

    @Override
    public CurveData getCurve(CurveType curveType) {
        return (CurveData) getValue(curveType.param);
    }

    public void setApplyCurves(boolean apply) {
        values.put(Param.APPLY_CURVES, apply);
    }

    @Override
    public boolean isLookUpEnabled() {
        return curvesEnabled;
    }

    @Override
    public float getOpacity() {
        // Delegates to AdjustUtils, which receives these settings.
        return AdjustUtils.unitStrength(this);
    }

    @Override
    public String getName() {
        return "adjustEffect";
    }

    /**
     * The adjust effect supplies no lookup texture, and the matching colour count is 0.
     */
    @Override
    public Texture getLookUp() {
        return null;
    }

    @Override
    public int getLookUpColors() {
        return 0;
    }

    @Override
    public List<AdjustLayer> getLayers() {
        return (List<AdjustLayer>) values.get(Param.FILTERS);
    }

    /**
     * Slider floats are copied as values, while each curve and the shadow tint are rebuilt as new
     * CurveData and ColorValue objects from the current ones rather than sharing the same
     * instances.
     */
    @Override
    public EffectParams<Param> copy() {
        AdjustParams res = new AdjustParams();
        for(Adjustment adj : Adjustment.values()) {
            if(adj != Adjustment.CURVES) {
                res.values.put(adj.param, getAdjustment(adj));
            }
        }
        for(CurveType curveType : CurveType.values()) {
            res.values.put(curveType.param, new CurveData(getCurve(curveType)));
        }
        res.setApplyCurves((Boolean) values.get(Param.APPLY_CURVES));
        res.setActiveCurveType(getActiveCurveType());
        res.values.put(Param.SHADOWS_TINT_COLOR, new ColorValue((ColorValue) values.get(Param.SHADOWS_TINT_COLOR)));
        return res;
    }

    /**
     * CURVES is skipped because it has no slider value of its own. Each curve type gets its own
     * new CurveData, curves start off with luminance active, the filter list starts empty, and
     * blend mode is set to null.
     */
    @Override
    public void reset() {
        for(Adjustment adj : Adjustment.values()) {
            if(adj != Adjustment.CURVES) {
                values.put(adj.param, adj.defaultValue);
            }
        }
        for(CurveType curveType : CurveType.values()) {
            values.put(curveType.param, new CurveData());
        }
        setApplyCurves(false);
        setActiveCurveType(CurveType.LUMINANCE);
        values.put(Param.SHADOWS_TINT_COLOR, new ColorValue());
        values.put(Param.FILTERS, new ArrayList<AdjustLayer>());
        values.put(Param.BLEND_MODE, null);
        values.put(Param.BLEND_COLOR, new ColorValue());
    }

}
