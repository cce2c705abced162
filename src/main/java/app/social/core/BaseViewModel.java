package app.social.core;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/** ViewModel that disposes its subscriptions when it is cleared. */
public abstract class BaseViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void release() {
        disposables.clear();
    }

    @Override
    public void onCleared() {
        release();
    }

    /** The screen's view is gone: its subscriptions end. */
    public void onViewDestroyed() {
        release();
    }
}
