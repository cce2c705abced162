/*
 * Moxy view state for MirrorView. Each setMirrorVisible call wraps its value in a command, records
 * it through viewCommands and passes the value on to every attached view. MirrorVisibilityCommand
 * replays the stored value on a view through apply.
 */
package app.main.bottom;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
public class MainBottomPresenterView extends MvpViewState<MirrorView> implements MirrorView {
    @Override
    public void setMirrorVisible(boolean visible) {
        MainBottomPresenterView.MirrorVisibilityCommand command = new MainBottomPresenterView.MirrorVisibilityCommand(visible);
        ViewCommands<MirrorView> commands = this.viewCommands;
        // beforeApply hands the command to its strategy, AddToEndStrategy, which appends it to the
        // queue that is replayed to views attaching later.
        commands.beforeApply(command);

        // When hasNotView() is true the method returns before the second call on e.
        if (hasNotView()) {
            return;
        } else {
            for (MirrorView mirrorView : views) {
                // Attached views are called directly with the value rather than through
                // command.apply.
                mirrorView.setMirrorVisible(visible);
            }
        }
        ViewCommands<MirrorView> viewCommands = this.viewCommands;
        viewCommands.afterApply(command);
    }

    public class MirrorVisibilityCommand extends ViewCommand {
        public final boolean visible;

        public MirrorVisibilityCommand(boolean visible) {
            // The method name acts as the command's tag, and AddToEndStrategy keeps every call in
            // order, so a replay repeats each visibility change.
            super("setMirrorVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((MirrorView) view).setMirrorVisible(this.visible);
        }
    }
}
