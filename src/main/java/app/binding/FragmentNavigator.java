package app.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.binding.di.AppComponent;
import app.navigation.FragmentContainer;
import app.navigation.FragmentRoute;
import app.navigation.ScreenBase;
import app.resources2.LibraryItemRepository;
import app.core.events.ui.ShowToastEvent;
import app.messages.base.Message;

import c.i.a.b.d.n.f;

import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.abstracta.enums.FragmentContainerName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import r.n.d.p;
import r.u.j;

import z.a.a.EventBus;
import z.a.a.Subscribe;

/**
 * Класс для навигации по фрагментам внутри редактора
 */
public class FragmentNavigator implements LibraryItemRepository {
    public NavController fullscreenNavController;
    public NavController navController;
    public View lockView;
    public Fragment primaryFragment;
    /**
     * currentEntry is the last fragment shown. backStack holds the earlier entries, with the
     * newest at the end.
     */
    public PendingFragment currentEntry;
    /**
     * There is one live fragment per container; removal looks it up here.
     */
    public Map<FragmentContainerName, Fragment> containers = new HashMap<>();
    public LinkedList<PendingFragment> backStack = new LinkedList<>();

    public FragmentNavigator() {
        primaryFragment = ((AppComponent) App.appRoot).hostFragmentProvider.get();
        fullscreenNavController = q.a.a.a.a.B(primaryFragment.L3(), R.id.appFullscreenNavHostFragment);
        navController = q.a.a.a.a.B(primaryFragment.L3(), R.id.navHostFragment);
        EventBus.getDefault().k(this);
        lockView = primaryFragment.J2().findViewById(R.id.lock);
        // Tapping the lock overlay opens the shop.
        lockView.setOnClickListener(view -> openShop());
    }

    public void setLockVisible(boolean visible) {
        lockView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Navigates only when the current entry matches R.id.emptyFragment. With no entry, or any
     * other entry, the call does nothing.
     */
    public void openCredits() {
        j entry = fullscreenNavController.d();
        if (entry == null || entry.g != R.id.emptyFragment)
            return;
        fullscreenNavController.f(R.id.toCredits, new Bundle());
    }

    /**
     * Overwrites the container's map entry, so a later removal targets this fragment and not the
     * one it replaces.
     */
    public final void showFragment(PendingFragment fragmentEntry) {
        Fragment fragment = f.S(fragmentEntry.fragmentClass);
        fragment.S3(fragmentEntry.arguments);
        containers.put(fragmentEntry.container, fragment);
        int containerId = fragmentEntry.container.containerId;
        p fragmentManager = primaryFragment.L2();
        r.n.d.w_2 transaction = new r.n.d.a(fragmentManager);
        transaction.i(containerId, fragment);
        transaction.d();
    }

    public void openSettings() {
        j entry = fullscreenNavController.d();
        if (entry == null || entry.g != R.id.emptyFragment)
            return;
        fullscreenNavController.f(R.id.toSettings, new Bundle());
    }

    /**
     * Same guard as openCredits. This is also the action of the lock view tap.
     */
    public void openShop() {
        j entry = fullscreenNavController.d();
        if (entry == null || entry.g != R.id.emptyFragment)
            return;
        fullscreenNavController.f(R.id.toShop, new Bundle());
    }

    /**
     * Accepts null, because containers.remove returns null when the container has nothing shown.
     */
    public final void removeFragment(Fragment fragment) {
        if (fragment == null)
            return;
        p fragmentManager = primaryFragment.L2();
        r.n.d.w_2 transaction = new r.n.d.a(fragmentManager);
        transaction.h(fragment);
        transaction.d();
    }

    @Override
    public void onMessage(Message message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowToastEvent(ShowToastEvent msg) {
        if (msg.message != null)
            Toast.makeText(primaryFragment.N3(), msg.message, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(primaryFragment.N3(), msg.messageResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The current entry is pushed when the route asks for the back stack or moves to another
     * container. A route to the same container without the back stack replaces the current entry,
     * which is then lost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenFragmentEvent(FragmentRoute msg) {
        if (currentEntry != null && (msg.addToBackStack || currentEntry.container != msg.container))
            backStack.add(currentEntry);
        currentEntry = new PendingFragment(msg.fragmentClass, msg.arguments, msg.container);
        showFragment(currentEntry);
    }

    /**
     * Acts only when the event names the current container. It needs a non-empty back stack,
     * because removeLast throws NoSuchElementException otherwise. The restored entry becomes
     * current without being shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseFragmentEvent(FragmentContainer msg) {
        if (currentEntry.container == msg.container) {
            removeFragment(containers.remove(currentEntry.container));
            currentEntry = backStack.removeLast();
        }
    }

    /**
     * In the same container, the earlier fragment is shown again in place. In a different
     * container, only the current one is removed, and the earlier container keeps what it had.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackToPreviousFragmentEvent(ScreenBase msg) {
        if (backStack.isEmpty())
            return;
        PendingFragment nextEntry = backStack.removeLast();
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
