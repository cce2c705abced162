/*
 * Acts on the server's PaidStatus answer to an Instagram name change. When isPaid is set it stores
 * the name in the profile currently held by appData, if there is one, and sends a navigation
 * event; otherwise it sends a view event built from the result and then a run of error messages.
 */
package app.profile.instagram;

import app.resources.Resource;
import app.billing.model.PaidStatus;
import app.data.UserProfile;

import com.norvero.sixhandssocialnetwork.enums.Reason;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName.SnEnterInstagramNameViewModel$onSaveBtnClick$8$1;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName.SnEnterInstagramNameViewModel$onSaveBtnClick$8$2;

import org.jetbrains.annotations.NotNull;

import unnamed.InstagramNameMessages;

public final class InstagramNameObserver<T> implements io.reactivex.functions.Consumer<PaidStatus> {
    public final InstagramViewModel viewModel;
    @NotNull public final String instagramName;

    public InstagramNameObserver(InstagramViewModel viewModel, @NotNull String instagramName) {
        this.viewModel = viewModel;
        this.instagramName = instagramName;
    }

    @Override
    public void accept(PaidStatus result) {
        if (result.isPaid) {
            // The profile is read when the answer arrives; a missing resource or missing data
            // skips the update, but navigation still happens.
            Resource<UserProfile> userProfile = viewModel.appData.userLiveData.getValue();
            UserProfile user=null;
            if (userProfile != null)
                user = userProfile.data;
            if (user != null)
                user.instagram = instagramName;

            viewModel.navigationEvents.send(SnEnterInstagramNameViewModel$onSaveBtnClick$8$1.INSTANCE);
        }
        else {
            viewModel.viewEvents.send(new SnEnterInstagramNameViewModel$onSaveBtnClick$8$2(result));
            // Example: reason USER_NAME_EXISTS sends NAME_EXISTS, GENERIC_ERROR and CLOSE_MESSAGE
            // after the result event; any other reason sends only the last two.
            if (result.reason == Reason.USER_NAME_EXISTS)
                viewModel.viewEvents.send(InstagramNameMessages.NAME_EXISTS);
            viewModel.viewEvents.send(InstagramNameMessages.GENERIC_ERROR);
            viewModel.viewEvents.send(InstagramNameMessages.CLOSE_MESSAGE);
        }
    }
}
