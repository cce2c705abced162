/*
 * Moxy view state for LayerListView: every view call is wrapped in a ViewCommand that holds its
 * arguments, recorded in viewCommands, and then forwarded to each attached view. All commands use
 * AddToEndStrategy, so each call is appended to the saved queue, and a view that attaches later
 * has the whole sequence replayed through each command's apply. Each method keeps the same order:
 * beforeApply, an early return when no view is attached, the call on every view in views, then
 * afterApply.
 */
package app.layerlist;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import com.app.core.layers.LayerBase;
import app.messages.base.Message;


import java.util.List;

/**
 * LayerListPresenterFactory.getViewState creates a new instance, and callers reach these interface
 * methods instead of the view itself.
 */
public class LayerListDispatcher extends MvpViewState<LayerListView> implements LayerListView {
    @Override
    public void refreshLayerItem(int position)
    {
        // The command is built and recorded before the view check, so the call is kept for replay
        // even when no view is attached yet.
        RefreshLayerItemCommand command = new RefreshLayerItemCommand(position);
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        // When hasNotView() is true the method returns here. No view in f gets the call and the second step
        // through e with b is skipped, so only the first step has run for this command.
        if (hasNotView())
            return;
        // Each attached view gets the call with the same argument, one after another in the order
        // views yields them.
        for (LayerListView view : views)
            view.refreshLayerItem(position);
        (queue = viewCommands).afterApply(command);
    }

    @Override
    public void onMessage(Message msg)
    {
        // The Message object itself is stored, so a replayed view receives that same instance.
        HandleMsgCommand command = new HandleMsgCommand(msg);
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        if (hasNotView())
            return;
        for (LayerListView view : views)
            view.onMessage(msg);
        (queue = viewCommands).afterApply(command);
    }

    @Override
    public void removeLayerItem(int position)
    {
        // Only the index is recorded, not the removed LayerBase, and replay passes the same int
        // again.
        RemoveLayerItemCommand command = new RemoveLayerItemCommand(position);
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        if (hasNotView())
            return;
        for (LayerListView view : views)
            view.removeLayerItem(position);
        (queue = viewCommands).afterApply(command);
    }

    @Override
    public void showLayerItemContextMenu(int position)
    {
        // As with the other position commands, the int is captured at call time and stays fixed in
        // the queue.
        ShowLayerItemContextMenuCommand command = new ShowLayerItemContextMenuCommand(position);
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        if (hasNotView())
            return;
        for (LayerListView view : views)
            view.showLayerItemContextMenu(position);
        (queue = viewCommands).afterApply(command);
    }

    @Override
    public void hideLayerList()
    {
        // Takes no argument, so the command carries only its tag and strategy.
        HideLayerListCommand command = new HideLayerListCommand();
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        if (hasNotView())
            return;
        for (LayerListView view : views)
            view.hideLayerList();
        (queue = viewCommands).afterApply(command);
    }

    @Override
    public void insertLayerItem(LayerBase item, int position)
    {
        // The LayerBase reference and its target index are kept together in one command.
        InsertLayerItemCommand command = new InsertLayerItemCommand(item, position);
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        if (hasNotView())
            return;
        for (LayerListView view : views)
            view.insertLayerItem(item, position);
        (queue = viewCommands).afterApply(command);
    }

    @Override
    public void scrollToPosition(int position)
    {
        // Recorded like every other command, so a scroll is also replayed to a view that attaches
        // later.
        ScrollToPositionCommand command = new ScrollToPositionCommand(position);
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        if (hasNotView())
            return;
        for (LayerListView view : views)
            view.scrollToPosition(position);
        (queue = viewCommands).afterApply(command);
    }

    @Override
    public void setAddBtnContextMenuVisible(boolean isVisible)
    {
        // A true and a later false are both kept, in call order, since each call appends its own
        // command.
        SetAddBtnContextMenuVisibleCommand command = new SetAddBtnContextMenuVisibleCommand(isVisible);
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        if (hasNotView())
            return;
        for (LayerListView view : views)
            view.setAddBtnContextMenuVisible(isVisible);
        (queue = viewCommands).afterApply(command);
    }

    @Override
    public void showLayerList(List<LayerBase> layerList)
    {
        // The constructor keeps the caller's List reference, so changes made to that list
        // afterwards are visible to a replay.
        ShowLayerListCommand command = new ShowLayerListCommand(layerList);
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        if (hasNotView())
            return;
        for (LayerListView view : views)
            view.showLayerList(layerList);
        (queue = viewCommands).afterApply(command);
    }

    @Override
    public void updateLayerItem(int position)
    {
        // Carries only the index of the row to update.
        UpdateLayerItemCommand command = new UpdateLayerItemCommand(position);
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        if (hasNotView())
            return;
        for (LayerListView view : views)
            view.updateLayerItem(position);
        (queue = viewCommands).afterApply(command);
    }

