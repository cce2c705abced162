package app.loading;

import com.app.core.events.BackPressedEvent;
import c.c.a.d;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadingPresenter extends d<Object> {
    public LoadingPresenter() {

    }

    @Override
    public void l0() {
        EventBus.getDefault().m(this);
    }

    @Override
    public void n0() {
        EventBus.getDefault().k(this);
    }

    /**
     * Maximum priority with POSTING delivers this first, on the thread that posted the event.
     */
    @Subscribe(priority = Integer.MAX_VALUE, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent event) {
        EventBus.getDefault().b(event);
    }
}
