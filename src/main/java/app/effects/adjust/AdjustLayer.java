/*
 * Holds one adjustment layer's settings in public mutable fields and serves them through
 * AdjustSettings. The constructor fills every Adjustment except CURVES with its default value. It
 * also leaves curves and look-up disabled, sets full opacity and no blend mode, and creates a
 * default blend colour. AdjustEffect renders a layer's own nested layers before the layer itself.
 */
package app.effects.adjust;

import androidx.annotation.NonNull;

import core.math.ColorValue;
import app.gl.Texture;

import com.norvero.abstracta.effects.adjust.Adjustment;
import com.norvero.abstracta.effects.adjust.CurveType;
import com.norvero.abstracta.enums.BlendMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AdjustLayer implements AdjustSettings {
    /**
     * Reports the flag only, whether or not any curves were stored in the map.
     */
    public boolean hasCurves() {
        return this.curvesEnabled;
    }

    public List<AdjustLayer> layers;
    public Map<Adjustment, Float> adjustments;
    public Map<CurveType, CurveData> curves;
    public boolean curvesEnabled;
    public boolean lookUpEnabled;
    public float opacity;
    public BlendMode blendMode;
    public ColorValue blend;

    public AdjustLayer() {
        new HashSet<>();
        this.layers = new ArrayList();
        this.adjustments = new HashMap();
        this.curves = new HashMap();
        this.curvesEnabled = false;
        this.opacity = 1;
        this.blendMode = null;
        this.blend = new ColorValue();
        this.lookUpEnabled = false;
        UUID.randomUUID().toString();

        // Fills defaults so getAdjustment finds a value for every key except CURVES.
        for (Adjustment adj : Adjustment.values()) {
            if (adj != Adjustment.CURVES) {
                this.adjustments.put(adj, adj.defaultValue);
            }
        }
    }

    public List<AdjustLayer> getLayers() {
        return this.layers;
    }

    public ColorValue getBlend() {
        return this.blend;
    }

    public BlendMode getBlendMode() {
        return this.blendMode;
    }

    public Texture getLookUp() {
        return null;
    }

    public float getOpacity() {
        return this.opacity;
    }

    public int getLookUpColors() {
        return 0;
    }

    public boolean isLookUpEnabled() {
        return this.lookUpEnabled;
    }

    /**
     * Unboxes the stored Float, so asking for CURVES, which has no entry, throws
     * NullPointerException.
     */
    public float getAdjustment(@NonNull Adjustment adjustment) {
        return this.adjustments.get(adjustment);
    }

    /**
     * A missing curve yields a fresh default CurveData that is not stored, so its table is
     * recomputed on each call.
     */
    public CurveData getCurve(@NonNull CurveType curveType) {
        if (this.curves.containsKey(curveType)) {
            return this.curves.get(curveType);
        }

        return new CurveData();
    }
}
