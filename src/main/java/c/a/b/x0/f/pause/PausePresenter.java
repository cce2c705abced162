package c.a.b.x0.f.pause;

import app.binding.EditorPresenter;
import com.app.core.events.BackPressedEvent;
import app.resources.Resource;

import com.norvero.abstracta.App;
import com.norvero.sixhandssocialnetwork.enums.Status;

import org.greenrobot.eventbus.ThreadMode;

import androidx.lifecycle.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PausePresenter extends moxy.MvpPresenter<PauseView> {

    public Observer<Resource<Boolean>> goProStatus;
    public EditorPresenter storage = App.appRoot.editorPresenter();

    @Override
    public void onFirstViewAttach() {
        // The observer is kept in a field so that onDestroy removes the same instance; a fresh method
        // reference might not match.
        goProStatus = this::onGoProStatus;
        App.component
                .getPaidStatus()
                .observeForever(goProStatus);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Null when onDestroy runs before onFirstViewAttach ever ran.
        if(null != goProStatus) {
            App.component
                    .getPaidStatus()
                    .removeObserver(goProStatus);
        }

        EventBus.getDefault().unregister(this);
    }

    public void onGoProStatus(Resource<Boolean> resource) {
        // The pro button is hidden only on a successful true status; loading, errors and false all
        // show it.
        if(resource.status == Status.SUCCESS && resource.data) {
            getViewState().setGoProVisible(false);
        } else {
            getViewState().setGoProVisible(true);
        }
    }

    /**
     * Runs after higher-priority handlers such as PackPresenter's, which stop the event first
     * while registered.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent event) {
        // Stop the event from reaching subscribers with a lower priority
        EventBus.getDefault().cancelEventDelivery(event);
    }
}
