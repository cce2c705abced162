package app.settings.presenter;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import app.messages.base.Message;


import java.util.Iterator;

/**
 * Each view method is wrapped in a command and handed to viewCommands; views in f are called directly only
 * when hasNotView() is false.
 */
public class SettingsViewState extends MvpViewState<SettingsView> implements SettingsView {
    public SettingsViewState() {
    }

    @Override
    public void setAppVersion(String version) {
        SettingsViewState.SetAppVersionCommand command = new SettingsViewState.SetAppVersionCommand(version);
        c_2 commands = this.viewCommands;
        // The command is recorded so that views attached later get it replayed.
        commands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                SettingsView view = (SettingsView)iterator.next();
                view.setAppVersion(version);
            }

            commands = this.viewCommands;
            // After direct delivery the same command goes back to e with the same a_4 argument.
            commands.afterApply(command);
        }
    }

    @Override
    public void onMessage(Message message) {
        // onMessage keeps the same record-then-deliver order as setAppVersion.
        HandleMsgCommand command = new HandleMsgCommand(message);
        ViewCommands<SettingsView> commands = this.viewCommands;
        commands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                SettingsView view = (SettingsView)iterator.next();
                view.onMessage(message);
            }

            commands = this.viewCommands;
            commands.afterApply(command);
        }
    }

    public class HandleMsgCommand extends ViewCommand {
        public final Message message;

        public HandleMsgCommand(Message message) {
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        /**
         * Replays the stored message; the cast requires the view to be a SettingsView.
         */
        public void apply(MvpView mvpView) {
            ((SettingsView)mvpView).onMessage(this.message);
        }
    }

    public class SetAppVersionCommand extends ViewCommand {
        public final String version;

        public SetAppVersionCommand(String version) {
            super("setAppVersion", AddToEndStrategy.class);
            this.version = version;
        }

        /**
         * Replays the stored version string; the cast requires the view to be a SettingsView.
         */
        public void apply(MvpView mvpView) {
            ((SettingsView)mvpView).setAppVersion(this.version);
        }
    }
}
