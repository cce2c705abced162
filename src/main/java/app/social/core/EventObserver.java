package app.social.core;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs each event of an EventLiveData on the given handler. */
public class EventObserver<T> implements Observer<Function1<T, Unit>> {
    private final T handler;

    public EventObserver(T handler) {
        this.handler = handler;
    }

    @Override
    public void onChanged(Function1<T, Unit> event) {
        if (event != null) event.invoke(handler);
    }
}
