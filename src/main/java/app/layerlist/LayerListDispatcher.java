package app.layerlist;

import com.app.core.layers.LayerBase;
import app.messages.base.Message;

import c.c.a.l.c_2;

import java.util.List;

/**
 * Implements LayerListView by wrapping each call in a command object. Each command is handed to e
 * before and after the call goes to every view in f. Every method here follows that same order,
 * and new methods should keep that shape.
 */
public class LayerListDispatcher extends c.c.a.l.a<LayerListView> implements LayerListView {
    @Override
    public void refreshLayerItem(int position)
    {
        // The command is built first so that the same instance goes to e in both steps. It also
        // holds the call's arguments so its a method can replay them later.
        RefreshLayerItemCommand command = new RefreshLayerItemCommand(position);
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        // When a() is true the method returns here. No view in f gets the call and the second step
        // through e with b is skipped, so only the first step has run for this command.
        if (a())
            return;
        // Every view in f gets the same arguments, in iteration order. With f empty, only the two
        // steps through e run.
        for (LayerListView view : f)
            view.refreshLayerItem(position);
        (queue = e).a(command).b(queue.a_4, command);
    }

    @Override
    public void onMessage(Message msg)
    {
        // The message is passed on unchanged; nothing here checks it for null.
        HandleMsgCommand command = new HandleMsgCommand(msg);
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        if (a())
            return;
        for (LayerListView view : f)
            view.onMessage(msg);
        (queue = e).a(command).b(queue.a_4, command);
    }

    @Override
    public void removeLayerItem(int position)
    {
        RemoveLayerItemCommand command = new RemoveLayerItemCommand(position);
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        if (a())
            return;
        for (LayerListView view : f)
            view.removeLayerItem(position);
        (queue = e).a(command).b(queue.a_4, command);
    }

    @Override
    public void showLayerItemContextMenu(int position)
    {
        ShowLayerItemContextMenuCommand command = new ShowLayerItemContextMenuCommand(position);
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        if (a())
            return;
        for (LayerListView view : f)
            view.showLayerItemContextMenu(position);
        (queue = e).a(command).b(queue.a_4, command);
    }

    @Override
    public void hideLayerList()
    {
        HideLayerListCommand command = new HideLayerListCommand();
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        if (a())
            return;
        for (LayerListView view : f)
            view.hideLayerList();
        (queue = e).a(command).b(queue.a_4, command);
    }

    @Override
    public void insertLayerItem(LayerBase item, int position)
    {
        // Both item and position are kept so a replay inserts the same item at the same index.
        InsertLayerItemCommand command = new InsertLayerItemCommand(item, position);
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        if (a())
            return;
        for (LayerListView view : f)
            view.insertLayerItem(item, position);
        (queue = e).a(command).b(queue.a_4, command);
    }

    @Override
    public void scrollToPosition(int position)
    {
        ScrollToPositionCommand command = new ScrollToPositionCommand(position);
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        if (a())
            return;
        for (LayerListView view : f)
            view.scrollToPosition(position);
        (queue = e).a(command).b(queue.a_4, command);
    }

    @Override
    public void setAddBtnContextMenuVisible(boolean isVisible)
    {
        SetAddBtnContextMenuVisibleCommand command = new SetAddBtnContextMenuVisibleCommand(isVisible);
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        if (a())
            return;
        for (LayerListView view : f)
            view.setAddBtnContextMenuVisible(isVisible);
        (queue = e).a(command).b(queue.a_4, command);
    }

    @Override
    public void showLayerList(List<LayerBase> layerList)
    {
        // The command keeps the list reference itself, not a copy, so later changes to layerList
        // show up in a replay.
        ShowLayerListCommand command = new ShowLayerListCommand(layerList);
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        if (a())
            return;
        for (LayerListView view : f)
            view.showLayerList(layerList);
        (queue = e).a(command).b(queue.a_4, command);
    }

    @Override
    public void updateLayerItem(int position)
    {
        UpdateLayerItemCommand command = new UpdateLayerItemCommand(position);
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        if (a())
            return;
        for (LayerListView view : f)
            view.updateLayerItem(position);
        (queue = e).a(command).b(queue.a_4, command);
    }

