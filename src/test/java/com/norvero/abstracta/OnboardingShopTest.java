/*
 * Builds MainActivity with frames paused, so that navigation and animations advance only as idle()
 * moves the main looper's clock. Each test then reads the onboarding pager, its shop page and the
 * paid status held by App2's app data. Purchases are set through TestPurchases before start()
 * runs, so the billing query at startup finds them. start() must run before page() or
 * paidStatus(), because it sets the activity and the nav controller.
 */
package com.norvero.abstracta;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPurchases;
import com.norvero.abstracta.ui.MainActivity;
import com.norvero.abstracta.ui.fragments.onboarding.OnboardingFragment;
import com.norvero.abstracta.ui.fragments.onboarding.OnboardingImageTextPage;
import com.norvero.abstracta.ui.fragments.onboarding.OnboardingTextPage;
import com.norvero.abstracta.ui.fragments.onboardingShop.OnboardingShopFragment;
import com.norvero.sixhandssocialnetwork.enums.Status;

import app.resources.App2;
import app.resources.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Onboarding pages, the onboarding shop and the paid status, from a first start of the app. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingShopTest {
    private MainActivity activity;
    private NavController nav;

    @Before
    public void framesFollowTheClock() {
        // While the choreographer is paused, frame callbacks follow the looper clock, so frames
        // run only when idle() advances that clock.
        ShadowChoreographer.setPaused(true);
    }

    private static void idle() {
        // 100 steps of 20 ms move the clock 2 s in all, and the tasks that are due run at each
        // step.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Starts the app past the splash and returns the onboarding shown on a first start. */
    private OnboardingFragment start() {
        // setup() takes the activity through create, start and resume; the idle that follows
        // carries it past the splash to the first destination.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.navHostFragment);
        idle();
        assertEquals(R.id.onboardingFragment, nav.getCurrentDestination().getId());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The primary navigation fragment of the nav host's child manager is the current
        // destination.
        return (OnboardingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Moves the pager to a page and returns the page's fragment (ViewPager2 tags it "f" + id). */
    private static Object page(OnboardingFragment onboarding, int position) {
        onboarding.binding.pager.setCurrentItem(position);
        idle();
        // The result is null if the pager has not yet created that page.
        return onboarding.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static Resource<Boolean> paidStatus() {
        // getValue() can be null until a status first arrives; the tests call this only after
        // start() has idled.
        return App2.getAppComponent().appData().paidStatus.getValue();
    }

    @Test
    public void firstStartShowsTheOnboardingPagesInOrderAndBackGoesOnToTheSocialNetwork() {
        OnboardingFragment onboarding = start();
        // Positions 0 to 2 are image-and-text pages titled with the three onboarding texts in
        // order; 3 is a text page and 4 is the shop.
        int[] texts = {R.string.onboardingText1, R.string.onboardingText2, R.string.onboardingText3};
        for (int position = 0; position < 3; position++) {
            OnboardingImageTextPage imagePage = (OnboardingImageTextPage) page(onboarding, position);
            assertEquals(activity.getString(texts[position]), imagePage.binding.title.getText().toString());
        }
        assertTrue(page(onboarding, 3) instanceof OnboardingTextPage);
        assertTrue(page(onboarding, 4) instanceof OnboardingShopFragment);

        // Back from the onboarding moves on to snMainFragment instead of closing the app.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.snMainFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void theShopListsTheProductsAndAnUnpaidPurchaseLeavesTheAppLocked() {
        OnboardingShopFragment shop = (OnboardingShopFragment) page(start(), 4);
        assertEquals("$4.99", shop.binding.monthlySub.price.getText().toString());
        assertEquals("$29.99", shop.binding.yearlySub.price.getText().toString());
        assertEquals("-49%", shop.binding.yearlySub.percent.getText().toString());
        assertEquals("$49.99", shop.binding.lifetime.price.getText().toString());

        shop.binding.yearlySub.getRoot().performClick();
        idle();
        // The click only records the pending SKU and no purchase completes, so the status stays
        // SUCCESS with false and the navigation stays on the onboarding.
        assertEquals("annual_sub", shop.billingHelper.pendingSku);
        assertEquals(Status.SUCCESS, paidStatus().status);
        assertEquals(false, paidStatus().data);
        assertEquals(R.id.onboardingFragment, nav.getCurrentDestination().getId());
    }

    /** Paid, the status reaches the app, and the onboarding shop lets the user on to the social network. */
    @Test
    public void aPaidSubscriptionReachesTheApp() throws Exception {
        // Set before start(), so the paid status reads true as soon as the app is up.
        TestPurchases.own("monthly_sub", 1, true);
        OnboardingFragment onboarding = start();
        assertEquals(Status.SUCCESS, paidStatus().status);
        assertEquals(true, paidStatus().data);
        page(onboarding, 4);
        // Reaching the shop page while paid moves the navigation on to snMainFragment.
        assertEquals(R.id.snMainFragment, nav.getCurrentDestination().getId());
    }

    /** The lifetime product (in-app, not yet acknowledged) unlocks like a subscription. */
    @Test
    public void theLifetimeProductUnlocks() throws Exception {
        TestPurchases.own("unlock_all", 1, false);
        start();
        assertEquals(true, paidStatus().data);
    }

    /** Only a completed purchase of the shop's own products unlocks: not a pending one, not another product. */
    @Test
    public void aPendingPurchaseOrAnotherProductLeavesTheAppLocked() throws Exception {
        // A pending annual_sub and a completed sticker_pack: neither one unlocks, and the status
        // is still SUCCESS with false.
        TestPurchases.own("annual_sub", Purchase.PurchaseState.PENDING, false);
        TestPurchases.own("sticker_pack", 1, true);
        start();
        assertEquals(Status.SUCCESS, paidStatus().status);
        assertEquals(false, paidStatus().data);
    }
}