    @Override
    public void hideLayerItemContextMenu()
    {
        // Recorded even though it carries no data, so replay hides the menu again at the same
        // point in the sequence.
        HideLayerItemContextMenuCommand command = new HideLayerItemContextMenuCommand();
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        if (hasNotView())
            return;
        for (LayerListView view : views)
            view.hideLayerItemContextMenu();
        (queue = viewCommands).afterApply(command);
    }

    @Override
    public void startDrag(int position)
    {
        // The index of the row to drag is the only state kept.
        StartDragCommand command = new StartDragCommand(position);
        ViewCommands<LayerListView> queue;
        (queue = viewCommands).beforeApply(command);
        if (hasNotView())
            return;
        for (LayerListView view : views)
            view.startDrag(position);
        (queue = viewCommands).afterApply(command);
    }

    /**
     * Replay entry for onMessage: apply repeats the call on the given view with the stored
     * Message.
     */
    public class HandleMsgCommand extends ViewCommand {
        public final Message message;

        public HandleMsgCommand(Message message) {
            // The tag is "handleMsg", which differs from the onMessage method that apply invokes.
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        /**
         * apply casts MvpView to LayerListView, so a view of any other type throws
         * ClassCastException here.
         */
        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).onMessage(message);
        }
    }

    /**
     * Replay entry for hideLayerItemContextMenu; it holds no fields.
     */
    public class HideLayerItemContextMenuCommand extends ViewCommand {
        public HideLayerItemContextMenuCommand() {
            super("hideLayerItemContextMenu", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).hideLayerItemContextMenu();
        }
    }

    /**
     * Replay entry for hideLayerList, with no arguments to keep.
     */
    public class HideLayerListCommand extends ViewCommand {
        public HideLayerListCommand() {
            super("hideLayerList", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).hideLayerList();
        }
    }

    /**
     * Replay entry for insertLayerItem; the final fields mean the recorded reference and index
     * cannot be reassigned after construction.
     */
    public class InsertLayerItemCommand extends ViewCommand {
        public final LayerBase item;
        public final int position;

        public InsertLayerItemCommand(LayerBase item, int position) {
            super("insertLayerItem", AddToEndStrategy.class);
            this.item = item;
            this.position = position;
        }

        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).insertLayerItem(this.item, this.position);
        }
    }

    /**
     * Replay entry for refreshLayerItem, holding the row index.
     */
    public class RefreshLayerItemCommand extends ViewCommand {
        public final int position;

        public RefreshLayerItemCommand(int position) {
            super("refreshLayerItem", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).refreshLayerItem(this.position);
        }
    }

    /**
     * Replay entry for removeLayerItem, holding the row index.
     */
    public class RemoveLayerItemCommand extends ViewCommand {
        public final int position;

        public RemoveLayerItemCommand(int position) {
            super("removeLayerItem", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).removeLayerItem(this.position);
        }
    }

    /**
     * Replay entry for scrollToPosition, holding the target index.
     */
    public class ScrollToPositionCommand extends ViewCommand {
        public final int position;

        public ScrollToPositionCommand(int position) {
            super("scrollToPosition", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).scrollToPosition(this.position);
        }
    }

    /**
     * Replay entry for setAddBtnContextMenuVisible; the constructor parameter visible is stored as
     * isVisible.
     */
    public class SetAddBtnContextMenuVisibleCommand extends ViewCommand {
        public final boolean isVisible;

        public SetAddBtnContextMenuVisibleCommand(boolean visible) {
            super("setAddBtnContextMenuVisible", AddToEndStrategy.class);
            this.isVisible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).setAddBtnContextMenuVisible(this.isVisible);
        }
    }

    /**
     * Replay entry for showLayerItemContextMenu, holding the row whose menu opens.
     */
    public class ShowLayerItemContextMenuCommand extends ViewCommand {
        public final int position;

        public ShowLayerItemContextMenuCommand(int position) {
            super("showLayerItemContextMenu", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).showLayerItemContextMenu(this.position);
        }
    }

    /**
     * Replay entry for showLayerList, holding the caller's list reference.
     */
    public class ShowLayerListCommand extends ViewCommand {
        public final List<LayerBase> layerList;

        public ShowLayerListCommand(List<LayerBase> layerList) {
            super("showLayerList", AddToEndStrategy.class);
            this.layerList = layerList;
        }

        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).showLayerList(this.layerList);
        }
    }

    /**
     * Replay entry for startDrag, holding the row index.
     */
    public class StartDragCommand extends ViewCommand {
        public final int position;

        public StartDragCommand(int position) {
            super("startDrag", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).startDrag(this.position);
        }
    }

    /**
     * Replay entry for updateLayerItem, holding the row index.
     */
    public class UpdateLayerItemCommand extends ViewCommand {
        public final int position;

        public UpdateLayerItemCommand(int position) {
            super("updateLayerItem", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MvpView view) {
            ((LayerListView) view).updateLayerItem(this.position);
        }
    }
}
