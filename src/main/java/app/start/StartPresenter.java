package app.start;

import app.binding.EditorPresenter;
import app.main.editor.di.AppComponent;
import app.navigation.ScreenHandle;
import app.resources.Resource;
import app.main.social.settings.SettingsComponent;

import c.c.a.d;

import com.norvero.abstracta.App;
import com.norvero.sixhandssocialnetwork.enums.Status;

import org.greenrobot.eventbus.ThreadMode;

import r.q.p;

import z.a.a.c_2;
import z.a.a.l;

public class StartPresenter extends d<StartView> {
    public p<Resource<Boolean>> statusObserver;
    public EditorPresenter editor = ((AppComponent) App.appRoot).editorPresenter();

    @Override
    public void l0() {
        // Null when n0 never ran, so there is no observer to remove.
        if (statusObserver != null)
            ((SettingsComponent) App.getSettings()).getProRepository().proStatus.j(statusObserver);
        c_2.c().m(this);
    }

    @Override
    public void n0() {
        // A new observer is made on each n0; l0 removes the one held in this field.
        statusObserver = this::onGoProStatus;
        ((SettingsComponent) App.getSettings()).getProRepository().proStatus.g(statusObserver);
        c_2.c().k(this);
    }

    public void onGoProStatus(Resource<Boolean> goProStatus) {
        // Go-pro shows for every state but a successful true; data is unboxed only on success and
        // must be non-null then.
        if (goProStatus.status == Status.SUCCESS && goProStatus.data)
            h.setGoProVisible(false);
        else
            h.setGoProVisible(true);
    }

    /**
     * ThreadMode.MAIN starts the animation on the main thread whatever thread posts the event.
     */
    @l(threadMode = ThreadMode.MAIN)
    public void onEndLoadingEvent(ScreenHandle event) {
        h.startTitleAnimation();
    }
}
