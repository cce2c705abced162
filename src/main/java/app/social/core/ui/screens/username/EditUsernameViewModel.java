package app.social.core.ui.screens.username;

import app.data.UserProfile;
import app.resources.App2;
import app.resources.Resource;
import app.username.create.CreateUserViewModel;

/** Username change (mode EDIT): saves the new name and keeps the rest of the user's profile. */
public final class EditUsernameViewModel extends CreateUserViewModel {
    @Override
    protected UserProfile newProfile(String uid, String username) {
        Resource<UserProfile> current = App2.getAppComponent().appData().userLiveData.getValue();
        UserProfile old = current != null ? current.data : null;
        if (old == null) return super.newProfile(uid, username);
        return new UserProfile(uid, username, old.instagram, old.bio, old.following, old.userRole);
    }
}
