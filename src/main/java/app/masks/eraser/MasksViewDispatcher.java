/*
 * Implements MasksView as a Moxy view state. Each method wraps its arguments in a command, records
 * it in viewCommands, forwards the call to every attached view, and then marks the command
 * applied. Each command's apply repeats the same call on one view, which lets the library replay
 * stored commands to a view that attaches later. Every command uses AddToEndStrategy, so the
 * history keeps each call in order instead of only the latest one per tag.
 */
package app.masks.eraser;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import app.masks.panel.model.ListItem;
import app.messages.base.Message;

import java.util.Iterator;
import java.util.List;

public class MasksViewDispatcher extends MvpViewState<MasksView> implements MasksView {

    /**
     * Holds the full item list by reference, so a replay passes the same list object again.
     */
    public class SetItemsCall extends ViewCommand<MasksView> {
        public final List<ListItem> items;

        public SetItemsCall(List<ListItem> items) {
            // The first constructor argument is a tag string. Every call here passes the same
            // class AddToEndStrategy.
            super("setItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MasksView viewInstance) {
            ((MasksView) viewInstance).setItems(items);
        }
    }

    /**
     * The names cross over: ReplaceItemsCall carries replaceItemWithItems (one row to many), and
     * ReplaceItemCall below carries replaceItemsWithItem (many rows to one).
     */
    public class ReplaceItemsCall extends ViewCommand<MasksView> {
        public final int position;
        public final List<ListItem> items;

        public ReplaceItemsCall(int position, List<ListItem> items) {
            super("replaceItemWithItems", AddToEndStrategy.class);
            this.position = position;
            this.items = items;
        }

        @Override
        public void apply(MasksView viewInstance) {
            ((MasksView) viewInstance).replaceItemWithItems(position, items);
        }
    }

    /**
     * Holds the start position, the row count and the single replacement item for a collapse.
     */
    public class ReplaceItemCall extends ViewCommand<MasksView> {
        public final int position, length;
        public final ListItem item;

        public ReplaceItemCall(int position, int length, ListItem item) {
            super("replaceItemsWithItem", AddToEndStrategy.class);
            this.position = position;
            this.length = length;
            this.item = item;
        }

        @Override
        public void apply(MasksView viewInstance) {
            ((MasksView) viewInstance).replaceItemsWithItem(position, length, item);
        }
    }

    /**
     * The tag string differs from the method name; apply alone decides which method is called.
     */
    public class AllLayersVisibleCall extends ViewCommand<MasksView> {
        public final boolean visible;

        public AllLayersVisibleCall(boolean visible) {
            super("setAllLayersVisibleModeActive", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MasksView viewInstance) {
            ((MasksView) viewInstance).setAllLayersVisibleMode(visible);
        }
    }

    /**
     * Has no arguments, so each replay is a plain refresh.
     */
    public class RefreshCall extends ViewCommand<MasksView> {

        public RefreshCall() {
            super("refresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(MasksView viewInstance) {
            ((MasksView) viewInstance).refresh();
        }
    }

    public class UndoButtonCall extends ViewCommand<MasksView> {
        public final boolean active;

