/*
 * Hosts the social network's main screen with two tabs, feed and profile, each in its own
 * navigation host, plus a fullscreen host above them. onCreateView inflates the layout, hooks back
 * presses, tab-bar visibility and the tab buttons, and publishes a navigation component;
 * onActivityCreated then looks up the three NavControllers and opens the feed tab. showFeedTab and
 * showProfileTab swap tab visibility, icon tints and activeNavController, and report the shown
 * screen to analytics. The back handler pops whichever controller is active.
 */
package com.norvero.sixhandssocialnetwork.ui;

import app.resources.App2;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.social.core.Injector;
import app.social.core.R;
import app.billing.network.AnalyticsTracker;
import app.social.core.databinding.FragmentSnMainBinding;
import app.social.core.di.AppComponent;
import app.social.core.di.AppProvider;
import app.social.core.di.NavigationRouter;
import app.ui.util.ViewUtils.Helpers;

import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.Tab;

public final class SnMainFragment extends Fragment {
    public final AnalyticsTracker analyticsTracker =
            ((AppComponent) App2.getAppComponent()).analyticsTracker();
    public final AppData appData = ((AppComponent) App2.getAppComponent()).appData();
    public FragmentSnMainBinding binding;
    public NavController fullscreenNavController;
    public NavController profileNavController;
    public NavController feedNavController;
    /**
     * Points at the controller of the shown tab; it is null until showFeedTab first runs, which
     * the back handler checks for.
     */
    public NavController activeNavController;


    /**
     * Set to this fragment while its view exists and cleared in onDestroyView.
     */
    public static SnMainFragment instance;


    public final void showFeedTab() {
        // Reports FOR_YOU or FOLLOWING depending on which feed sub-tab is selected in the shared
        // content helper.
        analyticsTracker.setCurrentScreen(appData.contentHelper.selectedTab == Tab.FOR_YOU ?
                AnalyticsScreen.FOR_YOU : AnalyticsScreen.FOLLOWING);
        analyticsTracker.sendScreenView();

        binding.feedTabIcon.setColorFilter(Color.GRAY);
        binding.profileTabIcon.setColorFilter(Color.WHITE);

        activeNavController = feedNavController;

        binding.profileWrapper.setVisibility(View.INVISIBLE);
        binding.feedWrapper.setVisibility(View.VISIBLE);
    }


    public final void showProfileTab() {
        // The screen name follows the profile host's current destination: login, enter username,
        // or otherwise the user profile; with no destination, the screen set earlier is sent
        // again.
        NavDestination cd = profileNavController.getCurrentDestination();
        if (cd != null) {
            int id = cd.getId();
            analyticsTracker.setCurrentScreen(id == R.id.snLoginFragment ? AnalyticsScreen.LOGIN :
                    id == R.id.snEnterUsernameFragment ? AnalyticsScreen.ENTER_USER_NAME :
                            AnalyticsScreen.USER_PROFILE);
        }
        analyticsTracker.sendScreenView();

        binding.feedTabIcon.setColorFilter(Color.WHITE);
        binding.profileTabIcon.setColorFilter(Color.GRAY);

        activeNavController = profileNavController;

        binding.profileWrapper.setVisibility(View.VISIBLE);
        binding.feedWrapper.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onActivityCreated(Bundle _savedInstanceState) {
        super.onActivityCreated(_savedInstanceState);

        // The lookups find views in the activity's layout, so they run here rather than at
        // construction; showFeedTab then makes the feed the starting tab.
        fullscreenNavController =
                Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment);

        // The feed controller becomes the active one while the feed tab is shown.
        feedNavController = Navigation.findNavController(requireActivity(), R.id.feedNavHostFragment);

        profileNavController =
                Navigation.findNavController(requireActivity(), R.id.profileNavHostFragment);

        showFeedTab();
    }


    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container,
            Bundle _savedInstanceState) {
        // The binding is created here, before onActivityCreated, so showFeedTab can use it there.
        binding = FragmentSnMainBinding.inflate(_inflater);
        binding.setLifecycleOwner(this);

        // Same tints as showFeedTab, so the feed icon looks selected from the first frame.
        binding.feedTabIcon.setColorFilter(Color.GRAY);
        binding.profileTabIcon.setColorFilter(Color.WHITE);

        // back presses go to the active tab only while no fullscreen screen is open
        final OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        dispatcher.addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Only when the fullscreen host sits at its empty destination does the press reach
                // the tabs; otherwise this callback takes it without acting.
                NavDestination cd = fullscreenNavController.getCurrentDestination();
                if (cd != null && cd.getId() == R.id.empty) {
                    NavController nc = activeNavController;
                    // Pops only when the active tab has a screen below the current one.
                    if (nc != null && nc.getPreviousBackStackEntry() != null) {
                        nc.popBackStack();
                    } else {
                        // At the tab's first screen the press goes on, and leaves the social network.
                        setEnabled(false);
                        dispatcher.onBackPressed();
                        setEnabled(true);
                    }
                }
            }
        });


        instance = this;

        // Shows or hides the bottom panel whenever the shared tab-bar flag changes, for as long as
        // the view lives.
        appData.tabBarShown.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object _isPaid) {
                ViewGroup bottomPanel = binding.bottomPanel;
                bottomPanel.setVisibility(
                        Helpers.toVisibility((Boolean) _isPaid));
            }
        });

        //  ---------- navigation ----------------------------------------------------------- //
        NavController navController =
                NavHostFragment.findNavController(this);
        // The router wraps this fragment's own NavController, and the component is published in
        // Injector for other screens; onDestroyView sets it back to null.
        AppProvider appProvider = App2.getAppComponent();
        Injector.navigationComponent = ((AppComponent) appProvider)
                .new NavigationComponent(new NavigationRouter(navController), null);

        // The bottom tab bar switches between the feed and the profile tab.
        binding.feedBtn.setOnClickListener(v -> showFeedTab());
        binding.profileBtn.setOnClickListener(v -> showProfileTab());

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Injector.navigationComponent = null;
        instance = null;
    }

}
