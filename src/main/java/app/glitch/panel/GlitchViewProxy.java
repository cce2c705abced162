/*
 * Moxy view state for GlitchBottomView. Each view method wraps its arguments in a ViewCommand,
 * records it in viewCommands, calls the same method on every attached view and then reports it
 * applied. The command classes keep those arguments and replay them through apply onto a view that
 * attaches later. Every command uses AddToEndStrategy, so each call is appended to the history
 * rather than replacing an earlier one, and a reattached view receives them in call order.
 */
package app.glitch.panel;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import app.glitch.panel.items.model.PanelItem;
import app.messages.base.Message;


import java.util.Iterator;
import java.util.List;

public class GlitchViewProxy extends MvpViewState<GlitchBottomView> implements GlitchBottomView {
    @Override
    public void replaceItemsWithItem(int i, int i2, PanelItem panelItem) {
        // The command records the arguments in the order replaceItemsWithItem takes them: start
        // index, count, then the replacement item.
        ReplaceItemsWithItemCommand command = new ReplaceItemsWithItemCommand(i, i2, panelItem);
        ViewCommands<GlitchBottomView> viewCommands = this.viewCommands;
        // beforeApply records the command before any view is called, so it is kept even when no
        // view is attached.
        viewCommands.beforeApply(command);
        // When hasNotView() is true, the views in f are not called and the second step through b is
        // skipped.
        if (hasNotView()) {
            // With no view attached, the call ends here, and the recorded command is applied once
            // a view attaches.
            return;
        }
        Iterator it = this.views.iterator();
        // Each attached view gets the call directly, in the iteration order of views.
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).replaceItemsWithItem(i, i2, panelItem);
        }
        ViewCommands<GlitchBottomView> viewCommands2 = this.viewCommands;
        // afterApply runs only on the path where views were called.
        viewCommands2.afterApply(command);
    }

    @Override
    public void setTimeSliderVisible(boolean z) {
        SetTimeSliderVisibleCommand command = new SetTimeSliderVisibleCommand(z);
        ViewCommands<GlitchBottomView> viewCommands = this.viewCommands;
        // Each toggle is appended, so a reattached view replays every show and hide in order and
        // ends in the last state.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).setTimeSliderVisible(z);
        }
        ViewCommands<GlitchBottomView> viewCommands2 = this.viewCommands;
        viewCommands2.afterApply(command);
    }

    @Override
    public void setTimeSliderValue(float value) {
        SetTimeSliderValueCommand command = new SetTimeSliderValueCommand(value);
        ViewCommands<GlitchBottomView> viewCommands = this.viewCommands;
        // Slider values pile up the same way; replay sets each recorded value in turn, and the
        // last one stays.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).setTimeSliderValue(value);
        }
        ViewCommands<GlitchBottomView> viewCommands2 = this.viewCommands;
        viewCommands2.afterApply(command);
    }

    @Override
    public void refresh() {
        RefreshCommand command = new RefreshCommand();
        ViewCommands<GlitchBottomView> viewCommands = this.viewCommands;
        // A refresh carries no arguments but is still queued once per call.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).refresh();
        }
        ViewCommands<GlitchBottomView> viewCommands2 = this.viewCommands;
        viewCommands2.afterApply(command);
    }

    @Override
    public void setItems(List<PanelItem> list) {
        SetItemsCommand command = new SetItemsCommand(list);
        ViewCommands<GlitchBottomView> viewCommands = this.viewCommands;
        // The command stores the list reference itself, so replay shows that list as it is at
        // replay time.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).setItems(list);
        }
        ViewCommands<GlitchBottomView> viewCommands2 = this.viewCommands;
        viewCommands2.afterApply(command);
    }

    @Override
    public void refreshItem(int i) {
        RefreshItemCommand command = new RefreshItemCommand(i);
        ViewCommands<GlitchBottomView> viewCommands = this.viewCommands;
        // Replay redraws the same index, whatever row sits there by then.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).refreshItem(i);
        }
        ViewCommands<GlitchBottomView> viewCommands2 = this.viewCommands;
        viewCommands2.afterApply(command);
    }

    @Override
    public void replaceItemWithItems(int i, List<PanelItem> list) {
        ReplaceItemWithItemsCommand command = new ReplaceItemWithItemsCommand(i, list);
        ViewCommands<GlitchBottomView> viewCommands = this.viewCommands;
        // The command holds the caller's list; onItemClick builds a new list for each unfold.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).replaceItemWithItems(i, list);
        }
        ViewCommands<GlitchBottomView> viewCommands2 = this.viewCommands;
        viewCommands2.afterApply(command);
    }

    @Override // app.messages.base.MessageListener
    public void onMessage(Message message) {
        HandleMsgCommand command = new HandleMsgCommand(message);
        ViewCommands<GlitchBottomView> viewCommands = this.viewCommands;
        // Messages go through the view state too, so one sent while no view is attached reaches
        // the view once it attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((GlitchBottomView) it.next()).onMessage(message);
        }
        ViewCommands<GlitchBottomView> viewCommands2 = this.viewCommands;
        viewCommands2.afterApply(command);
    }

    /**
     * Replays onMessage with the stored message.
     */
    public class HandleMsgCommand extends ViewCommand {
        public final Message message;

        public HandleMsgCommand(Message message) {
            // handleMsg is the name this command carries in the command history.
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override // ViewCommand
        public void apply(MvpView view) {
            ((GlitchBottomView) view).onMessage(this.message);
        }
    }

    /**
     * Replays refresh, which takes no arguments.
     */
    public class RefreshCommand extends ViewCommand {
        public RefreshCommand() {
            super("refresh", AddToEndStrategy.class);
        }

        @Override // ViewCommand
        public void apply(MvpView view) {
            ((GlitchBottomView) view).refresh();
        }
    }

    /**
     * Replays refreshItem with the index given at construction.
     */
    public class RefreshItemCommand extends ViewCommand {
        public final int index;

        public RefreshItemCommand(int i) {
            super("refreshItem", AddToEndStrategy.class);
            this.index = i;
        }

        @Override // ViewCommand
        public void apply(MvpView view) {
            ((GlitchBottomView) view).refreshItem(this.index);
        }
    }

    /**
     * Replays replaceItemsWithItem. startIndex and itemsCount come from the constructor's first
     * two arguments, in that order.
     */
    public class ReplaceItemsWithItemCommand extends ViewCommand {
        public final PanelItem item;
        public final int itemsCount;
        /**
         * First row replaced; itemsCount rows from here give way to item.
         */
        public final int startIndex;

        public ReplaceItemsWithItemCommand(int i, int i2, PanelItem panelItem) {
            super("replaceItemsWithItem", AddToEndStrategy.class);
            this.startIndex = i;
            this.itemsCount = i2;
            this.item = panelItem;
        }

        @Override // ViewCommand
        public void apply(MvpView view) {
            ((GlitchBottomView) view).replaceItemsWithItem(this.startIndex, this.itemsCount, this.item);
        }
    }

    /**
     * Replays replaceItemWithItems: the row at index is replaced by the items list.
     */
    public class ReplaceItemWithItemsCommand extends ViewCommand {
        public final int index;
        public final List<PanelItem> items;

        public ReplaceItemWithItemsCommand(int i, List<PanelItem> list) {
            super("replaceItemWithItems", AddToEndStrategy.class);
            this.index = i;
            this.items = list;
        }

        @Override // ViewCommand
        public void apply(MvpView view) {
            ((GlitchBottomView) view).replaceItemWithItems(this.index, this.items);
        }
    }

    /**
     * Replays setItems with the stored list.
     */
    public class SetItemsCommand extends ViewCommand {
        public final List<PanelItem> items;

        public SetItemsCommand(List<PanelItem> list) {
            super("setItems", AddToEndStrategy.class);
            this.items = list;
        }

        @Override // ViewCommand
        public void apply(MvpView view) {
            ((GlitchBottomView) view).setItems(this.items);
        }
    }

    /**
     * Replays setTimeSliderVisible with the recorded flag.
     */
    public class SetTimeSliderVisibleCommand extends ViewCommand {
        public final boolean visible;

        public SetTimeSliderVisibleCommand(boolean z) {
            super("setTimeSliderVisible", AddToEndStrategy.class);
            this.visible = z;
        }

        @Override // ViewCommand
        public void apply(MvpView view) {
            ((GlitchBottomView) view).setTimeSliderVisible(this.visible);
        }
    }

    /**
     * Replays setTimeSliderValue with the recorded value.
     */
    public class SetTimeSliderValueCommand extends ViewCommand {
        public final float value;

        public SetTimeSliderValueCommand(float f) {
            super("setTimeSliderValue", AddToEndStrategy.class);
            this.value = f;
        }

        @Override // ViewCommand
        public void apply(MvpView view) {
            ((GlitchBottomView) view).setTimeSliderValue(this.value);
        }
    }
}
