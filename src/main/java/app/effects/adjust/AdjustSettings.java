/*
 * Defines the read-only view of adjustment values, per-channel curves, blending, opacity, look-up
 * options and nested layers that AdjustEffect renders.
 */
package app.effects.adjust;

import androidx.annotation.NonNull;

import core.math.ColorValue;
import app.gl.Texture;

import com.norvero.abstracta.effects.adjust.Adjustment;
import com.norvero.abstracta.effects.adjust.CurveType;
import com.norvero.abstracta.enums.BlendMode;

import java.util.List;

public interface AdjustSettings {
    boolean hasCurves();
    ColorValue getBlend();
    BlendMode getBlendMode();
    Texture getLookUp();
    float getOpacity();
    int getLookUpColors();
    boolean isLookUpEnabled();
    /**
     * Layers are rendered in list order before the settings that own them.
     */
    List<AdjustLayer> getLayers();
    float getAdjustment(@NonNull Adjustment adjustment);
    CurveData getCurve(@NonNull CurveType curveType);
}
