/*
 * Turns a failed bio save into BioView events: it logs the throwable, sends one message picked by
 * whether the failure was a lost network, then always adds the close and retry messages.
 */
package app.profile.bio;

import java.net.UnknownHostException;

import unnamed.BioMessages;

public final class BioErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final BioViewModel viewModel;

    public BioErrorHandler(BioViewModel viewModel, String nullToken) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable t) {
        t.printStackTrace();
        // A missing cause, or an UnknownHostException only one level deep, falls through to the
        // generic error.
        Throwable th = t.getCause();
        // an UnknownHostException two causes deep marks a network failure
        if ((th!=null ? th.getCause() : null) instanceof UnknownHostException) {
            viewModel.viewEvents.send(BioMessages.NO_INTERNET);
        }
        else
            viewModel.viewEvents.send(BioMessages.GENERIC_ERROR);

        viewModel.viewEvents.send(BioMessages.CLOSE_MESSAGE);
        viewModel.viewEvents.send(BioMessages.RETRY_MESSAGE);
    }
}
