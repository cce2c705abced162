/*
 * Implements SettingsView by turning each call into a command object. setAppVersion and onMessage
 * both wrap their argument, pass the command to this.e through an a(...) call, and then, only when
 * this.a() returns false, call the same method on every SettingsView in this.f and finish with a
 * b(...) call. Each command's a(f) repeats its stored call on the view it is given.
 */
package app.settings.presenter;

import app.messages.base.Message;

import c.c.a.f;
import c.c.a.l.c_2;

import java.util.Iterator;

public class SettingsViewState extends c.c.a.l.a<SettingsView> implements SettingsView {
    public SettingsViewState() {
    }

    @Override
    public void setAppVersion(String version) {
        SettingsViewState.SetAppVersionCommand command = new SettingsViewState.SetAppVersionCommand(version);
        c_2 commands = this.e;
        // The command is recorded so that views attached later get it replayed.
        commands.a(command).a(commands.a_4, command);
        // When this.a() is true, no view is called now and the closing b(...) call is skipped.
        if(!this.a()) {
            Iterator iterator = this.f.iterator();

            while(iterator.hasNext()) {
                SettingsView view = (SettingsView)iterator.next();
                view.setAppVersion(version);
            }

            commands = this.e;
            commands.a(command).b(commands.a_4, command);
        }
    }

    @Override
    public void onMessage(Message message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        c_2<SettingsView> commands = this.e;
        commands.a(command).a(commands.a_4, command);
        if(!this.a()) {
            Iterator iterator = this.f.iterator();

            while(iterator.hasNext()) {
                SettingsView view = (SettingsView)iterator.next();
                view.onMessage(message);
            }

            commands = this.e;
            commands.a(command).b(commands.a_4, command);
        }
    }

    public class HandleMsgCommand extends c.c.a.l.b {
        public final Message message;

        public HandleMsgCommand(Message message) {
            // Both command types pass their tag and the same c.c.a.l.d.a class to the superclass.
            super("handleMsg", c.c.a.l.d.a.class);
            this.message = message;
        }

        public void a(f mvpView) {
            ((SettingsView)mvpView).onMessage(this.message);
        }
    }

    public class SetAppVersionCommand extends c.c.a.l.b {
        public final String version;

        public SetAppVersionCommand(String version) {
            super("setAppVersion", c.c.a.l.d.a.class);
            this.version = version;
        }

        public void a(f mvpView) {
            ((SettingsView)mvpView).setAppVersion(this.version);
        }
    }
}
