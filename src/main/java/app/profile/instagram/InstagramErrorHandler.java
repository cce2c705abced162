/*
 * Handles a failed Instagram name request by logging it and queuing InstagramView messages: a
 * no-internet or a generic message, chosen from the exception's cause chain, followed each time by
 * the close and retry messages.
 */
package app.profile.instagram;

import java.net.UnknownHostException;

import unnamed.InstagramErrorMessages;

public final class InstagramErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final InstagramViewModel viewModel;

    public InstagramErrorHandler(InstagramViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable t) {
        t.printStackTrace();
        // Example: t wrapping A wrapping an UnknownHostException gives NO_INTERNET, while t
        // wrapping the UnknownHostException directly gives GENERIC_ERROR.
        Throwable th = t.getCause();
        // an UnknownHostException two causes deep marks a network failure
        if ((th!=null ? th.getCause() : null) instanceof UnknownHostException) {
            viewModel.viewEvents.send(InstagramErrorMessages.NO_INTERNET);
        }
        else
            viewModel.viewEvents.send(InstagramErrorMessages.GENERIC_ERROR);

        viewModel.viewEvents.send(InstagramErrorMessages.CLOSE_MESSAGE);
        viewModel.viewEvents.send(InstagramErrorMessages.RETRY_MESSAGE);
    }
}
