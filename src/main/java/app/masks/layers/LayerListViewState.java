/*
 * Every LayerListView call is packed into a command holding its arguments and passed to
 * e.a(cmd).a(e.a_4, cmd). Unless a() returns true, the call is then forwarded to each view in f,
 * and finally the command is passed to e.a(cmd).b(e.a_4, cmd). Each command's a(viewState) replays
 * the same call with the stored arguments on the view it is given, so the call can be applied
 * again to a view later.
 */
package app.masks.layers;

import com.app.core.layers.LayerBase;
import app.messages.base.Message;
import c.c.a.f;

import java.util.List;

public class LayerListViewState extends c.c.a.l.a<LayerListView> implements LayerListView {
    /**
     * Same steps as every method below; the command keeps the very list object given, not a copy,
     * so a later replay sees its contents as they are then.
     */
    @Override
    public void showLayerList(List<LayerBase> layerItems) {
        ShowLayerListCommand cmd = new ShowLayerListCommand(layerItems);
        e.a(cmd).a(e.a_4, cmd);
        // When a() returns true no view is called and the closing b step is skipped, though the
        // command has already gone through the first step.
        if (a()) {
            return;
        }
        // Calls every view in f in iteration order with the same arguments.
        for (LayerListView v : f) {
            v.showLayerList(layerItems);
        }
        // Runs only after all views in f have handled the call.
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * Carries no arguments; its command is tagged hideLayerItemContextMenu.
     */
    @Override
    public void hideLayerItemContextMenu() {
        HideLayerItemContextMenuCommand cmd = new HideLayerItemContextMenuCommand();
        e.a(cmd).a(e.a_4, cmd);
        if (a()) {
            return;
        }
        for (LayerListView v : f) {
            v.hideLayerItemContextMenu();
        }
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * The row index is captured in the command for later replay.
     */
    @Override
    public void removeLayerItem(int index) {
        RemoveLayerItemCommand cmd = new RemoveLayerItemCommand(index);
        e.a(cmd).a(e.a_4, cmd);
        if (a()) {
            return;
        }
        for (LayerListView v : f) {
            v.removeLayerItem(index);
        }
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * Captures the index to start dragging from.
     */
    @Override
    public void startDrag(int index) {
        StartDragCommand cmd = new StartDragCommand(index);
        e.a(cmd).a(e.a_4, cmd);
        if (a()) {
            return;
        }
        for (LayerListView v : f) {
            v.startDrag(index);
        }
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * Carries no arguments; replaying it repeats refresh unchanged.
     */
    @Override
    public void refresh() {
        RefreshCommand cmd = new RefreshCommand();
        e.a(cmd).a(e.a_4, cmd);
        if (a()) {
            return;
        }
        for (LayerListView v : f) {
            v.refresh();
        }
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * Captures only the index, not the layer at it.
     */
    @Override
    public void refreshLayerItem(int index) {
        RefreshLayerItemCommand cmd = new RefreshLayerItemCommand(index);
        e.a(cmd).a(e.a_4, cmd);
        if (a()) {
            return;
        }
        for (LayerListView v : f) {
            v.refreshLayerItem(index);
        }
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * Messages go through the same path, under the tag handleMsg rather than the method's name.
     */
    @Override
    public void onMessage(Message m) {
        HandleMsgCommand cmd = new HandleMsgCommand(m);
        e.a(cmd).a(e.a_4, cmd);
        if (a()) {
            return;
        }
        for (LayerListView v : f) {
            v.onMessage(m);
        }
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * Captures the requested visibility flag, true to show and false to hide.
     */
    @Override
    public void setAddBtnContextMenuVisible(boolean visible) {
        SetAddBtnContextMenuVisibleCommand cmd = new SetAddBtnContextMenuVisibleCommand(visible);
        e.a(cmd).a(e.a_4, cmd);
        if (a()) {
            return;
        }
        for (LayerListView v : f) {
            v.setAddBtnContextMenuVisible(visible);
        }
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * Keeps both the layer object and its target index.
     */
    @Override
    public void insertLayerItem(LayerBase item, int index) {
        InsertLayerItemCommand cmd = new InsertLayerItemCommand(item, index);
        e.a(cmd).a(e.a_4, cmd);
        if (a()) {
            return;
        }
        for (LayerListView v : f) {
            v.insertLayerItem(item, index);
        }
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * Captures only the row index.
     */
    @Override
    public void updateLayerItem(int index) {
        UpdateLayerItemCommand cmd = new UpdateLayerItemCommand(index);
        e.a(cmd).a(e.a_4, cmd);
        if (a()) {
            return;
        }
        for (LayerListView v : f) {
            v.updateLayerItem(index);
        }
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * Captures the position the menu is for.
     */
    @Override
    public void showLayerItemContextMenu(int index) {
        ShowLayerItemContextMenuCommand cmd = new ShowLayerItemContextMenuCommand(index);
        e.a(cmd).a(e.a_4, cmd);
        if (a()) {
            return;
        }
        for (LayerListView v : f) {
            v.showLayerItemContextMenu(index);
        }
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * Carries no arguments.
     */
    @Override
    public void hideLayerList() {
        HideLayerListCommand cmd = new HideLayerListCommand();
        e.a(cmd).a(e.a_4, cmd);
        if (a()) {
            return;
        }
        for (LayerListView v : f) {
            v.hideLayerList();
        }
        e.a(cmd).b(e.a_4, cmd);
    }

    /**
     * Tagged refresh; a(viewState) casts the view to LayerListView, so any other view type throws
     * ClassCastException.
     */
    public class RefreshCommand extends c.c.a.l.b {
        public RefreshCommand() {
            super("refresh", c.c.a.l.d.a.class);
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).refresh();
        }
    }

    /**
     * Replays updateLayerItem for the stored index.
     */
    public class UpdateLayerItemCommand extends c.c.a.l.b {
        public final int index;

        public UpdateLayerItemCommand(int index) {
            super("updateLayerItem", c.c.a.l.d.a.class);
            this.index = index;
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).updateLayerItem(index);
        }
    }

    /**
     * Argument-free replay of hideLayerItemContextMenu.
     */
    public class HideLayerItemContextMenuCommand extends c.c.a.l.b {
        public HideLayerItemContextMenuCommand() {
            super("hideLayerItemContextMenu", c.c.a.l.d.a.class);
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).hideLayerItemContextMenu();
        }
    }

    /**
     * Replays removeLayerItem; the index is fixed when the command is made.
     */
    public class RemoveLayerItemCommand extends c.c.a.l.b {
        public final int index;

        public RemoveLayerItemCommand(int index) {
            super("removeLayerItem", c.c.a.l.d.a.class);
            this.index = index;
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).removeLayerItem(index);
        }
    }

    /**
     * Holds the layer and index for insertLayerItem; the layer is held by reference.
     */
    public class InsertLayerItemCommand extends c.c.a.l.b {
        public final LayerBase item;
        public final int index;

        public InsertLayerItemCommand(LayerBase item, int index) {
            super("insertLayerItem", c.c.a.l.d.a.class);
            this.item = item;
            this.index = index;
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).insertLayerItem(item, index);
        }
    }

    /**
     * Argument-free replay of hideLayerList.
     */
    public class HideLayerListCommand extends c.c.a.l.b {
        public HideLayerListCommand() {
            super("hideLayerList", c.c.a.l.d.a.class);
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).hideLayerList();
        }
    }

    /**
     * Replays showLayerItemContextMenu at the stored position.
     */
    public class ShowLayerItemContextMenuCommand extends c.c.a.l.b {
        public final int index;

        public ShowLayerItemContextMenuCommand(int index) {
            super("showLayerItemContextMenu", c.c.a.l.d.a.class);
            this.index = index;
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).showLayerItemContextMenu(index);
        }
    }

    /**
     * Replays refreshLayerItem for the stored index.
     */
    public class RefreshLayerItemCommand extends c.c.a.l.b {
        public final int index;

        public RefreshLayerItemCommand(int index) {
            super("refreshLayerItem", c.c.a.l.d.a.class);
            this.index = index;
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).refreshLayerItem(index);
        }
    }

    /**
     * Holds the list passed to showLayerList by reference; from the presenter that is the stack's
     * own layer list, so a replay shows its order at replay time.
     */
    public class ShowLayerListCommand extends c.c.a.l.b {
        public final List<LayerBase> layerItems;

        public ShowLayerListCommand(List<LayerBase> layerItems) {
            super("showLayerList", c.c.a.l.d.a.class);
            this.layerItems = layerItems;
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).showLayerList(layerItems);
        }
    }

    /**
     * Holds one Message and hands it to onMessage on replay.
     */
    public class HandleMsgCommand extends c.c.a.l.b {
        public final Message message;

        public HandleMsgCommand(Message message) {
            super("handleMsg", c.c.a.l.d.a.class);
            this.message = message;
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).onMessage(message);
        }
    }

    /**
     * Stores the boolean given to setAddBtnContextMenuVisible.
     */
    public class SetAddBtnContextMenuVisibleCommand extends c.c.a.l.b {
        public final boolean visible;

        public SetAddBtnContextMenuVisibleCommand(boolean visible) {
            super("setAddBtnContextMenuVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).setAddBtnContextMenuVisible(visible);
        }
    }

    /**
     * Replays startDrag at the stored index.
     */
    public class StartDragCommand extends c.c.a.l.b {
        public final int index;

        public StartDragCommand(int index) {
            super("startDrag", c.c.a.l.d.a.class);
            this.index = index;
        }

        @Override
        public void a(f viewState) {
            ((LayerListView) viewState).startDrag(index);
        }

    }
}
