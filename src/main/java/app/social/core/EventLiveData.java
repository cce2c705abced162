package app.social.core;

import app.resources.ObservableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-off events for a screen: each event is a call on the screen's handler (of type T), delivered
 * once through an EventObserver. Events are sent on the main thread.
 */
public class EventLiveData<T> extends ObservableValue<Function1<T, Unit>> {

    public void setEvent(Function1<T, Unit> event) {
        setValue(event);
    }

    public void send(Function1<T, Unit> event) {
        setValue(event);
    }
}
