package app.edit.colors;

import app.glitch.colorpicker.ColorItem;

import c.c.a.f;
import c.c.a.l.a;
import c.c.a.l.b;
import c.c.a.l.c_2;

import java.util.List;

/**
 * Every view method here wraps its arguments in a command, calls into e with it, forwards to each
 * view in f, then calls into e again with .b(...).
 */
public class ColorsMessenger extends a<ColorsView> implements ColorsView {
    @Override
    public void setColorItems(List<ColorItem> colorItems) {
        SetColorItemsCommand setColorItemsCommand = new SetColorItemsCommand(colorItems);
        c_2<ColorsView> viewCommands = e;
        viewCommands.a(setColorItemsCommand).a(viewCommands.a_4, setColorItemsCommand);

        // When a() is true the method returns after the first call on e; no view is called and the
        // .b(...) step is skipped.
        if (a()) {
            return;
        }
        for (ColorsView view : f) {
            // All views and the command share the caller's list, so later changes to colorItems
            // reach both.
            view.setColorItems(colorItems);
        }

        viewCommands = e;
        viewCommands.a(setColorItemsCommand).b(viewCommands.a_4, setColorItemsCommand);
    }

    @Override
    public void refreshItem(int itemIndex) {
        RefreshItemCommand refreshItemCommand = new RefreshItemCommand(itemIndex);
        c_2<ColorsView> viewCommands = e;
        viewCommands.a(refreshItemCommand).a(viewCommands.a_4, refreshItemCommand);

        if (a()) {
            return;
        }
        for (ColorsView view : f) {
            view.refreshItem(itemIndex);
        }

        viewCommands = e;
        viewCommands.a(refreshItemCommand).b(viewCommands.a_4, refreshItemCommand);
    }

    @Override
    public void setActiveItem(int itemIndex) {
        SetActiveItemCommand setActiveItemCommand = new SetActiveItemCommand(itemIndex);
        c_2<ColorsView> viewCommands = e;
        viewCommands.a(setActiveItemCommand).a(viewCommands.a_4, setActiveItemCommand);

        if (a()) {
            return;
        }
        for (ColorsView view : f) {
            view.setActiveItem(itemIndex);
        }

        viewCommands = e;
        viewCommands.a(setActiveItemCommand).b(viewCommands.a_4, setActiveItemCommand);
    }

    /**
     * Commands store their arguments and replay the matching view call on whatever view a(f) is
     * given; the string tags identify each command.
     */
    public class SetActiveItemCommand extends b {
        public final int activeIndex;

        public SetActiveItemCommand(int activeIndex) {
            super("setActiveItem", c.c.a.l.d.a.class);
            this.activeIndex = activeIndex;
        }

        @Override
        public void a(f view) {
            ((ColorsView) view).setActiveItem(activeIndex);
        }
    }

    public class SetColorItemsCommand extends b {
        public final List<ColorItem> colorItems;

        public SetColorItemsCommand(List<ColorItem> colorItems) {
            super("setColorItems", c.c.a.l.d.a.class);
            this.colorItems = colorItems;
        }

        @Override
        public void a(f view) {
            ((ColorsView) view).setColorItems(colorItems);
        }
    }

    public class RefreshItemCommand extends b {
        public final int index;

        public RefreshItemCommand(int index) {
            super("refreshItem", c.c.a.l.d.a.class);
            this.index = index;
        }

        @Override
        public void a(f view) {
            ((ColorsView) view).refreshItem(index);
        }
    }
}
