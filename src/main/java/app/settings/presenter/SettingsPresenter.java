/*
 * Presenter for the settings screen: it shows the app version and opens outside destinations. The
 * constructor pulls the editor host, the application and activity contexts, and the tools from the
 * shared component. Each open method builds a VIEW intent and starts it with the activity context;
 * several first try an app-specific URI and fall back to a web page when that launch throws.
 */
package app.settings.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import app.core.common.LibraryItemRepositoryImpl;
import app.core.editor.ComponentHolder;
import app.resources2.EditorHost;
import app.resources2.LibraryItemRepository;
import app.core.editor.StringIds;
import app.di.modules.AppComponent;

import c.c.a.d;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SettingsPresenter extends d<SettingsView> {
    public EditorHost core;
    public Context activityContext;
    public Context appContext;
    public LibraryItemRepository tracker;

    public SettingsPresenter() {
        // ComponentHolder.component must already hold an AppComponent; a null or different object
        // fails here, before any field is set.
        core = ((AppComponent) ComponentHolder.component).getApp();
        appContext = ((AppComponent) ComponentHolder.component).getContext();
        activityContext = core.getContext();
        tracker = core.getTools();
    }

    public void openWebsite() {
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://company.example/"));
        activityContext.startActivity(viewIntent);
    }

    public void openTerms() {
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://company.example/terms/"));
        activityContext.startActivity(viewIntent);
    }

    public void openTwitter() {
        try {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?screen_name=example_company"));
            activityContext.startActivity(viewIntent);
        } catch (Exception e) {
            Intent viewInent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_company"));
            activityContext.startActivity(viewInent);
        }
    }

    @Override
    public void onFirstViewAttach() {
        // Replaces the "#version" placeholder in the vesion string with core.getTitle(); for
        // example, "v#version" with title "T" gives "vT".
        this.h.setAppVersion(appContext.getString(StringIds.vesion).replace("#version", core.getTitle()));
    }

    public void checkTracker() {
        // Fails with a NullPointerException when no tracker is available.
        if ((LibraryItemRepositoryImpl) tracker == null)
            throw new NullPointerException();
    }

    public void sendFeedbackEmail() {
        Intent sendFeedbackzIntent = new Intent("android.intent.action.SENDTO");
        try {
            // Builds the subject "[Android <SDK level>, <model>] <app name> <title>" and
            // percent-encodes it with Uri.encode so that spaces and brackets stay valid in the
            // mailto URI; for example, SDK 30 and model "X1" give "[Android 30, X1] ...".
            String data = "mailto:support@company.example?subject=" + Uri.encode("[Android " + Build.VERSION.SDK_INT + ", " + URLDecoder.decode(Build.MODEL, "UTF-8") + "] " + appContext.getString(StringIds.app_name) + " " + core.getTitle());
            sendFeedbackzIntent.setData(Uri.parse(data));
            activityContext.startActivity(sendFeedbackzIntent);
        } catch (ActivityNotFoundException exc) {
            exc.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void openFacebook() {
        try {
            Intent viewInent = new Intent("android.intent.action.VIEW");
            PackageManager packageManager = appContext.getPackageManager();

            // The web page is the default, and it stays when the Facebook app is not installed,
            // because NameNotFoundException is swallowed.
            String url = "https://www.facebook.com/example_company";
            try {
                // The installed app's version code picks the deep link: 3002850 or higher gets a
                // facewebmodal link wrapping the web page, and anything lower gets the page link.
                int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                if (versionCode >= 3002850) {
                    url = "fb://facewebmodal/f?href=https://www.facebook.com/example_company";
                } else {
                    url = "fb://page/000000000000000";
                }
            } catch (PackageManager.NameNotFoundException e) {}

            viewInent.setData(Uri.parse(url));
            activityContext.startActivity(viewInent);
        } catch (Exception e) {
            Intent viewInent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/example_company"));
            activityContext.startActivity(viewInent);
        }
    }

    public void openInstagram() {
        Uri uri = Uri.parse("https://instagram.com/example_app");
        Intent likeIng = new Intent("android.intent.action.VIEW", uri);
        // setPackage limits the intent to the Instagram app. Without that app, startActivity
        // throws ActivityNotFoundException, and the same address is retried with no package set,
        // so any browser can open it.
        likeIng.setPackage("com.instagram.android");
        try {
            activityContext.startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            likeIng = new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/example_app"));
            activityContext.startActivity(likeIng);
        }
    }

    public void openPlayStore() {
        try {
            // The market: scheme needs a store app; if starting it throws, the https store page
            // opens instead.
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=0000000000000000000"));
            activityContext.startActivity(viewIntent);
        } catch (Exception e) {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            activityContext.startActivity(viewIntent);
        }
    }

    public void openPrivacyPolicy() {
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://company.example/privacy-policy/"));
        activityContext.startActivity(viewIntent);
    }
}
