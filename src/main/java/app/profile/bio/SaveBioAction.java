/*
 * Success step of the bio save: copies the new bio into the profile object captured at click time,
 * then posts a navigation event so the screen can leave.
 */
package app.profile.bio;

import app.data.UserProfile;

import com.norvero.sixhandssocialnetwork.ui.fragments.enterBio.SnEnterBioViewModel$onSaveBtnClick$1$6$1;

import org.jetbrains.annotations.NotNull;

public final class SaveBioAction implements io.reactivex.functions.Action {
    public final UserProfile user;
    public final BioViewModel viewModel;
    @NotNull
    public final String bio;

    public SaveBioAction(UserProfile user, BioViewModel viewModel, @NotNull String bio) {
        this.user = user;
        this.viewModel = viewModel;
        this.bio = bio;
    }

    @Override
    public final void run() {
        // The profile is changed in place; userLiveData is not given a new value.
        user.bio = bio;
        viewModel.navigationEvents.send(SnEnterBioViewModel$onSaveBtnClick$1$6$1.INSTANCE);
    }
}
