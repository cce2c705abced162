/*
 * Implements DiscoverView by turning each call into a command object. Every method follows one
 * sequence: it builds a command holding the call's arguments and passes it to
 * e.a(command).a(e.a_4, command). It returns there when a() is true; otherwise it calls the same
 * method on each view in f, then passes the command to e.a(command).b(e.a_4, command). Each
 * command's a(f) replays its stored arguments on a given view by casting that view to
 * DiscoverView.
 */
package app.discover2;

import app.messages.base.Message;
import app.main.core.model.DiscoverItem;
import c.c.a.f;
import c.c.a.l.a;
import c.c.a.l.b;

import java.util.List;

public class DiscoverViewState
extends a<DiscoverView>
implements DiscoverView {

    @Override
    public void setApps(List<AppItem> apps) {

        // The command reaches e before the a() check, so this first step runs even when the method
        // then returns early.
        SetAppsCommand command = new SetAppsCommand(apps);
        e.a(command).a(e.a_4, command);
        if(a()) {
            return;
        }
        // Each view in f gets the same list instance, in iteration order.
        for (DiscoverView view : f) {
            view.setApps(apps);
        }

        // This second step on e runs only after forwarding and is skipped on the early return.
        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setDescription(String description, String plink) {

        // Same sequence as setApps; description and plink travel together in one command.
        SetDescriptionCommand command = new SetDescriptionCommand(description, plink);
        e.a(command).a(e.a_4, command);
        if(a()) {
            return;
        }
        for (DiscoverView view : f) {
            view.setDescription(description, plink);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setShowAppNames(boolean enabled) {

        SetShowAppNamesCommand command = new SetShowAppNamesCommand(enabled);
        e.a(command).a(e.a_4, command);
        if(a()) {
            return;
        }
        for (DiscoverView view : f) {
            view.setShowAppNames(enabled);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void refreshUserItem(int position) {

        // Positions are stored as given, so a replay refreshes the same index even if the list has
        // changed since.
        RefreshUserItemCommand command = new RefreshUserItemCommand(position);
        e.a(command).a(e.a_4, command);
        if(a()) {
            return;
        }
        for (DiscoverView view : f) {
            view.refreshUserItem(position);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setLoadingVisible(boolean visible) {

        SetLoadingVisibleCommand command = new SetLoadingVisibleCommand(visible);
        e.a(command).a(e.a_4, command);
        if(a()) {
            return;
        }
        for (DiscoverView view : f) {
            view.setLoadingVisible(visible);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void refreshAppItem(int position) {

        RefreshAppItemCommand command = new RefreshAppItemCommand(position);
        e.a(command).a(e.a_4, command);
        if(a()) {
            return;
        }
        for (DiscoverView view : f) {
            view.refreshAppItem(position);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void refreshContent() {

        // Same sequence with a command that carries no arguments.
        RefreshContentCommand command = new RefreshContentCommand();
        e.a(command).a(e.a_4, command);
        if(a()) {
            return;
        }
        for (DiscoverView view : f) {
            view.refreshContent();
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setCheckConnectionVisible(boolean visible) {

        SetCheckConnectionVisibleCommand command = new SetCheckConnectionVisibleCommand(visible);
        e.a(command).a(e.a_4, command);
        if(a()) {
            return;
        }
        for (DiscoverView view : f) {
            view.setCheckConnectionVisible(visible);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setContent(List<DiscoverItem> items) {

        SetContentCommand command = new SetContentCommand(items);
        e.a(command).a(e.a_4, command);
        if(a()) {
            return;
        }
        for (DiscoverView view : f) {
            view.setContent(items);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setUsers(List<AppItem> users) {

        SetUsersCommand command = new SetUsersCommand(users);
        e.a(command).a(e.a_4, command);
        if(a()) {
            return;
        }
        for (DiscoverView view : f) {
            view.setUsers(users);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void onMessage(Message msg) {

        HandleMsgCommand command = new HandleMsgCommand(msg);
        e.a(command).a(e.a_4, command);
        if(a()) {
            return;
        }
        for (DiscoverView view : f) {
            view.onMessage(msg);
        }

        e.a(command).b(e.a_4, command);
    }

    public class HandleMsgCommand
    extends b {
        public final Message msg;

        public HandleMsgCommand(final Message msg) {
            // Every command passes its method name and the same class, c.c.a.l.d.a, to b's
            // constructor.
            super("handleMsg", c.c.a.l.d.a.class);
            this.msg = msg;
        }

        @Override
        public void a(f viewState) {
            ((DiscoverView) viewState).onMessage(msg);
        }
    }

    public class SetLoadingVisibleCommand
    extends b {
        public final boolean visible;

        public SetLoadingVisibleCommand(final boolean visible) {
            super("setLoadingVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f viewState) {
            ((DiscoverView) viewState).setLoadingVisible(visible);
        }
    }

    public class SetCheckConnectionVisibleCommand
    extends b {
        public final boolean visible;

        public SetCheckConnectionVisibleCommand(final boolean visible) {
            super("setCheckConnectionVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f viewState) {
            ((DiscoverView) viewState).setCheckConnectionVisible(visible);
        }
    }

    public class RefreshUserItemCommand
    extends b {
        public final int position;

        public RefreshUserItemCommand(final int position) {
            super("refreshUserItem", c.c.a.l.d.a.class);
            this.position = position;
        }

        @Override
        public void a(f viewState) {
            ((DiscoverView) viewState).refreshUserItem(position);
        }
    }

    public class RefreshAppItemCommand
    extends b {
        public final int position;

        public RefreshAppItemCommand(final int position) {
            super("refreshAppItem", c.c.a.l.d.a.class);
            this.position = position;
        }

        @Override
        public void a(f viewState) {
            ((DiscoverView) viewState).refreshAppItem(position);
        }
    }

    public class SetUsersCommand
    extends b {
        /**
         * Keeps the list reference it was given, so later changes to that list show up when the
         * command is replayed.
         */
        public final List<AppItem> users;

        public SetUsersCommand(final List<AppItem> users) {
            super("setUsers", c.c.a.l.d.a.class);
            this.users = users;
        }

        @Override
        public void a(f viewState) {
            ((DiscoverView) viewState).setUsers(users);
        }
    }

    public class SetContentCommand
    extends b {
        /**
         * Same as the users list: the presenter may pass allItems itself, so replay sees that
         * exact instance.
         */
        public final List<DiscoverItem> content;

        public SetContentCommand(final List<DiscoverItem> content) {
            super("setContent", c.c.a.l.d.a.class);
            this.content = content;
        }

        @Override
        public void a(f viewState) {
            ((DiscoverView) viewState).setContent(content);
        }
    }

    public class RefreshContentCommand
    extends b {

        public RefreshContentCommand() {
            super("refreshContent", c.c.a.l.d.a.class);
        }

        @Override
        public void a(f viewState) {
            ((DiscoverView) viewState).refreshContent();
        }
    }

    public class SetShowAppNamesCommand
    extends b {
        public final boolean showAppNames;

        public SetShowAppNamesCommand(final boolean showAppNames) {
            super("setShowAppNames", c.c.a.l.d.a.class);
            this.showAppNames = showAppNames;
        }

        @Override
        public void a(f viewState) {
            ((DiscoverView) viewState).setShowAppNames(showAppNames);
        }
    }

    public class SetAppsCommand
    extends b {
        public final List<AppItem> apps;

        public SetAppsCommand(final List<AppItem> apps) {
            super("setApps", c.c.a.l.d.a.class);
            this.apps = apps;
        }

        @Override
        public void a(f viewState) {
            ((DiscoverView) viewState).setApps(apps);
        }
    }

    public class SetDescriptionCommand
    extends b {
        /**
         * Both strings are kept so a replay restores the description together with its link.
         */
        public final String description;
        public final String plink;

        public SetDescriptionCommand(final String description, final String plink) {
            super("setDescription", c.c.a.l.d.a.class);
            this.description = description;
            this.plink = plink;
        }

        @Override
        public void a(f viewState) {
            ((DiscoverView) viewState).setDescription(description, plink);
        }
    }
}
