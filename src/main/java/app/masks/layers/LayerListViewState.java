package app.masks.layers;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import com.app.core.layers.LayerBase;
import app.messages.base.Message;

import java.util.List;

/**
 * Implements LayerListView by wrapping each call in a named command. Every method keeps one order:
 * hand the command to e, return if a() is true, call each view in f, then hand the command to e
 * again.
 */
public class LayerListViewState extends MvpViewState<LayerListView> implements LayerListView {
    @Override
    public void showLayerList(List<LayerBase> layerItems) {
        ShowLayerListCommand cmd = new ShowLayerListCommand(layerItems);
        // The command is handed to e before the a() check, so this step happens even when the
        // method returns early.
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        // Views receive the same arguments the command stores. The command's a(viewState) makes
        // the same call, so a view reached through the command sees the same result.
        for (LayerListView v : views) {
            v.showLayerList(layerItems);
        }
        // This second call is skipped whenever hasNotView() returned true above.
        viewCommands.afterApply(cmd);
    }

    @Override
    public void hideLayerItemContextMenu() {
        HideLayerItemContextMenuCommand cmd = new HideLayerItemContextMenuCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (LayerListView v : views) {
            v.hideLayerItemContextMenu();
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public void removeLayerItem(int index) {
        RemoveLayerItemCommand cmd = new RemoveLayerItemCommand(index);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (LayerListView v : views) {
            v.removeLayerItem(index);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public void startDrag(int index) {
        StartDragCommand cmd = new StartDragCommand(index);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (LayerListView v : views) {
            v.startDrag(index);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public void refresh() {
        RefreshCommand cmd = new RefreshCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (LayerListView v : views) {
            v.refresh();
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public void refreshLayerItem(int index) {
        RefreshLayerItemCommand cmd = new RefreshLayerItemCommand(index);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (LayerListView v : views) {
            v.refreshLayerItem(index);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public void onMessage(Message m) {
        // Messages go through the same command path as the display calls.
        HandleMsgCommand cmd = new HandleMsgCommand(m);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (LayerListView v : views) {
            v.onMessage(m);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public void setAddBtnContextMenuVisible(boolean visible) {
        SetAddBtnContextMenuVisibleCommand cmd = new SetAddBtnContextMenuVisibleCommand(visible);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (LayerListView v : views) {
            v.setAddBtnContextMenuVisible(visible);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public void insertLayerItem(LayerBase item, int index) {
        InsertLayerItemCommand cmd = new InsertLayerItemCommand(item, index);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (LayerListView v : views) {
            v.insertLayerItem(item, index);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public void updateLayerItem(int index) {
        UpdateLayerItemCommand cmd = new UpdateLayerItemCommand(index);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (LayerListView v : views) {
            v.updateLayerItem(index);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public void showLayerItemContextMenu(int index) {
        ShowLayerItemContextMenuCommand cmd = new ShowLayerItemContextMenuCommand(index);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (LayerListView v : views) {
            v.showLayerItemContextMenu(index);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public void hideLayerList() {
        HideLayerListCommand cmd = new HideLayerListCommand();
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }
        for (LayerListView v : views) {
            v.hideLayerList();
        }
        viewCommands.afterApply(cmd);
    }

    /**
     * In each command, the string passed to super is the view method it repeats, and its arguments
     * are kept in final fields. Every command passes the same c.c.a.l.d.a class.
     */
    public class RefreshCommand extends ViewCommand {
        public RefreshCommand() {
            super("refresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).refresh();
        }
    }

    public class UpdateLayerItemCommand extends ViewCommand {
        public final int index;

        public UpdateLayerItemCommand(int index) {
            super("updateLayerItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).updateLayerItem(index);
        }
    }

    public class HideLayerItemContextMenuCommand extends ViewCommand {
        public HideLayerItemContextMenuCommand() {
            super("hideLayerItemContextMenu", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).hideLayerItemContextMenu();
        }
    }

    public class RemoveLayerItemCommand extends ViewCommand {
        public final int index;

        public RemoveLayerItemCommand(int index) {
            super("removeLayerItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).removeLayerItem(index);
        }
    }

    public class InsertLayerItemCommand extends ViewCommand {
        public final LayerBase item;
        public final int index;

        public InsertLayerItemCommand(LayerBase item, int index) {
            super("insertLayerItem", AddToEndStrategy.class);
            this.item = item;
            this.index = index;
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).insertLayerItem(item, index);
        }
    }

    public class HideLayerListCommand extends ViewCommand {
        public HideLayerListCommand() {
            super("hideLayerList", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).hideLayerList();
        }
    }

    public class ShowLayerItemContextMenuCommand extends ViewCommand {
        public final int index;

        public ShowLayerItemContextMenuCommand(int index) {
            super("showLayerItemContextMenu", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).showLayerItemContextMenu(index);
        }
    }

    public class RefreshLayerItemCommand extends ViewCommand {
        public final int index;

        public RefreshLayerItemCommand(int index) {
            super("refreshLayerItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).refreshLayerItem(index);
        }
    }

    public class ShowLayerListCommand extends ViewCommand {
        /**
         * The list is stored by reference, so changes made to it after this call show up when the
         * command is applied.
         */
        public final List<LayerBase> layerItems;

        public ShowLayerListCommand(List<LayerBase> layerItems) {
            super("showLayerList", AddToEndStrategy.class);
            this.layerItems = layerItems;
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).showLayerList(layerItems);
        }
    }

    public class HandleMsgCommand extends ViewCommand {
        public final Message message;

        public HandleMsgCommand(Message message) {
            // The command name here is "handleMsg", not the method name onMessage.
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).onMessage(message);
        }
    }

    public class SetAddBtnContextMenuVisibleCommand extends ViewCommand {
        public final boolean visible;

        public SetAddBtnContextMenuVisibleCommand(boolean visible) {
            super("setAddBtnContextMenuVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).setAddBtnContextMenuVisible(visible);
        }
    }

    public class StartDragCommand extends ViewCommand {
        public final int index;

        public StartDragCommand(int index) {
            super("startDrag", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView viewState) {
            ((LayerListView) viewState).startDrag(index);
        }

    }
}
