package app.ui.base;

import androidx.lifecycle.Observer;

/**
 * Shared stateless instance, used only to observe purchase lists.
 */
public final class ListObserver<T> implements Observer {
    public static final ListObserver INSTANCE = new ListObserver<>();

    @Override
    public void onChanged(Object it) {
        // Updates are observed but not used
    }
}
