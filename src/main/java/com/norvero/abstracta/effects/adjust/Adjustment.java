/*
 * Lists the adjust panel's controls, each with a slider range, default value, label resource and
 * the AdjustParams key its value is stored under.
 */
package com.norvero.abstracta.effects.adjust;

import com.norvero.abstracta.R;
import com.norvero.abstracta.effects.adjust.AdjustParams.Param;

public enum Adjustment {
    /**
     * Uses the label-only constructor, so it keeps the field defaults (range 0 to 1, default 0)
     * and has no Param; AdjustParams skips it when resetting and copying.
     */
    CURVES(R.string.curves),
    CONTRAST(-100f, 100f, R.string.contrast, Param.CONTRAST),
    SHADOWS(-100f, 100f, R.string.shadows, Param.SHADOWS),
    HIGHLIGHTS(-100f, 100f, R.string.highlights, Param.HIGHLIGHTS),
    EXPOSURE(-100f, 100f, R.string.exposure, Param.EXPOSURE),
    SATURATION(-100f, 100f, R.string.saturation, Param.SATURATION),
    WARMTH(-100f, 100f, R.string.warmth, Param.WARMTH),
    FADE_AMOUNT(0f, 100f, R.string.fadeAmount, Param.FADE_AMOUNT),
    BRIGHTNESS(-100f, 100f, R.string.brightness, Param.BRIGHTNESS),
    SHARPEN(0f, 100f, R.string.sharpen, Param.SHARPEN),
    GRAIN(0f, 1f, R.string.grain, Param.GRAIN),
    /**
     * The only entry with a non-zero default: it starts at 0.5, the middle of its 0 to 1 range.
     */
    SKIN_TONE(0f, 1f, R.string.skinTone, Param.SKIN_TONE, 0.5f);

    /**
     * These initialisers apply wherever a constructor does not set the field.
     */
    public float minValue = 0f;
    public float maxValue = 1f;
    public float defaultValue = 0f;
    public int labelRes;
    public Param param;

    Adjustment(float minValue, float maxValue, int labelRes, Param param) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.labelRes = labelRes;
        this.param = param;
    }

    Adjustment(float minValue, float maxValue, int labelRes, Param param, float defaultVal) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.labelRes = labelRes;
        this.param = param;
        this.defaultValue = defaultVal;
    }

    Adjustment(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public String toString() {
        // Returns an empty string for every entry, so any text shown for an entry must come from
        // labelRes.
        return "";
    }
}
