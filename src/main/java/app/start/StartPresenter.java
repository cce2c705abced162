/*
 * Drives the start screen. It shows or hides the go-pro entry based on the app's paid status, and
 * starts the title animation once loading is reported on the event bus. onFirstViewAttach begins
 * observing the status and registers on the bus; onDestroy removes the observer and unregisters.
 */
package app.start;

import app.binding.EditorPresenter;
import app.navigation.ScreenHandle;
import app.resources.Resource;

import moxy.MvpPresenter;

import com.norvero.abstracta.App;
import com.norvero.sixhandssocialnetwork.enums.Status;

import org.greenrobot.eventbus.ThreadMode;

import androidx.lifecycle.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StartPresenter extends MvpPresenter<StartView> {
    public Observer<Resource<Boolean>> statusObserver;
    public EditorPresenter editor = App.appRoot.editorPresenter();

    @Override
    public void onDestroy() {
        // Null when onFirstViewAttach never ran, so there is no observer to remove.
        if (statusObserver != null)
            App.component.getPaidStatus().removeObserver(statusObserver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstViewAttach() {
        // A new observer is made on each onFirstViewAttach; onDestroy removes the one held in this field.
        statusObserver = this::onGoProStatus;
        // observeForever isn't tied to any lifecycle, so the observer stays active until onDestroy
        // removes it.
        App.component.getPaidStatus().observeForever(statusObserver);
        EventBus.getDefault().register(this);
    }

    public void onGoProStatus(Resource<Boolean> goProStatus) {
        // The go-pro entry is hidden only for a successful result whose data is true; loading,
        // error or false all leave it visible.
        if (goProStatus.status == Status.SUCCESS && goProStatus.data)
            getViewState().setGoProVisible(false);
        else
            getViewState().setGoProVisible(true);
    }

    /**
     * Sticky delivery hands over the last ScreenHandle posted before registration, so the
     * animation starts even if loading ended first; it runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEndLoadingEvent(ScreenHandle event) {
        getViewState().startTitleAnimation();
    }
}
