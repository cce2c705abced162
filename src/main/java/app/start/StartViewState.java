package app.start;

import app.messages.base.Message;

@SuppressWarnings("all")
public class StartViewState extends c.c.a.l.a<StartView> implements StartView{
  @Override
  public void onMessage(final Message msg) {
    StartViewState.HandleMessageCommand command = new StartViewState.HandleMessageCommand(msg);
    e.a(command).a(e.a_4, command);
    if (a()) {
      return;
    }
    for (StartView view : f) {
      view.onMessage(msg);
    }
    e.a(command).b(e.a_4, command);
  }

  @Override
  public void startTitleAnimation() {
    StartViewState.StartTitleAnimationCommand command = new StartViewState.StartTitleAnimationCommand();
    e.a(command).a(e.a_4, command);
    if (a()) {
      return;
    }
    for (StartView view : f) {
      view.startTitleAnimation();
    }
    e.a(command).b(e.a_4, command);
  }

  @Override
  public void setGoProVisible(final boolean visible) {
    StartViewState.SetGoProVisibleCommand command = new StartViewState.SetGoProVisibleCommand(visible);
    e.a(command).a(e.a_4, command);
    if (a()) {
      return;
    }
    for (StartView view : f) {
      view.setGoProVisible(visible);
    }
    e.a(command).b(e.a_4, command);
  }

  public class HandleMessageCommand extends c.c.a.l.b {
    /**
     * Holds the Message reference as passed; no copy is made.
     */
    public final Message message;

    public HandleMessageCommand(final Message message) {
      super("handleMsg", c.c.a.l.d.a.class);
      this.message = message;
    }

    @Override
    public void a(final c.c.a.f view) {
      ((StartView) view).onMessage(message);
    }
  }

  public class StartTitleAnimationCommand extends c.c.a.l.b {
    public StartTitleAnimationCommand() {
      super("startTittleAnimation", c.c.a.l.d.a.class);
    }

    @Override
    public void a(final c.c.a.f view) {
      ((StartView) view).startTitleAnimation();
    }
  }

  public class SetGoProVisibleCommand extends c.c.a.l.b {
    /**
     * visible is kept so a reissued call restores the same go-pro visibility.
     */
    public final boolean visible;

    public SetGoProVisibleCommand(final boolean visible) {
      super("setGoProVisible", c.c.a.l.d.a.class);
      this.visible = visible;
    }

    @Override
    public void a(final c.c.a.f view) {
      ((StartView) view).setGoProVisible(visible);
    }
  }
}