    @Override
    public void hideLayerItemContextMenu()
    {
        HideLayerItemContextMenuCommand command = new HideLayerItemContextMenuCommand();
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        if (a())
            return;
        for (LayerListView view : f)
            view.hideLayerItemContextMenu();
        (queue = e).a(command).b(queue.a_4, command);
    }

    @Override
    public void startDrag(int position)
    {
        StartDragCommand command = new StartDragCommand(position);
        c_2<LayerListView> queue;
        (queue = e).a(command).a(queue.a_4, command);
        if (a())
            return;
        for (LayerListView view : f)
            view.startDrag(position);
        (queue = e).a(command).b(queue.a_4, command);
    }

    /**
     * Each nested command stores its call's arguments in final fields and replays that call in a.
     * It casts the view passed there to LayerListView, so any other view type throws
     * ClassCastException.
     */
    public class HandleMsgCommand extends c.c.a.l.b {
        public final Message message;

        public HandleMsgCommand(Message message) {
            // The string passed to super matches the name of the LayerListView method this command
            // replays in a.
            super("handleMsg", c.c.a.l.d.a.class);
            this.message = message;
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).onMessage(message);
        }
    }

    public class HideLayerItemContextMenuCommand extends c.c.a.l.b {
        public HideLayerItemContextMenuCommand() {
            // Commands without arguments carry no state, so every replay is identical.
            super("hideLayerItemContextMenu", c.c.a.l.d.a.class);
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).hideLayerItemContextMenu();
        }
    }

    public class HideLayerListCommand extends c.c.a.l.b {
        public HideLayerListCommand() {
            super("hideLayerList", c.c.a.l.d.a.class);
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).hideLayerList();
        }
    }

    public class InsertLayerItemCommand extends c.c.a.l.b {
        public final LayerBase item;
        public final int position;

        public InsertLayerItemCommand(LayerBase item, int position) {
            super("insertLayerItem", c.c.a.l.d.a.class);
            this.item = item;
            this.position = position;
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).insertLayerItem(this.item, this.position);
        }
    }

    public class RefreshLayerItemCommand extends c.c.a.l.b {
        public final int position;

        public RefreshLayerItemCommand(int position) {
            super("refreshLayerItem", c.c.a.l.d.a.class);
            this.position = position;
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).refreshLayerItem(this.position);
        }
    }

    public class RemoveLayerItemCommand extends c.c.a.l.b {
        public final int position;

        public RemoveLayerItemCommand(int position) {
            super("removeLayerItem", c.c.a.l.d.a.class);
            this.position = position;
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).removeLayerItem(this.position);
        }
    }

    public class ScrollToPositionCommand extends c.c.a.l.b {
        public final int position;

        public ScrollToPositionCommand(int position) {
            super("scrollToPosition", c.c.a.l.d.a.class);
            this.position = position;
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).scrollToPosition(this.position);
        }
    }

    public class SetAddBtnContextMenuVisibleCommand extends c.c.a.l.b {
        public final boolean isVisible;

        public SetAddBtnContextMenuVisibleCommand(boolean visible) {
            super("setAddBtnContextMenuVisible", c.c.a.l.d.a.class);
            this.isVisible = visible;
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).setAddBtnContextMenuVisible(this.isVisible);
        }
    }

    public class ShowLayerItemContextMenuCommand extends c.c.a.l.b {
        public final int position;

        public ShowLayerItemContextMenuCommand(int position) {
            super("showLayerItemContextMenu", c.c.a.l.d.a.class);
            this.position = position;
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).showLayerItemContextMenu(this.position);
        }
    }

    public class ShowLayerListCommand extends c.c.a.l.b {
        public final List<LayerBase> layerList;

        public ShowLayerListCommand(List<LayerBase> layerList) {
            super("showLayerList", c.c.a.l.d.a.class);
            this.layerList = layerList;
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).showLayerList(this.layerList);
        }
    }

    public class StartDragCommand extends c.c.a.l.b {
        public final int position;

        public StartDragCommand(int position) {
            super("startDrag", c.c.a.l.d.a.class);
            this.position = position;
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).startDrag(this.position);
        }
    }

    public class UpdateLayerItemCommand extends c.c.a.l.b {
        public final int position;

        public UpdateLayerItemCommand(int position) {
            super("updateLayerItem", c.c.a.l.d.a.class);
            this.position = position;
        }

        @Override
        public void a(c.c.a.f view) {
            ((LayerListView) view).updateLayerItem(this.position);
        }
    }
}
