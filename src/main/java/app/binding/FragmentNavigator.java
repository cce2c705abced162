/*
 * Drives screen changes inside the editor on two levels. Full-screen pages (credits, settings,
 * shop) go through the fullscreen NavController and open only from its empty destination. Editor
 * panels are fragments placed into named containers of the host fragment, and their opens, closes
 * and back steps arrive as main-thread EventBus events. currentEntry is the panel opened last,
 * backStack holds earlier entries restored or removed on going back, and containers maps each
 * container to its shown fragment, which is also where editor messages are forwarded.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.FragmentContainer;
import app.navigation.FragmentRoute;
import app.navigation.ScreenBase;
import app.resources2.LibraryItemRepository;
import app.core.events.ui.ShowToastEvent;
import app.messages.base.Message;
import app.messages.base.MessageListener;
import app.ui.ScreenType;

import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.abstracta.enums.FragmentContainerName;

import core.app.main.di.DaggerActivityComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Класс для навигации по фрагментам внутри редактора
 */
public class FragmentNavigator implements LibraryItemRepository {
    public NavController fullscreenNavController;
    public NavController navController;
    public View lockView;
    public Fragment primaryFragment;
    /**
     * The panel opened most recently; null until the first open event.
     */
    public PendingFragment currentEntry;
    /**
     * Last fragment placed in each container; onMessage forwards to these, and close and back
     * remove entries from it.
     */
    public Map<FragmentContainerName, Fragment> containers = new HashMap<>();
    /**
     * Entries hold class and arguments, not instances, so going back builds a fresh fragment.
     */
    public LinkedList<PendingFragment> backStack = new LinkedList<>();

    public FragmentNavigator() {
        // Both nav controllers are looked up through this host fragment, so it must already be
        // attached to an activity with its nav hosts in place.
        primaryFragment = ((DaggerActivityComponent) App.appRoot).hostFragmentProvider.get();
        fullscreenNavController = NavHostFragment.findNavController(primaryFragment.getChildFragmentManager().findFragmentById(R.id.appFullscreenNavHostFragment));
        navController = Navigation.findNavController(primaryFragment.requireActivity(), R.id.navHostFragment);
        // A screen opening in the fullscreen host puts the host's back above that of the editor
        // screen it covers (the image sources' own callback), so back closes what is on top.
        fullscreenNavController.addOnDestinationChangedListener((host, screen, args) ->
                ((NavHostController) host).setOnBackPressedDispatcher(primaryFragment.requireActivity().getOnBackPressedDispatcher()));
        // Registration lets the Subscribe handlers below receive toast and fragment events on the
        // main thread.
        EventBus.getDefault().register(this);
        lockView = primaryFragment.getActivity().findViewById(R.id.lock);
        // Tapping the lock overlay opens the shop, under the same empty-destination check.
        lockView.setOnClickListener(view -> openShop());
    }

    public void setLockVisible(boolean visible) {
        lockView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void openCredits() {
        NavDestination entry = fullscreenNavController.getCurrentDestination();
        // Navigates only from the empty destination, so an already open full-screen page, or no
        // destination yet, makes this a no-op.
        if (entry == null || entry.getId() != R.id.emptyFragment)
            return;
        fullscreenNavController.navigate(R.id.toCredits, new Bundle());
    }

    /**
     * The start menu's guide: what the app is and who made it, on the credits screen.
     */
    public void openGuide() {
        openCredits();
    }

    /**
     * Help and support: the studio's site in a browser.
     */
    public void openHelp() {
        primaryFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://company.example/")));
    }

    /**
     * Opens the screen of a core editor route (e.g. the crop screen) in the main container.
     */
    public void onRouteChange(ScreenType screen) {
        onOpenFragmentEvent(new FragmentRoute(screen.screenClass, FragmentContainerName.MAIN));
    }

    public final void showFragment(PendingFragment fragmentEntry) {
        FragmentManager fragmentManager = primaryFragment.getChildFragmentManager();
        // Created by class name through the manager's FragmentFactory, so each call makes a new
        // instance with the stored arguments.
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(
                primaryFragment.requireContext().getClassLoader(), fragmentEntry.fragmentClass.getName());
        fragment.setArguments(fragmentEntry.arguments);
        // Recorded before the commit, which runs asynchronously, so containers is already current
        // for later events.
        containers.put(fragmentEntry.container, fragment);
        int containerId = fragmentEntry.container.containerId;
        // replace drops whatever fragment occupied that container view.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }

    public void openSettings() {
        NavDestination entry = fullscreenNavController.getCurrentDestination();
        if (entry == null || entry.getId() != R.id.emptyFragment)
            return;
        fullscreenNavController.navigate(R.id.toSettings, new Bundle());
    }

    public void openShop() {
        NavDestination entry = fullscreenNavController.getCurrentDestination();
        if (entry == null || entry.getId() != R.id.emptyFragment)
            return;
        fullscreenNavController.navigate(R.id.toShop, new Bundle());
    }

    public final void removeFragment(Fragment fragment) {
        if (fragment == null)
            return;
        primaryFragment.getChildFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /**
     * Editor messages that EditorPresenter does not handle itself go to the fragments now shown in
     * the containers that take messages.
     */
    @Override
    public void onMessage(Message message) {
        // Iterates over a copy, so a listener that opens or closes a panel while handling the
        // message does not alter the collection being walked.
        for (Fragment fragment : new ArrayList<>(containers.values())) {
            if (fragment instanceof MessageListener)
                ((MessageListener) fragment).onMessage(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowToastEvent(ShowToastEvent msg) {
        // Text takes priority; the resource id is used only when no text is set.
        if (msg.message != null)
            Toast.makeText(primaryFragment.requireContext(), msg.message, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(primaryFragment.requireContext(), msg.messageResId, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenFragmentEvent(FragmentRoute msg) {
        // The previous entry is kept when the caller asks or when the new panel targets another
        // container; e.g. A in MAIN then B in MAIN without addToBackStack loses A, while B in
        // another container keeps A.
        if (currentEntry != null && (msg.addToBackStack || currentEntry.container != msg.container))
            backStack.add(currentEntry);
        currentEntry = new PendingFragment(msg.fragmentClass, msg.arguments, msg.container);
        showFragment(currentEntry);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseFragmentEvent(FragmentContainer msg) {
        // Acts only when the front panel is in the closed container; the popped entry becomes
        // current without being shown again, and the back stack must hold an entry, as removeLast
        // throws on an empty list.
        if (currentEntry.container == msg.container) {
            removeFragment(containers.remove(currentEntry.container));
            currentEntry = backStack.removeLast();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackToPreviousFragmentEvent(ScreenBase msg) {
        if (backStack.isEmpty())
            return;
        PendingFragment nextEntry = backStack.removeLast();
        // Same container: the earlier panel is rebuilt in place. Different container: the current
        // panel is just removed, and the earlier one, still in its own container, becomes current.
        if (nextEntry.container == currentEntry.container)
            showFragment(nextEntry);
        else
            removeFragment(containers.remove(currentEntry.container));
        currentEntry = nextEntry;
    }

    // модель для укранения состояния фрагментов внутри контейнеров
    public class PendingFragment {
        public Class<? extends Fragment> fragmentClass;
        public FragmentContainerName container;
        public Bundle arguments;

        public PendingFragment(Class<? extends Fragment> fragmentClass, Bundle arguments, FragmentContainerName container) {
            this.fragmentClass = fragmentClass;
            this.container = container;
            this.arguments = arguments;
        }
    }
}
