package c.a.b.x0.f.pause;

import app.binding.EditorPresenter;
import com.apps.abstracta.di.AppComponent;
import com.app.core.events.BackPressedEvent;
import app.resources.Resource;
import com.apps.social.app.SocialNetworkApp;

import com.norvero.abstracta.App;
import com.norvero.sixhandssocialnetwork.enums.Status;

import org.greenrobot.eventbus.ThreadMode;

import r.q.p;

import z.a.a.l;

public class PausePresenter extends c.c.a.d<PauseView> {

    public p<Resource<Boolean>> goProStatus;
    public EditorPresenter storage = ((AppComponent) App.component).editorPresenter();

    @Override
    public void n0() {
        // The observer is kept in a field so that l0 removes the same instance; a fresh method
        // reference might not match.
        goProStatus = this::onGoProStatus;
        ((SocialNetworkApp) App.getInstance())
                .getPurchases()
                .proStatus.g(goProStatus);
        z.a.a.c.c().k(this);
    }

    @Override
    public void l0() {
        // Null when l0 runs before n0 ever ran.
        if(null != goProStatus) {
            ((SocialNetworkApp) App.getInstance())
                    .getPurchases()
                    .proStatus.j(goProStatus);
        }

        z.a.a.c.c().m(this);
    }

    public void onGoProStatus(Resource<Boolean> resource) {
        // The pro button is hidden only on a successful true status; loading, errors and false all
        // show it.
        if(resource.status == Status.SUCCESS && resource.data) {
            h.setGoProVisible(false);
        } else {
            h.setGoProVisible(true);
        }
    }

    /**
     * Runs after higher-priority handlers such as PackPresenter's, which stop the event first
     * while registered.
     */
    @l(priority = 1, threadMode = ThreadMode.POSTING)
    public void onBackPressedEvent(BackPressedEvent event) {
        // Stop the event from reaching subscribers with a lower priority
        z.a.a.c.c().b(event);
    }
}
