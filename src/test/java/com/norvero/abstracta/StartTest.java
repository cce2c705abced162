/*
 * Checks that the first launch of MainActivity leads from the splash to onboarding, and that a
 * second launch moves on to the social network's main screen instead. Both launches run inside one
 * test, so whatever the first one stored stays for the second. The shared helper asserts the
 * splash and then advances the looper clock.
 */
package com.norvero.abstracta;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.norvero.abstracta.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Frames (and so the splash animation) advance only with the looper's clock. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Fails at once unless the splash is the start destination, then runs 100 steps of 20 ms (2000
     * ms of clock) and returns the destination reached.
     */
    static int shownAfterSplash(ActivityController<MainActivity> controller) {
        NavController nav = Navigation.findNavController(controller.get(), R.id.navHostFragment);
        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return nav.getCurrentDestination().getId();
    }

    @Test
    public void firstStartShowsOnboardingAfterTheSplashAndLaterStartsTheSocialNetwork() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(R.id.onboardingFragment, shownAfterSplash(first));
        // The first activity is destroyed before the second is built, so only one MainActivity is
        // live at a time.
        first.pause().stop().destroy();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(R.id.snMainFragment, shownAfterSplash(second));
    }
}
