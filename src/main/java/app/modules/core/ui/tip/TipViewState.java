/*
 * Moxy view state for TipView: each onMessage call is recorded as a command and forwarded to every
 * attached view, so views attached later can have the recorded messages replayed.
 */
package app.modules.core.ui.tip;

import app.messages.base.Message;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class TipViewState extends MvpViewState<TipView> implements TipView {

    @Override
    public void onMessage(Message message) {
        OnMessageCommand command = new OnMessageCommand(message);
        viewCommands.beforeApply(command);
        // The command is recorded before this check, so a message that arrives while no view is
        // attached is still kept for replay.
        if (hasNotView()) return;
        for (TipView view : views) {
            view.onMessage(message);
        }
        viewCommands.afterApply(command);
    }

    public class OnMessageCommand extends ViewCommand<TipView> {
        public final Message message;

        public OnMessageCommand(Message message) {
            // AddToEndStrategy appends each message instead of replacing earlier ones, so all
            // recorded messages are replayed in order.
            super("onMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TipView view) {
            view.onMessage(message);
        }
    }
}
