/*
 * Stores glitch render settings in the inherited values map keyed by Param, with typed setters and
 * getters that box and unbox each entry. The constructor calls reset so that NUMBER, ORDINAL,
 * PARAMS, TIME and VALUE hold entries before any getter runs.
 */
package com.norvero.abstracta.effects.glitch;

import app.effects.EffectParams;

import java.util.Map;

public class GlitchParams extends EffectParams<GlitchParams.Param> {

    public enum Param {
        SET,
        NUMBER,
        ORDINAL,
        PARAMS,
        TIME,
        VALUE,
    }

    public GlitchParams() {
        super();
        reset();
    }

    @Override
    public EffectParams<Param> copy() {
        // The new instance starts reset, so ORDINAL stays 0 instead of being copied, and the
        // PARAMS map reference is shared with this object rather than duplicated. VALUE has no
        // getter, so it is read from values as a Float.
        GlitchParams copy = new GlitchParams();
        copy.setSet(getSet());
        copy.setNumber(getNumber());
        copy.setParams(getParams());
        copy.setTime(getTime());
        copy.setValue(((Float)values.get(Param.VALUE)).floatValue());

        return copy;
    }

    @Override
    public String getName() {
        return "glitchEffect";
    }

    @Override
    public void reset() {
        setNumber(0);
        setOrdinal(0);
        setParams(null);
        setTime(0);
        setValue(0);
    }

    public int getNumber() {
        return (int) values.get(Param.NUMBER);
    }

    public Map<String, Float> getParams() {
        return (Map<String, Float>) values.get(Param.PARAMS);
    }

    public GlitchSet getSet() {
        return (GlitchSet) values.get(Param.SET);
    }

    public float getTime() {
        return (float) values.get(Param.TIME);
    }

    public void setNumber(int number) {
        values.put(Param.NUMBER, number);
    }

    public void setOrdinal(int ordinal) {
        values.put(Param.ORDINAL, ordinal);
    }

    public void setParams(Map<String, Float> params) {
        values.put(Param.PARAMS, params);
    }

    public void setSet(GlitchSet set) {
        values.put(Param.SET, set);
    }

    public void setTime(float time) {
        values.put(Param.TIME, time);
    }

    public void setValue(float value) {
        values.put(Param.VALUE, value);
    }
}
