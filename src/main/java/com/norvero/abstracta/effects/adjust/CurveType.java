/*
 * Pairs each tone curve with the AdjustParams key that stores its CurveData and an Android colour
 * constant, using white for luminance.
 */
package com.norvero.abstracta.effects.adjust;

import android.graphics.Color;

import com.norvero.abstracta.effects.adjust.AdjustParams.Param;

public enum CurveType {
    RED(Param.RED_CURVE, Color.RED),
    GREEN(Param.GREEN_CURVE, Color.GREEN),
    BLUE(Param.BLUE_CURVE, Color.BLUE),
    LUMINANCE(Param.LUMINANCE_CURVE, Color.WHITE);

    public Param param;
    public int color;

    CurveType(Param param, int color) {
        this.param = param;
        this.color = color;
    }

}