        public UndoButtonCall(boolean active) {
            super("setUndoBtnActive", AddToEndStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(MasksView viewInstance) {
            ((MasksView) viewInstance).setUndoButtonActive(active);
        }
    }

    public class RedoButtonCall extends ViewCommand<MasksView> {
        public final boolean active;

        public RedoButtonCall(boolean active) {
            super("setRedoBtnActive", AddToEndStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(MasksView viewInstance) {
            ((MasksView) viewInstance).setRedoButtonActive(active);
        }
    }

    public class AddDeleteButtonsCall extends ViewCommand<MasksView> {
        public final boolean visible;

        public AddDeleteButtonsCall(boolean visible) {
            super("setAddDeleteBtnsVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MasksView viewInstance) {
            ((MasksView) viewInstance).setAddDeleteButtonsVisible(visible);
        }
    }

    public class UndoRedoVisibleCall extends ViewCommand<MasksView> {
        public final boolean visible;

        public UndoRedoVisibleCall(boolean visible) {
            super("setUndoRedoVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MasksView viewInstance) {
            ((MasksView) viewInstance).setUndoRedoVisible(visible);
        }
    }

    /**
     * Recording messages as commands means a view that attaches later also receives earlier
     * messages on replay.
     */
    public class HandleMsgCall extends ViewCommand<MasksView> {
        public final Message message;

        public HandleMsgCall(Message where) {
            super("handleMsg", AddToEndStrategy.class);
            message = where;
        }

        @Override
        public void apply(MasksView viewInstance) {
            ((MasksView) viewInstance).onMessage(message);
        }
    }

    /**
     * The command is recorded before the no-view check, so a call made while no view is attached
     * is still kept for replay. afterApply runs only when views were actually called.
     */
    @Override
    public void setItems(List<ListItem> items) {
        MasksViewDispatcher.SetItemsCall call = new MasksViewDispatcher.SetItemsCall(items);
        // beforeApply lets the strategy place the command in the history before any view sees it.
        viewCommands.beforeApply(call);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MasksView viewInstance = (MasksView) iterator.next();
            viewInstance.setItems(items);
        }
        viewCommands.afterApply(call);
    }

    @Override
    public void replaceItemWithItems(int _position, List<ListItem> _items) {
        // Same pattern as setItems, carrying the one row to replace and its replacement list.
        MasksViewDispatcher.ReplaceItemsCall call = new MasksViewDispatcher.ReplaceItemsCall(_position, _items);
        viewCommands.beforeApply(call);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MasksView viewInstance = (MasksView) iterator.next();
            viewInstance.replaceItemWithItems(_position, _items);
        }
        viewCommands.afterApply(call);
    }

    @Override
    public void replaceItemsWithItem(int _position, int _length, ListItem _item) {
        // Position and length are passed on unchanged, so each view gets the range the presenter
        // computed.
        MasksViewDispatcher.ReplaceItemCall call = new MasksViewDispatcher.ReplaceItemCall(_position, _length, _item);
        viewCommands.beforeApply(call);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MasksView viewInstance = (MasksView) iterator.next();
            viewInstance.replaceItemsWithItem(_position, _length, _item);
        }
        viewCommands.afterApply(call);
    }

    @Override
    public void refresh() {
        // Refresh is kept in the history like any other command, so a replay to a new view also
        // refreshes it.
        MasksViewDispatcher.RefreshCall call = new MasksViewDispatcher.RefreshCall();
        viewCommands.beforeApply(call);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MasksView viewInstance = (MasksView) iterator.next();
            viewInstance.refresh();
        }
        viewCommands.afterApply(call);
    }

    @Override
    public void setUndoButtonActive(boolean active) {
        // Undo and redo states are recorded separately, so a replay restores both buttons in the
        // order they were set.
        MasksViewDispatcher.UndoButtonCall call = new MasksViewDispatcher.UndoButtonCall(active);
        viewCommands.beforeApply(call);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MasksView viewInstance = (MasksView) iterator.next();
            viewInstance.setUndoButtonActive(active);
        }
        viewCommands.afterApply(call);
    }

    @Override
    public void setRedoButtonActive(boolean active) {
        MasksViewDispatcher.RedoButtonCall call = new MasksViewDispatcher.RedoButtonCall(active);
        viewCommands.beforeApply(call);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MasksView viewInstance = (MasksView) iterator.next();
            viewInstance.setRedoButtonActive(active);
        }
        viewCommands.afterApply(call);
    }

    @Override
    public void setAddDeleteButtonsVisible(boolean visible) {
        // Recorded even with no view attached, so a view that attaches later shows the latest
        // visibility after replay.
        MasksViewDispatcher.AddDeleteButtonsCall call = new MasksViewDispatcher.AddDeleteButtonsCall(visible);
        viewCommands.beforeApply(call);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MasksView viewInstance = (MasksView) iterator.next();
            viewInstance.setAddDeleteButtonsVisible(visible);
        }
        viewCommands.afterApply(call);
    }

    @Override
    public void setUndoRedoVisible(boolean visible) {
        // Same record-then-forward pattern, carrying the visibility of the undo/redo pair.
        MasksViewDispatcher.UndoRedoVisibleCall call = new MasksViewDispatcher.UndoRedoVisibleCall(visible);
        viewCommands.beforeApply(call);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MasksView viewInstance = (MasksView) iterator.next();
            viewInstance.setUndoRedoVisible(visible);
        }
        viewCommands.afterApply(call);
    }

    @Override
    public void onMessage(Message what) {
        // Forwards the message to every attached view; with none attached it is only recorded.
        MasksViewDispatcher.HandleMsgCall call = new MasksViewDispatcher.HandleMsgCall(what);
        viewCommands.beforeApply(call);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MasksView viewInstance = (MasksView) iterator.next();
            viewInstance.onMessage(what);
        }
        viewCommands.afterApply(call);
    }

    @Override
    public void setAllLayersVisibleMode(boolean state) {
        // Carries the show-other-layers state that EraserPresenter sets when binding a layer and
        // when toggling.
        MasksViewDispatcher.AllLayersVisibleCall call =
                new MasksViewDispatcher.AllLayersVisibleCall(state);
        viewCommands.beforeApply(call);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            MasksView viewInstance = (MasksView) iterator.next();
            viewInstance.setAllLayersVisibleMode(state);
        }
        viewCommands.afterApply(call);
    }
}
