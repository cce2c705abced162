/*
 * Records the pause view's calls, onMessage and setGoProVisible, as commands appended with
 * AddToEndStrategy, and pushes each one to every attached view. A view that attaches later replays
 * every message and visibility change in order. Both commands extend raw ViewCommand, so their
 * apply takes an MvpView and casts it to PauseView.
 */
package c.a.b.x0.f.pause;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import app.messages.base.Message;

public class PauseViewState extends MvpViewState<PauseView> implements PauseView {

    @Override
    public void onMessage(Message msg) {
        HandleMsgCommand command = new HandleMsgCommand(msg);
        // Let the command's strategy store it before it reaches the views
        viewCommands.beforeApply(command);

        // With no view attached, the queued command waits for the next view and afterApply is
        // skipped.
        if (hasNotView()) {
            return;
        }

        for(PauseView v : views) {
            v.onMessage(msg);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setGoProVisible(boolean visible) {
        // Every paid-status change adds a command. For example, false then true replays both,
        // leaving the control visible.
        SetGoProVisibleCommand command = new SetGoProVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(PauseView v : views) {
            v.setGoProVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    public class HandleMsgCommand extends ViewCommand {

        public final Message message;

        public HandleMsgCommand(Message message) {
            // The label "handleMsg" differs from the method name onMessage.
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView viewContract) {
            ((PauseView) viewContract).onMessage(message);
        }
    }

    public class SetGoProVisibleCommand extends ViewCommand {

        public final boolean visible;

        public SetGoProVisibleCommand(boolean visible) {
            super("setGoProVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView viewContract) {
            ((PauseView) viewContract).setGoProVisible(visible);
        }
    }

}
