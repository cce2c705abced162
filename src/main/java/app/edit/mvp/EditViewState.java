/*
 * Moxy view state standing between the edit presenter and its EditView instances. Each call is
 * wrapped in a ViewCommand carrying its arguments, recorded with viewCommands.beforeApply,
 * forwarded to every attached view, then passed to afterApply. All commands use AddToEndStrategy,
 * so they are appended in call order and replayed to any view that attaches later, keeping a
 * recreated fragment in step with the presenter.
 */
package app.edit.mvp;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import android.graphics.RectF;

import androidx.fragment.app.Fragment;

import app.messages.base.Message;


public class EditViewState extends MvpViewState<EditView> implements EditView {

    @Override
    public void setGridVisible(boolean visible) {
        SetGridVisibleCommand command = new SetGridVisibleCommand(visible);
        // Recording happens before the no-view check, so a call made while no view is attached is
        // not lost; it waits in the queue for the next view.
        viewCommands.beforeApply(command);
        // When hasNotView() is true, no view in f is called and the second e.a(command) step is skipped.
        if (hasNotView()) return;

        // Attached views are updated directly; the command object is only what gets stored for
        // later replay.
        for (EditView v : this.views) {
            v.setGridVisible(visible);
        }

        // Reached only when at least one view was present; with AddToEndStrategy this step leaves
        // the queue as it is.
        viewCommands.afterApply(command);
    }

    /**
     * Stores the flag so the same visibility can be reapplied to a view that attaches later.
     */
    public class SetGridVisibleCommand extends ViewCommand {

        public final boolean visible;

        public SetGridVisibleCommand(boolean visible) {
            super("setGridVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((EditView) mvpView).setGridVisible(visible);
        }
    }

    @Override
    public void setBottomPanel(Class<? extends Fragment> clazz) {
        // Only the fragment class is queued, so each replay passes the same class to
        // setBottomPanel again.
        SetBottomPanelCommand command = new SetBottomPanelCommand(clazz);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EditView v : this.views) {
            v.setBottomPanel(clazz);
        }

        viewCommands.afterApply(command);
    }

    public class SetBottomPanelCommand extends ViewCommand {

        public final Class<? extends Fragment> clazz;

        public SetBottomPanelCommand(Class<? extends Fragment> clazz) {
            super("setBottomPanel", AddToEndStrategy.class);
            this.clazz = clazz;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((EditView) mvpView).setBottomPanel(clazz);
        }
    }

    @Override
    public void setInterfaceVisible(boolean visible) {
        SetInterfaceVisibleCommand command = new SetInterfaceVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EditView v : this.views) {
            v.setInterfaceVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Icon calls follow the same pattern; since replay runs in order, a later view ends up showing
     * the most recent resource id.
     */
    @Override
    public void setEraserBtnIcon(int resId) {
        SetEraserIconCommand command = new SetEraserIconCommand(resId);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EditView v : this.views) {
            v.setEraserBtnIcon(resId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLayersBtnIcon(int resId) {
        SetLayersIconCommand command = new SetLayersIconCommand(resId);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EditView v : this.views) {
            v.setLayersBtnIcon(resId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onMessage(Message message) {
        // Messages go through the same queue as the other commands, so a view attaching later also
        // receives the messages sent before it.
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EditView v : this.views) {
            v.onMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateGrid(int columVisibility, int rowsVisibility, RectF padding) {
        // Arguments map in order: columVisibility to visibleColumns and rowsVisibility to
        // visibleRows.
        UpdateGridCommand command = new UpdateGridCommand(columVisibility, rowsVisibility, padding);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EditView v : this.views) {
            v.updateGrid(columVisibility, rowsVisibility, padding);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void removeBottomPanel() {
        // Removal is queued like the other commands, so replay runs it after whatever
        // setBottomPanel calls came before it.
        RemoveBottomPanelCommand command = new RemoveBottomPanelCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (EditView v : this.views) {
            v.removeBottomPanel();
        }

        viewCommands.afterApply(command);
    }

    public class SetInterfaceVisibleCommand extends ViewCommand {

        public final boolean visible;

        public SetInterfaceVisibleCommand(boolean visible) {
            super("setInterfaceVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((EditView) mvpView).setInterfaceVisible(visible);
        }
    }

    public class SetEraserIconCommand extends ViewCommand {

        public final int resId;

        public SetEraserIconCommand(int resId) {
            super("setEraserBtnIcon", AddToEndStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((EditView) mvpView).setEraserBtnIcon(resId);
        }
    }

    public class SetLayersIconCommand extends ViewCommand {

        public final int resId;

        public SetLayersIconCommand(int resId) {
            super("setLayersBtnIcon", AddToEndStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((EditView) mvpView).setLayersBtnIcon(resId);
        }
    }

    /**
     * Its tag is handleMsg rather than the method name; replay goes through onMessage with the
     * stored message.
     */
    public class ShowMessageCommand extends ViewCommand {

        public final Message msg;

        public ShowMessageCommand(Message msg) {
            super("handleMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((EditView) mvpView).onMessage(msg);
        }
    }

    public class UpdateGridCommand extends ViewCommand {

        public final int visibleColumns;
        public final int visibleRows;
        /**
         * The RectF reference is kept as passed, so changes the caller makes to it later show up
         * when the command is replayed.
         */
        public final RectF padding;

        public UpdateGridCommand(int visibleColumns, int visibleRows, RectF padding) {
            super("updateGrid", AddToEndStrategy.class);
            this.visibleColumns = visibleColumns;
            this.visibleRows = visibleRows;
            this.padding = padding;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((EditView) mvpView).updateGrid(visibleColumns, visibleRows, padding);
        }
    }

    public class RemoveBottomPanelCommand extends ViewCommand {

        public RemoveBottomPanelCommand() {
            // Carries no arguments; replay simply calls removeBottomPanel on the view.
            super("removeBottomPanel", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((EditView) mvpView).removeBottomPanel();
        }
    }
}
