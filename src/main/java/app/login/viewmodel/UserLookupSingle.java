/*
 * Fetches a user profile by uid from userRepository inside subscribe, which runs on the io
 * scheduler. It emits the profile, or a "User doesn't exist" error when the repository returns
 * null.
 */
package app.login.viewmodel;

import app.data.UserProfile;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class UserLookupSingle<T> implements SingleOnSubscribe<UserProfile> {
    public final SnLoginViewModel viewModel;
    public final String userId;

    public UserLookupSingle(SnLoginViewModel snLoginViewModel, String str) {
        this.viewModel = snLoginViewModel;
        this.userId = str;
    }

    @Override
    public final void subscribe(SingleEmitter<UserProfile> singleEmitter) {
        UserProfile userProfile = this.viewModel.userRepository.getUserProfile(this.userId);
        if (userProfile != null) {
            singleEmitter.onSuccess(userProfile);
        } else {
            singleEmitter.onError(new Exception("User doesn't exist"));
        }
    }
}
