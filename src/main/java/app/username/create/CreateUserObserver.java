/*
 * Acts on the createUser answer. An accepted result (isPaid) publishes the profile that was sent
 * through userCreated and sends a navigation event. A rejected one sends an event built from the
 * result, then the rejection messages, adding a taken-name message only for USER_NAME_EXISTS.
 */
package app.username.create;

import app.billing.model.PaidStatus;
import app.data.UserProfile;

import com.norvero.sixhandssocialnetwork.enums.Reason;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameViewModel$createUser$$inlined$let$lambda$2$1;
import com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase.SnEnterUsernameViewModel$createUser$1$6$1;

import unnamed.UsernameMessages;

public final class CreateUserObserver<T> implements io.reactivex.functions.Consumer<PaidStatus> {
    public final UserProfile user;
    public final CreateUserViewModel viewModel;

    public CreateUserObserver(UserProfile user, CreateUserViewModel viewModel, String nullToken) {
        this.user = user;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(PaidStatus result) {
        if (result.isPaid) {
            // setValue is LiveData's main-thread setter, so this consumer must be delivered on the
            // main thread.
            viewModel.userCreated.setValue(user);
            viewModel.navigation.send(SnEnterUsernameViewModel$createUser$1$6$1.INSTANCE);
        }
        else {
            viewModel.messages.send(new SnEnterUsernameViewModel$createUser$$inlined$let$lambda$2$1(result));
            // For USER_NAME_EXISTS the order is USERNAME_EXISTS, REJECTED_GENERIC_ERROR,
            // REJECTED_CLOSE_MESSAGE; any other reason sends just the last two.
            if (result.reason == Reason.USER_NAME_EXISTS)
                viewModel.messages.send(UsernameMessages.USERNAME_EXISTS);
            viewModel.messages.send(UsernameMessages.REJECTED_GENERIC_ERROR);
            viewModel.messages.send(UsernameMessages.REJECTED_CLOSE_MESSAGE);
        }
    }
}
