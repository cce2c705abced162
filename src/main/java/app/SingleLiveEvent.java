package app;

import app.social.core.EventLiveData;

/** One-off events of a screen (an EventLiveData). */
public class SingleLiveEvent<T> extends EventLiveData<T> {
}
