package app.ui.unsplash.search;

import app.ui.imagesource.unsplash.UnsplashPhoto;

import java.util.List;

/**
 * Implements UnsplashView by wrapping each call in a command object, then forwarding it to every
 * view in f unless a() returns true.
 */
public class UnsplashViewState extends c.c.a.l.a<UnsplashView> implements UnsplashView {
    @Override
    public void addImages(List<UnsplashPhoto> list) {
        AddImagesCommand command = new AddImagesCommand(list);
        // Every method keeps this order: first call with the command, early return, forwarding to
        // the views, then the second call with the same command. On early return the second call
        // does not happen.
        this.e.a(command).a(this.e.a_4, command);
        // No attached views: the command stays queued for later
        if (a()) {
            return;
        }
        for (UnsplashView view : this.f) {
            view.addImages(list);
        }
        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void setImages(List<UnsplashPhoto> list) {
        SetImagesCommand command = new SetImagesCommand(list);
        this.e.a(command).a(this.e.a_4, command);
        if (a()) {
            return;
        }
        for (UnsplashView view : this.f) {
            view.setImages(list);
        }
        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void setLoadingBarVisible(boolean z) {
        SetLoadingBarVisibleCommand command = new SetLoadingBarVisibleCommand(z);
        this.e.a(command).a(this.e.a_4, command);
        if (a()) {
            return;
        }
        for (UnsplashView view : this.f) {
            view.setLoadingBarVisible(z);
        }
        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void setNoConnectionMsgVisible(boolean z) {
        SetNoConnectionMsgVisibleCommand command = new SetNoConnectionMsgVisibleCommand(z);
        this.e.a(command).a(this.e.a_4, command);
        if (a()) {
            return;
        }
        for (UnsplashView view : this.f) {
            view.setNoConnectionMsgVisible(z);
        }
        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void setNoResultMsgVisible(boolean z) {
        SetNoResultMsgVisibleCommand command = new SetNoResultMsgVisibleCommand(z);
        this.e.a(command).a(this.e.a_4, command);
        if (a()) {
            return;
        }
        for (UnsplashView view : this.f) {
            view.setNoResultMsgVisible(z);
        }
        this.e.a(command).b(this.e.a_4, command);
    }

    @Override
    public void setSearchFieldText(String str) {
        SetSearchFieldTextCommand command = new SetSearchFieldTextCommand(str);
        this.e.a(command).a(this.e.a_4, command);
        if (a()) {
            return;
        }
        for (UnsplashView view : this.f) {
            view.setSearchFieldText(str);
        }
        this.e.a(command).b(this.e.a_4, command);
    }

    /**
     * Each command stores its argument and replays it to a view through a(); the tag string
     * matches the UnsplashView method name.
     */
    public class SetSearchFieldTextCommand extends c.c.a.l.b {
        public final String data0;

        public SetSearchFieldTextCommand(String str) {
            super("setSearchFieldText", c.c.a.l.d.a.class);
            this.data0 = str;
        }

        @Override
        public void a(c.c.a.f view) {
            ((UnsplashView) view).setSearchFieldText(this.data0);
        }
    }

    public class AddImagesCommand extends c.c.a.l.b {
        public final List<UnsplashPhoto> data0;

        public AddImagesCommand(List<UnsplashPhoto> list) {
            super("addImages", c.c.a.l.d.a.class);
            this.data0 = list;
        }

        @Override
        public void a(c.c.a.f view) {
            ((UnsplashView) view).addImages(this.data0);
        }
    }

    public class SetImagesCommand extends c.c.a.l.b {
        public final List<UnsplashPhoto> data0;

        public SetImagesCommand(List<UnsplashPhoto> list) {
            super("setImages", c.c.a.l.d.a.class);
            this.data0 = list;
        }

        @Override
        public void a(c.c.a.f view) {
            ((UnsplashView) view).setImages(this.data0);
        }
    }

    public class SetNoConnectionMsgVisibleCommand extends c.c.a.l.b {
        public final boolean data0;

        public SetNoConnectionMsgVisibleCommand(boolean z) {
            super("setNoConnectionMsgVisible", c.c.a.l.d.a.class);
            this.data0 = z;
        }

        @Override
        public void a(c.c.a.f view) {
            ((UnsplashView) view).setNoConnectionMsgVisible(this.data0);
        }
    }

    public class SetNoResultMsgVisibleCommand extends c.c.a.l.b {
        public final boolean data0;

        public SetNoResultMsgVisibleCommand(boolean z) {
            super("setNoResultMsgVisible", c.c.a.l.d.a.class);
            this.data0 = z;
        }

        @Override
        public void a(c.c.a.f view) {
            ((UnsplashView) view).setNoResultMsgVisible(this.data0);
        }
    }

    public class SetLoadingBarVisibleCommand extends c.c.a.l.b {
        public final boolean data0;

        public SetLoadingBarVisibleCommand(boolean z) {
            super("setLoadingBarVisible", c.c.a.l.d.a.class);
            this.data0 = z;
        }

        @Override
        public void a(c.c.a.f view) {
            ((UnsplashView) view).setLoadingBarVisible(this.data0);
        }
    }
}
