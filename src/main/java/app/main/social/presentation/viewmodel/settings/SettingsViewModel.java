/*
 * Backs the settings screen by exposing the process-wide signed-in user LiveData. It turns row
 * taps into one of four actions: sign-out, navigation to login, a view intent for a link, or a
 * support mail draft.
 */
package app.main.social.presentation.viewmodel.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.UserProfile;
import app.resources.App2;
import app.resources.Resource;

import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.ui.fragments.settingsBase.SnSettingFragmentBase;

/**
 * The settings screen: the signed-in user (for the log-in/log-out row) and what its rows do.
 */
public class SettingsViewModel extends ViewModel {

    /**
     * Read from the process-wide component when the view model is created, so App2.onCreate must
     * already have built it.
     */
    public final AppData appData = App2.getAppComponent().appData();
    public final LiveData<Resource<UserProfile>> state = appData.userLiveData;

    /** Signed in: signs out. Otherwise: the login screen. */
    public void onLogInOutClick(SnSettingFragmentBase fragment) {
        Resource<UserProfile> user = state.getValue();
        // Only a loaded profile counts as signed in; a null value, LOADING, ERROR, or SUCCESS with
        // null data all lead to the login screen.
        if (user != null && user.status == Status.SUCCESS && user.data != null) {
            appData.signOut();
        } else {
            fragment.navigateToLogin();
        }
    }

    public void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void sendSupportMail(Context context, String version) {
        // For example, SDK 30 on a model named X with version 1.2 gives the subject "[Android 30,
        // X] 1.2", which is URI-encoded before it is appended to the mailto query.
        String subject = "[Android " + Build.VERSION.SDK_INT + ", " + Build.MODEL + "] " + version;
        context.startActivity(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:support@company.example?subject=" + Uri.encode(subject))));
    }
}
