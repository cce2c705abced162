package com.norvero.abstracta;

import android.content.pm.ProviderInfo;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.resources.App2;

import com.android.billingclient.api.TestPurchases;
import com.bumptech.glide.Glide;
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper;
import com.norvero.sixhandssocialnetwork.ui.SnMainFragment;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application for every test and for the start (robolectric.properties): a new process, as
 * Android starts one. No billing helper is left from an earlier test, no purchase is owned unless
 * a test sets one, no guest profile or social home is open, Glide starts anew, FileProvider reads this process's
 * folders, and the manifest's providers are installed before App.onCreate (Robolectric installs
 * none by itself). The default EventBus starts empty too, and the animation clock reads this
 * process's time (AnimationUtils keeps, per thread, the last time it reported: a later test's
 * scrolls would wait for an earlier test's clock).
 */
public class NewProcess extends App {
    @Override
    public void onCreate() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BillingHelper.instance = null;
        App2.session = null;
        SnMainFragment.instance = null;
        Glide.tearDown();
        TestPurchases.clear();
        AnimationUtils.currentAnimationTimeMillis();
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.norvero.abstracta.lifecycle-process";
        new ProcessLifecycleOwnerInitializer().attachInfo(this, provider);
        super.onCreate();
    }
}
