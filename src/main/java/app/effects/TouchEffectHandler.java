/*
 * Base touch handler whose subclasses read target on every event, so target must be set first.
 */
package app.effects;

import app.resources2.EditorHost;

import com.norvero.core.TouchHandlerBase;

public abstract class TouchEffectHandler<T extends EffectParams> extends TouchHandlerBase {

    public T target;

    public TouchEffectHandler(EditorHost listener) {
        super(listener);
    }

}
