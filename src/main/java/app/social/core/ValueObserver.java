package app.social.core;

/** The EventObserver under the name the username screen uses. */
public class ValueObserver<T> extends EventObserver<T> {
    public ValueObserver(T handler) {
        super(handler);
    }
}
