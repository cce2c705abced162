/*
 * Queues each StartView call as a command and forwards it to every attached view, so a view that
 * attaches later gets the same calls replayed. The three methods follow one pattern: build the
 * command, pass it to beforeApply, stop if no view is attached, call each view, then afterApply.
 */
package app.start;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import app.messages.base.Message;

@SuppressWarnings("all")
public class StartViewState extends MvpViewState<StartView> implements StartView{
  /**
   * onMessage comes from MessageListener and is queued like the other calls, so messages sent
   * while no view is attached reach the view when it attaches.
   */
  @Override
  public void onMessage(final Message msg) {
    StartViewState.HandleMessageCommand command = new StartViewState.HandleMessageCommand(msg);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (StartView view : views) {
      view.onMessage(msg);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void startTitleAnimation() {
    StartViewState.StartTitleAnimationCommand command = new StartViewState.StartTitleAnimationCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (StartView view : views) {
      view.startTitleAnimation();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setGoProVisible(final boolean visible) {
    StartViewState.SetGoProVisibleCommand command = new StartViewState.SetGoProVisibleCommand(visible);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (StartView view : views) {
      view.setGoProVisible(visible);
    }
    viewCommands.afterApply(command);
  }

  /**
   * A raw ViewCommand, so apply takes any MvpView and casts it to StartView.
   */
  public class HandleMessageCommand extends ViewCommand {
    public final Message message;

    public HandleMessageCommand(final Message message) {
      super("handleMsg", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(final MvpView view) {
      ((StartView) view).onMessage(message);
    }
  }

  public class StartTitleAnimationCommand extends ViewCommand {
    public StartTitleAnimationCommand() {
      super("startTittleAnimation", AddToEndStrategy.class);
    }

    @Override
    public void apply(final MvpView view) {
      ((StartView) view).startTitleAnimation();
    }
  }

  public class SetGoProVisibleCommand extends ViewCommand {
    public final boolean visible;

    /**
     * Keeps the flag, so a replay restores the same visibility, true or false.
     */
    public SetGoProVisibleCommand(final boolean visible) {
      super("setGoProVisible", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(final MvpView view) {
      ((StartView) view).setGoProVisible(visible);
    }
  }
}
