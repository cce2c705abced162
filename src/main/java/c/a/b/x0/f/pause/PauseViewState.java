package c.a.b.x0.f.pause;

import c.c.a.f;
import c.c.a.l.b;

import app.messages.base.Message;

/**
 * Wraps each view call in a command so the same call can be applied to views again.
 */
public class PauseViewState extends c.c.a.l.a<PauseView> implements PauseView {

    @Override
    public void handleMsg(Message msg) {
        HandleMsgCommand command = new HandleMsgCommand(msg);
        // Let the command's strategy store it before it reaches the views
        e.a(command).a(e.a, command);

        // When this check is true, views are not called now and the second strategy step is
        // skipped.
        if (a()) {
            return;
        }

        for(PauseView v : f) {
            v.handleMsg(msg);
        }

        e.a(command).b(e.a, command);
    }

    @Override
    public void setGoProVisible(boolean visible) {
        SetGoProVisibleCommand command = new SetGoProVisibleCommand(visible);
        e.a(command).a(e.a, command);

        if (a()) {
            return;
        }

        for(PauseView v : f) {
            v.setGoProVisible(visible);
        }

        e.a(command).b(e.a, command);
    }

    public class HandleMsgCommand extends b {

        public final Message message;

        public HandleMsgCommand(Message message) {
            super("handleMsg", c.c.a.l.d.a.class);
            this.message = message;
        }

        @Override
        public void a(f viewContract) {
            ((PauseView) viewContract).handleMsg(message);
        }
    }

    public class SetGoProVisibleCommand extends b {

        /**
         * Stored by value, so a reapplied command shows the visibility from the moment of the
         * call.
         */
        public final boolean visible;

        public SetGoProVisibleCommand(boolean visible) {
            super("setGoProVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f viewContract) {
            ((PauseView) viewContract).setGoProVisible(visible);
        }
    }

}
