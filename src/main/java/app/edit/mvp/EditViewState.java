package app.edit.mvp;

import android.graphics.RectF;

import androidx.fragment.app.Fragment;

import app.messages.base.Message;

import c.c.a.f;
import c.c.a.l.a;
import c.c.a.l.b;

/**
 * Each EditView call is wrapped in a command object that is handed to e.a(command) before and
 * after it reaches the views in f. Every method follows the same four steps, so a new EditView
 * method needs the same steps and a matching command class.
 */
public class EditViewState extends a<EditView> implements EditView {

    @Override
    public void setGridVisible(boolean visible) {
        SetGridVisibleCommand command = new SetGridVisibleCommand(visible);
        // The command is built from the arguments and handed over before any view is touched, so
        // it exists even when delivery stops early.
        e.a(command).a(e.a_4, command);
        // When a() is true, no view in f is called and the second e.a(command) step is skipped.
        if (a()) return;

        // Every view currently in f gets the call directly, with the same arguments stored in the
        // command.
        for (EditView v : this.f) {
            v.setGridVisible(visible);
        }

        // This runs only after every view in f has handled the call.
        e.a(command).b(e.a_4, command);
    }

    /**
     * The name passed to super matches the EditView method this command replays. Keep them equal
     * when adding commands. All commands here pass the same class as the second argument.
     */
    public class SetGridVisibleCommand extends b {

        /**
         * The field is final, so a(f) replays the value from the time the command was built.
         */
        public final boolean visible;

        public SetGridVisibleCommand(boolean visible) {
            super("setGridVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f mvpView) {
            ((EditView) mvpView).setGridVisible(visible);
        }
    }

    @Override
    public void setBottomPanel(Class<? extends Fragment> clazz) {
        SetBottomPanelCommand command = new SetBottomPanelCommand(clazz);
        e.a(command).a(e.a_4, command);
        if (a()) return;

        for (EditView v : this.f) {
            v.setBottomPanel(clazz);
        }

        e.a(command).b(e.a_4, command);
    }

    public class SetBottomPanelCommand extends b {

        public final Class<? extends Fragment> clazz;

        public SetBottomPanelCommand(Class<? extends Fragment> clazz) {
            super("setBottomPanel", c.c.a.l.d.a.class);
            this.clazz = clazz;
        }

        @Override
        public void a(f mvpView) {
            ((EditView) mvpView).setBottomPanel(clazz);
        }
    }

    @Override
    public void setInterfaceVisible(boolean visible) {
        SetInterfaceVisibleCommand command = new SetInterfaceVisibleCommand(visible);
        e.a(command).a(e.a_4, command);
        if (a()) return;

        for (EditView v : this.f) {
            v.setInterfaceVisible(visible);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setEraserBtnIcon(int resId) {
        SetEraserIconCommand command = new SetEraserIconCommand(resId);
        e.a(command).a(e.a_4, command);
        if (a()) return;

        for (EditView v : this.f) {
            v.setEraserBtnIcon(resId);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setLayersBtnIcon(int resId) {
        SetLayersIconCommand command = new SetLayersIconCommand(resId);
        e.a(command).a(e.a_4, command);
        if (a()) return;

        for (EditView v : this.f) {
            v.setLayersBtnIcon(resId);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void handleMsg(Message message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        e.a(command).a(e.a_4, command);
        if (a()) return;

        for (EditView v : this.f) {
            v.handleMsg(message);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void updateGrid(int columVisibility, int rowsVisibility, RectF padding) {
        UpdateGridCommand command = new UpdateGridCommand(columVisibility, rowsVisibility, padding);
        e.a(command).a(e.a_4, command);
        if (a()) return;

        for (EditView v : this.f) {
            v.updateGrid(columVisibility, rowsVisibility, padding);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void removeBottomPanel() {
        RemoveBottomPanelCommand command = new RemoveBottomPanelCommand();
        e.a(command).a(e.a_4, command);
        if (a()) return;

        for (EditView v : this.f) {
            v.removeBottomPanel();
        }

        e.a(command).b(e.a_4, command);
    }

    public class SetInterfaceVisibleCommand extends b {

        public final boolean visible;

        public SetInterfaceVisibleCommand(boolean visible) {
            super("setInterfaceVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f mvpView) {
            ((EditView) mvpView).setInterfaceVisible(visible);
        }
    }

    public class SetEraserIconCommand extends b {

        public final int resId;

        public SetEraserIconCommand(int resId) {
            super("setEraserBtnIcon", c.c.a.l.d.a.class);
            this.resId = resId;
        }

        @Override
        public void a(f mvpView) {
            ((EditView) mvpView).setEraserBtnIcon(resId);
        }
    }

    public class SetLayersIconCommand extends b {

        public final int resId;

        public SetLayersIconCommand(int resId) {
            super("setLayersBtnIcon", c.c.a.l.d.a.class);
            this.resId = resId;
        }

        @Override
        public void a(f mvpView) {
            ((EditView) mvpView).setLayersBtnIcon(resId);
        }
    }

    /**
     * The name is "handleMsg", the interface method, not the class name.
     */
    public class ShowMessageCommand extends b {

        public final Message msg;

        public ShowMessageCommand(Message msg) {
            super("handleMsg", c.c.a.l.d.a.class);
            this.msg = msg;
        }

        @Override
        public void a(f mvpView) {
            ((EditView) mvpView).handleMsg(msg);
        }
    }

    public class UpdateGridCommand extends b {

        public final int visibleColumns;
        public final int visibleRows;
        /**
         * The RectF is stored as given, not copied. Changes the caller makes to it later show up
         * when a(f) replays the command.
         */
        public final RectF padding;

        public UpdateGridCommand(int visibleColumns, int visibleRows, RectF padding) {
            super("updateGrid", c.c.a.l.d.a.class);
            this.visibleColumns = visibleColumns;
            this.visibleRows = visibleRows;
            this.padding = padding;
        }

        @Override
        public void a(f mvpView) {
            ((EditView) mvpView).updateGrid(visibleColumns, visibleRows, padding);
        }
    }

    /**
     * This command has no arguments, so every instance replays the same call.
     */
    public class RemoveBottomPanelCommand extends b {

        public RemoveBottomPanelCommand() {
            super("removeBottomPanel", c.c.a.l.d.a.class);
        }

        @Override
        public void a(f mvpView) {
            ((EditView) mvpView).removeBottomPanel();
        }
    }
}
