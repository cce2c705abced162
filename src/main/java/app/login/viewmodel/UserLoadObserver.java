/*
 * Success consumer for the profile lookup. It stores the profile as AppData's active user, then
 * posts the navigation event for a finished login.
 */
package app.login.viewmodel;

import app.data.UserProfile;

import com.norvero.sixhandssocialnetwork.appdata.AppData;
import com.norvero.sixhandssocialnetwork.ui.fragments.loginBase.SnLoginFragmentViewModel$loadUser$2$1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class UserLoadObserver<T> implements Consumer<UserProfile> {
    public final SnLoginViewModel viewModel;

    public UserLoadObserver(SnLoginViewModel snLoginViewModel) {
        this.viewModel = snLoginViewModel;
    }

    @Override
    public void accept(UserProfile it) {
        AppData appData = this.viewModel.appDataStore;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Set before the navigation event, so the user is already active when the view reacts.
        appData.setActiveUser(it);
        this.viewModel.navigationEvents.setEvent(SnLoginFragmentViewModel$loadUser$2$1.INSTANCE);
    }
}
