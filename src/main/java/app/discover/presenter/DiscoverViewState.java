package app.discover.presenter;

import java.util.Iterator;
import java.util.List;

import app.discover.text.TextItem;
import app.messages.base.Message;
import app.resources2.model.DiscoverItem;

import c.c.a.f;
import c.c.a.l.a;

/**
 * Each DiscoverView call is wrapped in a matching command object and handed to e before it reaches
 * the views in f. The command classes below apply their stored call to whichever view their a
 * method receives.
 */
public class DiscoverViewState extends a<DiscoverView> implements DiscoverView {
    public DiscoverViewState() {
    }

    /**
     * Every method follows the same order. First e.a(command).a runs. Then, unless a() returns
     * true, each view in f gets the call. Last, e.a(command).b runs. Returning early skips both
     * the views and the b call.
     */
    @Override
    public void setApps(List<TextItem> apps) {
        // The command keeps the same list reference, so later changes to apps are visible whenever
        // it is applied.
        SetAppsCommand command = new SetAppsCommand(apps);
        this.e.a(command).a(this.e.a_4, command);
        if (this.a()) return;
        Iterator iterator = this.f.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setApps(apps);
        }

        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void setDescription(String description, String url) {
        SetDescriptionCommand command = new SetDescriptionCommand(description, url);
        this.e.a(command).a(this.e.a_4, command);
        if (this.a()) return;
        Iterator iterator = this.f.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setDescription(description, url);
        }

        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void setShowAppNames(boolean showAppNames) {
        SetShowAppNamesCommand command = new SetShowAppNamesCommand(showAppNames);
        this.e.a(command).a(this.e.a_4, command);
        if (this.a()) return;
        Iterator iterator = this.f.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setShowAppNames(showAppNames);
        }

