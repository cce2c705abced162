package app.openimage.featured;

import app.featured.texture.TextureInfo;

import c.c.a.f;

import java.util.List;

/**
 * Every setter follows the same order: build a command, call e.a(command).a, return if a() is
 * true, forward to each view in f, then call e.a(command).b. New methods should keep that order.
 */
public class FeaturedViewState extends c.c.a.l.a<FeaturedView> implements FeaturedView  {

    @Override
    public void setFeatureTextures(List<TextureInfo> textures) {
        FeatureTexturesCommand command = new FeatureTexturesCommand(textures);
        e.a(command).a(e.a_4, command);

        // When a() is true, no view is called and the closing e.a(command).b step is skipped,
        // although the opening step has already run.
        if (a()) return;

        for (FeaturedView view : f) {
            view.setFeatureTextures(textures);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        ProgressVisibleCommand command = new ProgressVisibleCommand(visible);
        e.a(command).a(e.a_4, command);

        if (a()) return;

        for (FeaturedView view : f) {
            view.setProgressVisible(visible);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void setProgressMsgVisible(boolean visible) {
        ProgressMsgVisibleCommand command = new ProgressMsgVisibleCommand(visible);
        e.a(command).a(e.a_4, command);

        if (a()) return;

        for (FeaturedView view : f) {
            view.setProgressMsgVisible(visible);
        }

        e.a(command).b(e.a_4, command);
    }

    @Override
    public void showNoInternetConnectionVisible(boolean visible) {
        NoInternetVisibleCommand command = new NoInternetVisibleCommand(visible);
        e.a(command).a(e.a_4, command);

        if (a()) return;

        for (FeaturedView view : f) {
            view.showNoInternetConnectionVisible(visible);
        }

        e.a(command).b(e.a_4, command);
    }


    /**
     * The name passed to super matches the view method that a(view) calls again. The list is kept
     * as passed, so later changes to it are seen then.
     */
    public class FeatureTexturesCommand extends c.c.a.l.b {
        public final List<TextureInfo> textures;

        public FeatureTexturesCommand(List<TextureInfo> textures) {
            super("setFeatureTextures", c.c.a.l.d.a.class);
            this.textures = textures;
        }

        @Override
        public void a(f view) {
            ((FeaturedView) view).setFeatureTextures(this.textures);
        }
    }

    public class ProgressVisibleCommand extends c.c.a.l.b {
        public final boolean visible;

        public ProgressVisibleCommand(boolean visible) {
            super("setProgressVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f view) {
            ((FeaturedView) view).setProgressVisible(this.visible);
        }
    }

    public class ProgressMsgVisibleCommand extends c.c.a.l.b {
        public final boolean visible;

        public ProgressMsgVisibleCommand(boolean visible) {
            super("setProgressMsgVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f view) {
            ((FeaturedView) view).setProgressMsgVisible(this.visible);
        }
    }

    public class NoInternetVisibleCommand extends c.c.a.l.b {
        public final boolean visible;

        public NoInternetVisibleCommand(boolean visible) {
            super("showNoInternetConnectionVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f view) {
            ((FeaturedView) view).showNoInternetConnectionVisible(this.visible);
        }
    }

}
