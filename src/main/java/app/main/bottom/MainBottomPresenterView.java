package app.main.bottom;

public class MainBottomPresenterView extends c.c.a.l.a<MirrorView> implements MirrorView {
    @Override
    public void setMirrorVisible(boolean visible) {
        MainBottomPresenterView.MirrorVisibilityCommand command = new MainBottomPresenterView.MirrorVisibilityCommand(visible);
        c.c.a.l.c_2<MirrorView> commands = e;
        // Records the command on e before the attached views are updated.
        commands.a(command).a(commands.a_4, command);

        // When a() is true the method returns before the second call on e.
        if (a()) {
            return;
        } else {
            for (MirrorView mirrorView : f) {
                mirrorView.setMirrorVisible(visible);
            }
        }
        c.c.a.l.c_2<MirrorView> viewCommands = e;
        viewCommands.a(command).b(viewCommands.a_4, command);
    }

    public class MirrorVisibilityCommand extends c.c.a.l.b {
        /**
         * Final, so replaying the command always applies the value it was created with.
         */
        public final boolean visible;

        public MirrorVisibilityCommand(boolean visible) {
            super("setMirrorVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(c.c.a.f view) {
            ((MirrorView) view).setMirrorVisible(this.visible);
        }
    }
}
