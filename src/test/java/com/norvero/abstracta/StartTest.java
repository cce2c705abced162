package com.norvero.abstracta;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.norvero.abstracta.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static int shownAfterSplash(ActivityController<MainActivity> controller) {
        NavController nav = Navigation.findNavController(controller.get(), R.id.navHostFragment);
        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return nav.getCurrentDestination().getId();
    }

    @Test
    public void firstStartShowsOnboardingAfterTheSplashAndLaterStartsTheSocialNetwork() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(R.id.onboardingFragment, shownAfterSplash(first));
        first.pause().stop().destroy();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(R.id.snMainFragment, shownAfterSplash(second));
    }
}
