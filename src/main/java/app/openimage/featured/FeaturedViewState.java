/*
 * Moxy view state for FeaturedView. Each call is wrapped in a command, recorded in the command
 * queue, then passed to every attached view. With no view attached, the command is only recorded
 * and is replayed when a view attaches. All four commands use AddToEndStrategy, so every call is
 * appended and replayed in call order instead of replacing an earlier one.
 */
package app.openimage.featured;

import app.featured.texture.TextureInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class FeaturedViewState extends MvpViewState<FeaturedView> implements FeaturedView  {

    @Override
    public void setFeatureTextures(List<TextureInfo> textures) {
        FeatureTexturesCommand command = new FeatureTexturesCommand(textures);
        // Recorded before the view check, so a view attached later still receives this list.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (FeaturedView view : views) {
            view.setFeatureTextures(textures);
        }

        // Runs after delivery so the queue can apply the strategy's post-apply step.
        viewCommands.afterApply(command);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        ProgressVisibleCommand command = new ProgressVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (FeaturedView view : views) {
            view.setProgressVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setProgressMsgVisible(boolean visible) {
        ProgressMsgVisibleCommand command = new ProgressMsgVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (FeaturedView view : views) {
            view.setProgressMsgVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNoInternetConnectionVisible(boolean visible) {
        NoInternetVisibleCommand command = new NoInternetVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (FeaturedView view : views) {
            view.showNoInternetConnectionVisible(visible);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Keeps the list reference it was given, so a replay shows that list object as it is at replay
     * time.
     */
    public class FeatureTexturesCommand extends ViewCommand<FeaturedView> {
        public final List<TextureInfo> textures;

        public FeatureTexturesCommand(List<TextureInfo> textures) {
            // The tag matches the view method name, and the strategy class decides where the
            // command sits in the replay queue.
            super("setFeatureTextures", AddToEndStrategy.class);
            this.textures = textures;
        }

        @Override
        public void apply(FeaturedView view) {
            view.setFeatureTextures(this.textures);
        }
    }

    /**
     * The three boolean toggles follow the same pattern: the flag is stored and applied unchanged
     * on replay.
     */
    public class ProgressVisibleCommand extends ViewCommand<FeaturedView> {
        public final boolean visible;

        public ProgressVisibleCommand(boolean visible) {
            super("setProgressVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FeaturedView view) {
            view.setProgressVisible(this.visible);
        }
    }

    public class ProgressMsgVisibleCommand extends ViewCommand<FeaturedView> {
        public final boolean visible;

        public ProgressMsgVisibleCommand(boolean visible) {
            super("setProgressMsgVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FeaturedView view) {
            view.setProgressMsgVisible(this.visible);
        }
    }

    public class NoInternetVisibleCommand extends ViewCommand<FeaturedView> {
        public final boolean visible;

        public NoInternetVisibleCommand(boolean visible) {
            super("showNoInternetConnectionVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FeaturedView view) {
            view.showNoInternetConnectionVisible(this.visible);
        }
    }

}
