/*
 * Turns a failed createUser request into queued messages on CreateUserViewModel.messages: a
 * no-internet or a generic message picked from the exception's cause chain, then the close and
 * retry messages in every case.
 */
package app.username.create;

import java.net.UnknownHostException;

import unnamed.UsernameMessages;

public final class CreateUserErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final CreateUserViewModel viewModel;

    public CreateUserErrorHandler(CreateUserViewModel viewModel, String nullToken) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable t) {
        t.printStackTrace();
        // Only the cause's cause is tested, so a missing cause or an UnknownHostException one
        // level deep ends in GENERIC_ERROR.
        Throwable th = t.getCause();
        // an UnknownHostException two causes deep marks a network failure
        if ((th!=null ? th.getCause() : null) instanceof UnknownHostException) {
            viewModel.messages.send(UsernameMessages.NO_INTERNET);
        }
        else
            viewModel.messages.send(UsernameMessages.GENERIC_ERROR);

        viewModel.messages.send(UsernameMessages.CLOSE_MESSAGE);
        viewModel.messages.send(UsernameMessages.RETRY_MESSAGE);
    }
}
