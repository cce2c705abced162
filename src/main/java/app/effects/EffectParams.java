package app.effects;

import com.app.core.layers.LayerBase;

import java.util.HashMap;
import java.util.Map;

public abstract class EffectParams<K> {

    /**
     * Each effect's parameters live here under its own keys; getValue returns null when a key is
     * absent.
     */
    public Map<Object, Object> values = new HashMap<>();
    public LayerBase cropRect;
    public abstract String getName();

    public boolean hidden = false;

    public Object getValue(Object param) {
        return values.get(param);
    }
    public abstract EffectParams copy();

    /** Puts the defaults back and frees what the params hold. */
    public void reset() {}

}
