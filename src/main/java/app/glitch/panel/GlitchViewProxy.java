package app.glitch.panel;

import app.glitch.panel.items.model.PanelItem;
import app.messages.base.Message;

import c.c.a.l.a;
import c.c.a.l.b;
import c.c.a.l.c_2;

import java.util.Iterator;
import java.util.List;

/**
 * Every view method has the same shape. It wraps the call and its arguments in a command and
 * passes the command to e through a. If a() is true it stops there. Otherwise it calls the same
 * method on each view in f and finally passes the command to e again through b.
 */
public class GlitchViewProxy extends a<GlitchBottomView> implements GlitchBottomView {
    @Override
    public void replaceItemsWithItem(int i, int i2, PanelItem panelItem) {
        ReplaceItemsWithItemCommand command = new ReplaceItemsWithItemCommand(i, i2, panelItem);
        c_2<GlitchBottomView> viewCommands = e;
        // The command goes to e before the check below, so it is handed over even when no view
        // gets the direct call.
        viewCommands.a(command).a(viewCommands.a_4, command);
        // When a() is true, the views in f are not called and the second step through b is
        // skipped.
        if (a()) {
            return;
        }
        Iterator it = f.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).replaceItemsWithItem(i, i2, panelItem);
        }
        c_2<GlitchBottomView> viewCommands2 = e;
        // Runs only after every view in f has received the direct call.
        viewCommands2.a(command).b(viewCommands2.a_4, command);
    }

    @Override
    public void setTimeSliderVisible(boolean z) {
        SetTimeSliderVisibleCommand command = new SetTimeSliderVisibleCommand(z);
        c_2<GlitchBottomView> viewCommands = e;
        viewCommands.a(command).a(viewCommands.a_4, command);
        if (a()) {
            return;
        }
        Iterator it = f.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).setTimeSliderVisible(z);
        }
        c_2<GlitchBottomView> viewCommands2 = e;
        viewCommands2.a(command).b(viewCommands2.a_4, command);
    }

    @Override
    public void setTimeSliderValue(float value) {
        SetTimeSliderValueCommand command = new SetTimeSliderValueCommand(value);
        c_2<GlitchBottomView> viewCommands = e;
        viewCommands.a(command).a(viewCommands.a_4, command);
        if (a()) {
            return;
        }
        Iterator it = f.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).setTimeSliderValue(value);
        }
        c_2<GlitchBottomView> viewCommands2 = e;
        viewCommands2.a(command).b(viewCommands2.a_4, command);
    }

    @Override
    public void refresh() {
        RefreshCommand command = new RefreshCommand();
        c_2<GlitchBottomView> viewCommands = e;
        viewCommands.a(command).a(viewCommands.a_4, command);
        if (a()) {
            return;
        }
        Iterator it = f.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).refresh();
        }
        c_2<GlitchBottomView> viewCommands2 = e;
        viewCommands2.a(command).b(viewCommands2.a_4, command);
    }

    @Override
    public void setItems(List<PanelItem> list) {
        // The list is stored by reference, so later changes to it are visible when the command is
        // applied again.
        SetItemsCommand command = new SetItemsCommand(list);
        c_2<GlitchBottomView> viewCommands = e;
        viewCommands.a(command).a(viewCommands.a_4, command);
        if (a()) {
            return;
        }
        Iterator it = f.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).setItems(list);
        }
        c_2<GlitchBottomView> viewCommands2 = e;
        viewCommands2.a(command).b(viewCommands2.a_4, command);
    }

    @Override
    public void refreshItem(int i) {
        RefreshItemCommand command = new RefreshItemCommand(i);
        c_2<GlitchBottomView> viewCommands = e;
        viewCommands.a(command).a(viewCommands.a_4, command);
        if (a()) {
            return;
        }
        Iterator it = f.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).refreshItem(i);
        }
        c_2<GlitchBottomView> viewCommands2 = e;
        viewCommands2.a(command).b(viewCommands2.a_4, command);
    }

    @Override
    public void replaceItemWithItems(int i, List<PanelItem> list) {
        // Also keeps the list by reference, like SetItemsCommand.
        ReplaceItemWithItemsCommand command = new ReplaceItemWithItemsCommand(i, list);
        c_2<GlitchBottomView> viewCommands = e;
        viewCommands.a(command).a(viewCommands.a_4, command);
        if (a()) {
            return;
        }
        Iterator it = f.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).replaceItemWithItems(i, list);
        }
        c_2<GlitchBottomView> viewCommands2 = e;
        viewCommands2.a(command).b(viewCommands2.a_4, command);
    }

    @Override // app.messages.base.MessageListener
    public void onMessage(Message message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        c_2<GlitchBottomView> viewCommands = e;
        viewCommands.a(command).a(viewCommands.a_4, command);
        if (a()) {
            return;
        }
        Iterator it = f.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).onMessage(message);
        }
        c_2<GlitchBottomView> viewCommands2 = e;
        viewCommands2.a(command).b(viewCommands2.a_4, command);
    }

    /**
     * Each command's tag string matches the view method it replays. All of them pass
     * c.c.a.l.d.a.class as the second constructor argument.
     */
    public class HandleMsgCommand extends b {
        public final Message message;

        public HandleMsgCommand(Message message) {
            super("handleMsg", c.c.a.l.d.a.class);
            this.message = message;
        }

        @Override // c.c.a.l.b
        public void a(c.c.a.f view) {
            ((GlitchBottomView) view).onMessage(this.message);
        }
    }

    public class RefreshCommand extends b {
        public RefreshCommand() {
            super("refresh", c.c.a.l.d.a.class);
        }

        @Override // c.c.a.l.b
        public void a(c.c.a.f view) {
            ((GlitchBottomView) view).refresh();
        }
    }

    public class RefreshItemCommand extends b {
        public final int index;

        public RefreshItemCommand(int i) {
            super("refreshItem", c.c.a.l.d.a.class);
            this.index = i;
        }

        @Override // c.c.a.l.b
        public void a(c.c.a.f view) {
            ((GlitchBottomView) view).refreshItem(this.index);
        }
    }

    public class ReplaceItemsWithItemCommand extends b {
        public final PanelItem item;
        public final int itemsCount;
        public final int startIndex;

        /**
         * The arguments keep the interface's order: start index, then count, then the replacement
         * item.
         */
        public ReplaceItemsWithItemCommand(int i, int i2, PanelItem panelItem) {
            super("replaceItemsWithItem", c.c.a.l.d.a.class);
            this.startIndex = i;
            this.itemsCount = i2;
            this.item = panelItem;
        }

        @Override // c.c.a.l.b
        public void a(c.c.a.f view) {
            ((GlitchBottomView) view).replaceItemsWithItem(this.startIndex, this.itemsCount, this.item);
        }
    }

    public class ReplaceItemWithItemsCommand extends b {
        public final int index;
        public final List<PanelItem> items;

        public ReplaceItemWithItemsCommand(int i, List<PanelItem> list) {
            super("replaceItemWithItems", c.c.a.l.d.a.class);
            this.index = i;
            this.items = list;
        }

        @Override // c.c.a.l.b
        public void a(c.c.a.f view) {
            ((GlitchBottomView) view).replaceItemWithItems(this.index, this.items);
        }
    }

    public class SetItemsCommand extends b {
        public final List<PanelItem> items;

        public SetItemsCommand(List<PanelItem> list) {
            super("setItems", c.c.a.l.d.a.class);
            this.items = list;
        }

        @Override // c.c.a.l.b
        public void a(c.c.a.f view) {
            ((GlitchBottomView) view).setItems(this.items);
        }
    }

    public class SetTimeSliderVisibleCommand extends b {
        public final boolean visible;

        public SetTimeSliderVisibleCommand(boolean z) {
            super("setTimeSliderVisible", c.c.a.l.d.a.class);
            this.visible = z;
        }

        @Override // c.c.a.l.b
        public void a(c.c.a.f view) {
            ((GlitchBottomView) view).setTimeSliderVisible(this.visible);
        }
    }

    public class SetTimeSliderValueCommand extends b {
        public final float value;

        public SetTimeSliderValueCommand(float f) {
            super("setTimeSliderValue", c.c.a.l.d.a.class);
            this.value = f;
        }

        @Override // c.c.a.l.b
        public void a(c.c.a.f view) {
            ((GlitchBottomView) view).setTimeSliderValue(this.value);
        }
    }
}