        this.e.a(command).b(this.e.a_4, command);
    }

    /**
     * index is forwarded as given, with no range check. The presenter passes tag positions here.
     */
    @Override
    public void refreshUserItem(int index) {
        RefreshUserItemCommand command = new RefreshUserItemCommand(index);
        this.e.a(command).a(this.e.a_4, command);
        if (this.a()) return;
        Iterator iterator = this.f.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.refreshUserItem(index);
        }

        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        SetLoadingVisibleCommand command = new SetLoadingVisibleCommand(visible);
        this.e.a(command).a(this.e.a_4, command);
        if (this.a()) return;
        Iterator iterator = this.f.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setLoadingVisible(visible);
        }

        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void onMessage(Message msg) {
        // Registered under the name handleMsg, which differs from the method name onMessage.
        DiscoverViewState.HandleMsgCommand command = new DiscoverViewState.HandleMsgCommand(msg);
        e.a(command).a(e.a_4, command);
        if (a()) return;
        Iterator iterator = this.f.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.onMessage(msg);
        }
        e.a(command).b(e.a_4, command);
    }

    @Override
    public void refreshAppItem(int index) {
        RefreshAppItemCommand command = new RefreshAppItemCommand(index);
        this.e.a(command).a(this.e.a_4, command);
        if (this.a()) return;
        Iterator iterator = this.f.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.refreshAppItem(index);
        }

        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void refreshContent() {
        // Carries no arguments, so every instance applies the same call.
        RefreshContentCommand command = new RefreshContentCommand();
        this.e.a(command).a(this.e.a_4, command);
        if (this.a()) return;
        Iterator iterator = this.f.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.refreshContent();
        }

        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void setCheckConnectionVisible(boolean visible) {
        SetCheckConnectionVisibleCommand command = new SetCheckConnectionVisibleCommand(visible);
        this.e.a(command).a(this.e.a_4, command);
        if (this.a()) return;
        Iterator iterator = this.f.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setCheckConnectionVisible(visible);
        }

        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void setContent(List<DiscoverItem> content) {
        SetContentCommand command = new SetContentCommand(content);
        this.e.a(command).a(this.e.a_4, command);
        if (this.a()) return;
        Iterator iterator = this.f.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setContent(content);
        }

        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void setUsers(List<TextItem> items) {
        SetUsersCommand command = new SetUsersCommand(items);
        this.e.a(command).a(this.e.a_4, command);
        if (this.a()) return;
        Iterator iterator = this.f.iterator();

        while (iterator.hasNext()) {
            DiscoverView view = (DiscoverView) iterator.next();
            view.setUsers(items);
        }

        this.e.a(command).b(this.e.a_4, command);
    }

    /**
     * Each command class passes its call name and c.c.a.l.d.a.class to the superclass and stores
     * its arguments in final fields.
     */
    public class SetLoadingVisibleCommand extends c.c.a.l.b {
        public final boolean visible;

        public SetLoadingVisibleCommand(boolean visible) {
            super("setLoadingVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f view) {
            ((DiscoverView) view).setLoadingVisible(this.visible);
        }
    }

    public class SetContentCommand extends c.c.a.l.b {
        public final List<DiscoverItem> content;

        public SetContentCommand(List<DiscoverItem> content) {
            super("setContent", c.c.a.l.d.a.class);
            this.content = content;
        }

        @Override
        public void a(f view) {
            ((DiscoverView) view).setContent(this.content);
        }
    }

    public class SetDescriptionCommand extends c.c.a.l.b {
        public final String description;
        public final String url;

        public SetDescriptionCommand(String description, String url) {
            super("setDescription", c.c.a.l.d.a.class);
            this.description = description;
            this.url = url;
        }

        @Override
        public void a(f view) {
            ((DiscoverView) view).setDescription(this.description, this.url);
        }
    }

    public class SetShowAppNamesCommand extends c.c.a.l.b {
        public final boolean showAppNames;

        public SetShowAppNamesCommand(boolean showAppNames) {
            super("setShowAppNames", c.c.a.l.d.a.class);
            this.showAppNames = showAppNames;
        }

        @Override
        public void a(f view) {
            ((DiscoverView) view).setShowAppNames(this.showAppNames);
        }
    }

    public class RefreshUserItemCommand extends c.c.a.l.b {
        public final int index;

        public RefreshUserItemCommand(int index) {
            super("refreshUserItem", c.c.a.l.d.a.class);
            this.index = index;
        }

        @Override
        public void a(f view) {
            ((DiscoverView) view).refreshUserItem(this.index);
        }
    }

    public class RefreshAppItemCommand extends c.c.a.l.b {
        public final int index;

        public RefreshAppItemCommand(int index) {
            super("refreshAppItem", c.c.a.l.d.a.class);
            this.index = index;
        }

        @Override
        public void a(f view) {
            ((DiscoverView) view).refreshAppItem(this.index);
        }
    }

    public class SetCheckConnectionVisibleCommand extends c.c.a.l.b {
        public final boolean visible;

        public SetCheckConnectionVisibleCommand(boolean visible) {
            super("setCheckConnectionVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f view) {
            ((DiscoverView) view).setCheckConnectionVisible(this.visible);
        }
    }

    /**
     * Holds the list reference passed in, not a copy.
     */
    public class SetAppsCommand extends c.c.a.l.b {
        public final List<TextItem> apps;

        public SetAppsCommand(List<TextItem> apps) {
            super("setApps", c.c.a.l.d.a.class);
            this.apps = apps;
        }

        @Override
        public void a(f view) {
            ((DiscoverView) view).setApps(this.apps);
        }
    }

    public class RefreshContentCommand extends c.c.a.l.b {
        public RefreshContentCommand() {
            super("refreshContent", c.c.a.l.d.a.class);
        }

        @Override
        public void a(f view) {
            ((DiscoverView) view).refreshContent();
        }
    }

    public class SetUsersCommand extends c.c.a.l.b {
        public final List<TextItem> items;

        public SetUsersCommand(List<TextItem> items) {
            super("setUsers", c.c.a.l.d.a.class);
            this.items = items;
        }

        @Override
        public void a(f view) {
            ((DiscoverView) view).setUsers(this.items);
        }
    }

    /**
     * Applying this command calls onMessage from MessageListener, even though the command is named
     * handleMsg.
     */
    public class HandleMsgCommand extends c.c.a.l.b {
        public final Message message;

        public HandleMsgCommand(Message message) {
            super("handleMsg", c.c.a.l.d.a.class);
            this.message = message;
        }

        @Override
        public void a(f view) {
            ((DiscoverView) view).onMessage(this.message);
        }
    }
}
