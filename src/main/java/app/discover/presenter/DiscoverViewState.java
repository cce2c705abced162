/*
 * Stands between the discover presenter and its views under Moxy: each DiscoverView call is
 * wrapped in a command object, recorded in the command queue, then forwarded to every attached
 * view. Every command uses AddToEndStrategy, which appends each command and keeps it, so a view
 * that attaches later gets the whole history replayed in call order. For example,
 * setLoadingVisible(true) followed by setLoadingVisible(false) replays both, leaving the indicator
 * hidden.
 */
package app.discover.presenter;

import java.util.Iterator;
import java.util.List;

import app.discover.text.TextItem;
import app.messages.base.Message;
import app.resources2.model.DiscoverItem;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

/**
 * Every method below follows the steps shown in setApps; only the command type and its arguments
 * differ.
 */
public class DiscoverViewState extends MvpViewState<DiscoverView> implements DiscoverView {
    public DiscoverViewState() {
    }

    @Override
    public void setApps(List<TextItem> apps) {
        // The command captures the arguments so the same call can be replayed to a later view.
        SetAppsCommand command = new SetAppsCommand(apps);
        // The strategy records the command before delivery, so it is kept even when the method
        // returns early below.
        this.viewCommands.beforeApply(command);
        // With no views attached the call ends here; the recorded command reaches the next view
        // when it attaches.
        if (this.hasNotView()) return;
        // Each attached view receives the call directly rather than through the command object.
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setApps(apps);
        }

        // Lets the strategy adjust the queue after delivery; AddToEndStrategy leaves it as it is.
        this.viewCommands.afterApply(command);
    }

    /**
     * A replay restores the description text and its link together, in the order they were set.
     */
    @Override
    public void setDescription(String description, String url) {
        SetDescriptionCommand command = new SetDescriptionCommand(description, url);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setDescription(description, url);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setShowAppNames(boolean showAppNames) {
        SetShowAppNamesCommand command = new SetShowAppNamesCommand(showAppNames);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setShowAppNames(showAppNames);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Every refresh is kept in the queue too, so a newly attached view receives each past refresh
     * index in order.
     */
    @Override
    public void refreshUserItem(int index) {
        RefreshUserItemCommand command = new RefreshUserItemCommand(index);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.refreshUserItem(index);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        SetLoadingVisibleCommand command = new SetLoadingVisibleCommand(visible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setLoadingVisible(visible);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Recorded under the name "handleMsg" rather than the method name; each message is kept and
     * redelivered to views that attach later.
     */
    @Override
    public void onMessage(Message msg) {
        DiscoverViewState.HandleMsgCommand command = new DiscoverViewState.HandleMsgCommand(msg);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.onMessage(msg);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void refreshAppItem(int index) {
        RefreshAppItemCommand command = new RefreshAppItemCommand(index);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.refreshAppItem(index);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, so its command carries only its name.
     */
    @Override
    public void refreshContent() {
        RefreshContentCommand command = new RefreshContentCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.refreshContent();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setCheckConnectionVisible(boolean visible) {
        SetCheckConnectionVisibleCommand command = new SetCheckConnectionVisibleCommand(visible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setCheckConnectionVisible(visible);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The command keeps the list reference it was given, not a copy, so a replay shows whatever
     * the list holds at replay time.
     */
    @Override
    public void setContent(List<DiscoverItem> content) {
        SetContentCommand command = new SetContentCommand(content);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setContent(content);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setUsers(List<TextItem> items) {
        SetUsersCommand command = new SetUsersCommand(items);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setUsers(items);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Each command class passes its call name and AddToEndStrategy.class to the superclass and stores
     * its arguments in final fields.
     */
    public class SetLoadingVisibleCommand extends ViewCommand {
        public final boolean visible;

        public SetLoadingVisibleCommand(boolean visible) {
            super("setLoadingVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        /**
         * Called by the queue when replaying to a view; casts the MvpView back to DiscoverView to
         * repeat the stored call.
         */
        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setLoadingVisible(this.visible);
        }
    }

    /**
     * Declared as inner classes, so each command instance also holds a reference to the view state
     * that created it.
     */
    public class SetContentCommand extends ViewCommand {
        public final List<DiscoverItem> content;

        public SetContentCommand(List<DiscoverItem> content) {
            super("setContent", AddToEndStrategy.class);
            this.content = content;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setContent(this.content);
        }
    }

    /**
     * Stores both strings so a replay restores title and link as one step.
     */
    public class SetDescriptionCommand extends ViewCommand {
        public final String description;
        public final String url;

        public SetDescriptionCommand(String description, String url) {
            super("setDescription", AddToEndStrategy.class);
            this.description = description;
            this.url = url;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setDescription(this.description, this.url);
        }
    }

    public class SetShowAppNamesCommand extends ViewCommand {
        public final boolean showAppNames;

        public SetShowAppNamesCommand(boolean showAppNames) {
            super("setShowAppNames", AddToEndStrategy.class);
            this.showAppNames = showAppNames;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setShowAppNames(this.showAppNames);
        }
    }

    /**
     * index refers to the tags list as it stood when the call was made.
     */
    public class RefreshUserItemCommand extends ViewCommand {
        public final int index;

        public RefreshUserItemCommand(int index) {
            super("refreshUserItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).refreshUserItem(this.index);
        }
    }

    /**
     * index refers to the developers list as it stood when the call was made.
     */
    public class RefreshAppItemCommand extends ViewCommand {
        public final int index;

        public RefreshAppItemCommand(int index) {
            super("refreshAppItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).refreshAppItem(this.index);
        }
    }

    public class SetCheckConnectionVisibleCommand extends ViewCommand {
        public final boolean visible;

        public SetCheckConnectionVisibleCommand(boolean visible) {
            super("setCheckConnectionVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setCheckConnectionVisible(this.visible);
        }
    }

    public class SetAppsCommand extends ViewCommand {
        public final List<TextItem> apps;

        public SetAppsCommand(List<TextItem> apps) {
            super("setApps", AddToEndStrategy.class);
            this.apps = apps;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setApps(this.apps);
        }
    }

    /**
     * Carries no data; replaying it repeats the bare refreshContent call.
     */
    public class RefreshContentCommand extends ViewCommand {
        public RefreshContentCommand() {
            super("refreshContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).refreshContent();
        }
    }

    public class SetUsersCommand extends ViewCommand {
        public final List<TextItem> items;

        public SetUsersCommand(List<TextItem> items) {
            super("setUsers", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).setUsers(this.items);
        }
    }

    /**
     * The only command whose name, "handleMsg", differs from the view method it calls, onMessage.
     */
    public class HandleMsgCommand extends ViewCommand {
        public final Message message;

        public HandleMsgCommand(Message message) {
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView view) {
            ((DiscoverView) view).onMessage(this.message);
        }
    }
}
