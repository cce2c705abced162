package app.ui.base;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Ties an observer, such as the billing helper, to the process lifecycle: it gets ON_CREATE once,
 * however many activities bind it.
 */
final class TransactionLifecycleObserver {

    static void bind(LifecycleObserver observer) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }
}
