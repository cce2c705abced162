/*
 * Blocks back presses while the loading screen's presenter is alive. It registers with the default
 * EventBus when the first view attaches and unregisters on destroy, and it cancels each
 * BackPressedEvent it receives.
 */
package app.loading;

import com.app.core.events.BackPressedEvent;
import moxy.MvpPresenter;
import moxy.MvpView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadingPresenter extends MvpPresenter<MvpView> {
    public LoadingPresenter() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstViewAttach() {
        EventBus.getDefault().register(this);
    }

    /**
     * Maximum priority with POSTING delivery makes this handler run first on the posting thread,
     * so cancelling here stops the event from reaching lower-priority subscribers.
     */
    @Subscribe(priority = Integer.MAX_VALUE, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent event) {
        EventBus.getDefault().cancelEventDelivery(event);
    }
}
