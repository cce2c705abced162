package app.discover2;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import app.messages.base.Message;
import app.main.core.model.DiscoverItem;

import java.util.List;

/**
 * Each view call is wrapped in a command object that holds its arguments, and is forwarded to
 * every view in f.
 */
public class DiscoverViewState
extends MvpViewState<DiscoverView>
implements DiscoverView {

    @Override
    public void setApps(List<AppItem> apps) {

        // Every setter follows this order: the command goes to e.a(command).a, then to each view,
        // then to e.a(command).b. When hasNotView() is true, the method returns after the first step and no
        // view receives the call.
        SetAppsCommand command = new SetAppsCommand(apps);
        viewCommands.beforeApply(command);
        if(MvpViewState()) {
            return;
        }
        // The views are called in turn with the same arguments; none of them is skipped.
        for (DiscoverView view : views) {
            view.setApps(apps);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setDescription(String description, String plink) {

        SetDescriptionCommand command = new SetDescriptionCommand(description, plink);
        viewCommands.beforeApply(command);
        if(MvpViewState()) {
            return;
        }
        for (DiscoverView view : views) {
            view.setDescription(description, plink);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setShowAppNames(boolean enabled) {

        SetShowAppNamesCommand command = new SetShowAppNamesCommand(enabled);
        viewCommands.beforeApply(command);
        if(MvpViewState()) {
            return;
        }
        for (DiscoverView view : views) {
            view.setShowAppNames(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void refreshUserItem(int position) {

        RefreshUserItemCommand command = new RefreshUserItemCommand(position);
        viewCommands.beforeApply(command);
        if(MvpViewState()) {
            return;
        }
        for (DiscoverView view : views) {
            view.refreshUserItem(position);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean visible) {

        SetLoadingVisibleCommand command = new SetLoadingVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if(MvpViewState()) {
            return;
        }
        for (DiscoverView view : views) {
            view.setLoadingVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void refreshAppItem(int position) {

        RefreshAppItemCommand command = new RefreshAppItemCommand(position);
        viewCommands.beforeApply(command);
        if(MvpViewState()) {
            return;
        }
        for (DiscoverView view : views) {
            view.refreshAppItem(position);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void refreshContent() {

        RefreshContentCommand command = new RefreshContentCommand();
        viewCommands.beforeApply(command);
        if(MvpViewState()) {
            return;
        }
        for (DiscoverView view : views) {
            view.refreshContent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setCheckConnectionVisible(boolean visible) {

        SetCheckConnectionVisibleCommand command = new SetCheckConnectionVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if(MvpViewState()) {
            return;
        }
        for (DiscoverView view : views) {
            view.setCheckConnectionVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setContent(List<DiscoverItem> items) {

        // Keeps the list reference, so later edits by the presenter also show when the command is
        // applied again.
        SetContentCommand command = new SetContentCommand(items);
        viewCommands.beforeApply(command);
        if(MvpViewState()) {
            return;
        }
        for (DiscoverView view : views) {
            view.setContent(items);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setUsers(List<AppItem> users) {

        SetUsersCommand command = new SetUsersCommand(users);
        viewCommands.beforeApply(command);
        if(MvpViewState()) {
            return;
        }
        for (DiscoverView view : views) {
            view.setUsers(users);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onMessage(Message msg) {

        HandleMsgCommand command = new HandleMsgCommand(msg);
        viewCommands.beforeApply(command);
        if(MvpViewState()) {
            return;
        }
        for (DiscoverView view : views) {
            view.onMessage(msg);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command class names itself with a tag and uses the same strategy class. Its a method
     * casts the target to DiscoverView and repeats the call with the stored arguments.
     */
    public class HandleMsgCommand
    extends ViewCommand {
        public final Message msg;

        public HandleMsgCommand(final Message msg) {
            super("handleMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        /**
         * The cast throws when the target does not implement DiscoverView.
         */
        @Override
        public void apply(MvpView viewState) {
            ((DiscoverView) viewState).onMessage(msg);
        }
    }

    public class SetLoadingVisibleCommand
    extends ViewCommand {
        public final boolean visible;

        public SetLoadingVisibleCommand(final boolean visible) {
            super("setLoadingVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView viewState) {
            ((DiscoverView) viewState).setLoadingVisible(visible);
        }
    }

    public class SetCheckConnectionVisibleCommand
    extends ViewCommand {
        public final boolean visible;

        public SetCheckConnectionVisibleCommand(final boolean visible) {
            super("setCheckConnectionVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView viewState) {
            ((DiscoverView) viewState).setCheckConnectionVisible(visible);
        }
    }

    public class RefreshUserItemCommand
    extends ViewCommand {
        public final int position;

        public RefreshUserItemCommand(final int position) {
            super("refreshUserItem", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MvpView viewState) {
            ((DiscoverView) viewState).refreshUserItem(position);
        }
    }

    public class RefreshAppItemCommand
    extends ViewCommand {
        public final int position;

        public RefreshAppItemCommand(final int position) {
            super("refreshAppItem", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MvpView viewState) {
            ((DiscoverView) viewState).refreshAppItem(position);
        }
    }

    /**
     * Holds the caller's list as given; the presenter later changes the selected flags inside it.
     */
    public class SetUsersCommand
    extends ViewCommand {
        public final List<AppItem> users;

        public SetUsersCommand(final List<AppItem> users) {
            super("setUsers", AddToEndStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(MvpView viewState) {
            ((DiscoverView) viewState).setUsers(users);
        }
    }

    public class SetContentCommand
    extends ViewCommand {
        public final List<DiscoverItem> content;

        public SetContentCommand(final List<DiscoverItem> content) {
            super("setContent", AddToEndStrategy.class);
            this.content = content;
        }

        @Override
        public void apply(MvpView viewState) {
            ((DiscoverView) viewState).setContent(content);
        }
    }

    /**
     * Has no arguments; applying it only asks the view to redraw its content.
     */
    public class RefreshContentCommand
    extends ViewCommand {

        public RefreshContentCommand() {
            super("refreshContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewState) {
            ((DiscoverView) viewState).refreshContent();
        }
    }

    public class SetShowAppNamesCommand
    extends ViewCommand {
        public final boolean showAppNames;

        public SetShowAppNamesCommand(final boolean showAppNames) {
            super("setShowAppNames", AddToEndStrategy.class);
            this.showAppNames = showAppNames;
        }

        @Override
        public void apply(MvpView viewState) {
            ((DiscoverView) viewState).setShowAppNames(showAppNames);
        }
    }

    /**
     * Shares its list with the presenter's authors, so selection changes stay visible here too.
     */
    public class SetAppsCommand
    extends ViewCommand {
        public final List<AppItem> apps;

        public SetAppsCommand(final List<AppItem> apps) {
            super("setApps", AddToEndStrategy.class);
            this.apps = apps;
        }

        @Override
        public void apply(MvpView viewState) {
            ((DiscoverView) viewState).setApps(apps);
        }
    }

    /**
     * Holds both strings; the same pair is passed on whenever the command is applied.
     */
    public class SetDescriptionCommand
    extends ViewCommand {
        public final String description;
        public final String plink;

        public SetDescriptionCommand(final String description, final String plink) {
            super("setDescription", AddToEndStrategy.class);
            this.description = description;
            this.plink = plink;
        }

        @Override
        public void apply(MvpView viewState) {
            ((DiscoverView) viewState).setDescription(description, plink);
        }
    }
}
