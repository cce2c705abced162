/*
 * Shows and closes tip overlays by posting requests on the default EventBus instead of handling
 * fragments directly. One request opens a TipFragment with the chosen layout in CONTAINER2, and
 * the other clears that container.
 */
package app.modules.core.ui.tip;

import android.os.Bundle;

import app.navigation.FragmentContainer;
import app.navigation.FragmentRoute;

import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.core.ui.tipFragment.TipFragment;

import org.greenrobot.eventbus.EventBus;

import moxy.MvpPresenter;

/**
 * A tip overlay in CONTAINER2: the next tip takes the current one's place, closing removes it.
 */
public class TipPresenter extends MvpPresenter<TipView> {

    public void showNextTip(int tipLayout) {
        Bundle args = new Bundle();
        args.putInt("tipLayout", tipLayout);
        FragmentRoute route = new FragmentRoute(TipFragment.class, args, FragmentContainerName.CONTAINER2);
        // Not added to the back stack, so a tip replaced by the next one is not brought back by
        // Back.
        route.addToBackStack = false;
        EventBus.getDefault().post(route);
    }

    public void closeTip() {
        EventBus.getDefault().post(new FragmentContainer(FragmentContainerName.CONTAINER2));
    }
}
