/*
 * Acts as the Moxy view state between ColorsPresenter and its attached views. Each ColorsView call
 * is wrapped in a command, recorded in the shared viewCommands queue, and then forwarded to every
 * attached view. The commands use AddToEndStrategy, so each call is appended to the queue. A view
 * that attaches later is therefore replayed the whole sequence of setColorItems, refreshItem and
 * setActiveItem calls in their original order.
 */
package app.edit.colors;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import app.glitch.colorpicker.ColorItem;


import java.util.List;

public class ColorsMessenger extends MvpViewState<ColorsView> implements ColorsView {
    @Override
    public void setColorItems(List<ColorItem> colorItems) {
        SetColorItemsCommand setColorItemsCommand = new SetColorItemsCommand(colorItems);
        ViewCommands<ColorsView> viewCommands = this.viewCommands;
        // Recording happens before the no-view check, so a call made while nothing is attached is
        // still queued for replay.
        viewCommands.beforeApply(setColorItemsCommand);

        // With no view attached the method returns here and skips afterApply, so the command
        // exists only in the queue.
        if (hasNotView()) {
            return;
        }
        for (ColorsView view : views) {
            view.setColorItems(colorItems);
        }

        viewCommands = viewCommands;
        viewCommands.afterApply(setColorItemsCommand);
    }

    @Override
    public void refreshItem(int itemIndex) {
        RefreshItemCommand refreshItemCommand = new RefreshItemCommand(itemIndex);
        ViewCommands<ColorsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(refreshItemCommand);

        if (hasNotView()) {
            return;
        }
        for (ColorsView view : views) {
            view.refreshItem(itemIndex);
        }

        viewCommands = viewCommands;
        viewCommands.afterApply(refreshItemCommand);
    }

    @Override
    public void setActiveItem(int itemIndex) {
        SetActiveItemCommand setActiveItemCommand = new SetActiveItemCommand(itemIndex);
        ViewCommands<ColorsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(setActiveItemCommand);

        if (hasNotView()) {
            return;
        }
        for (ColorsView view : views) {
            view.setActiveItem(itemIndex);
        }

        viewCommands = viewCommands;
        viewCommands.afterApply(setActiveItemCommand);
    }

    public class SetActiveItemCommand extends ViewCommand {
        public final int activeIndex;

        public SetActiveItemCommand(int activeIndex) {
            // The first argument names the command; the strategy class decides where beforeApply
            // places it in the queue.
            super("setActiveItem", AddToEndStrategy.class);
            this.activeIndex = activeIndex;
        }

        @Override
        public void apply(MvpView view) {
            ((ColorsView) view).setActiveItem(activeIndex);
        }
    }

    public class SetColorItemsCommand extends ViewCommand {
        /**
         * Holds the list passed in by reference, and ColorsPresenter passes its own colorItems, so
         * a replay shows the list as it is at replay time, including items added later by
         * addColor.
         */
        public final List<ColorItem> colorItems;

        public SetColorItemsCommand(List<ColorItem> colorItems) {
            super("setColorItems", AddToEndStrategy.class);
            this.colorItems = colorItems;
        }

        @Override
        public void apply(MvpView view) {
            ((ColorsView) view).setColorItems(colorItems);
        }
    }

    public class RefreshItemCommand extends ViewCommand {
        public final int index;

        public RefreshItemCommand(int index) {
            super("refreshItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView view) {
            ((ColorsView) view).refreshItem(index);
        }
    }
}
