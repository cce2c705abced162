/*
 * Moxy view state for UnsplashView: each call is wrapped in a command object, recorded in
 * viewCommands, then forwarded to every attached view. The presenter talks only to this state, so
 * a view that attaches later, or reattaches after being recreated, gets the recorded commands
 * replayed through each command's apply. Each of the six commands uses AddToEndStrategy, so the
 * history keeps every call in order instead of only the latest one.
 */
package app.ui.unsplash.search;

import app.ui.imagesource.unsplash.UnsplashPhoto;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

/**
 * Created by UnsplashViewStateFactory; each override follows the same sequence: record the
 * command, forward the call, confirm.
 */
public class UnsplashViewState extends MvpViewState<UnsplashView> implements UnsplashView {
    @Override
    public void addImages(List<UnsplashPhoto> list) {
        AddImagesCommand command = new AddImagesCommand(list);
        // beforeApply hands the command to its strategy, which with AddToEndStrategy appends it to
        // the history before any view sees it.
        this.viewCommands.beforeApply(command);
        // No attached views: the command stays queued for later
        if (hasNotView()) {
            return;
        }
        // Each view gets the same list reference that the command stores.
        for (UnsplashView view : this.views) {
            view.addImages(list);
        }
        // Reached only when at least one view got the call; it lets the strategy adjust the
        // history after delivery.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setImages(List<UnsplashPhoto> list) {
        // setImages does not replace earlier setImages or addImages commands in the history, so a
        // replay repeats each call in the order it was made.
        SetImagesCommand command = new SetImagesCommand(list);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UnsplashView view : this.views) {
            view.setImages(list);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingBarVisible(boolean z) {
        SetLoadingBarVisibleCommand command = new SetLoadingBarVisibleCommand(z);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UnsplashView view : this.views) {
            view.setLoadingBarVisible(z);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setNoConnectionMsgVisible(boolean z) {
        SetNoConnectionMsgVisibleCommand command = new SetNoConnectionMsgVisibleCommand(z);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UnsplashView view : this.views) {
            view.setNoConnectionMsgVisible(z);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setNoResultMsgVisible(boolean z) {
        SetNoResultMsgVisibleCommand command = new SetNoResultMsgVisibleCommand(z);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UnsplashView view : this.views) {
            view.setNoResultMsgVisible(z);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setSearchFieldText(String str) {
        SetSearchFieldTextCommand command = new SetSearchFieldTextCommand(str);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (UnsplashView view : this.views) {
            view.setSearchFieldText(str);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Each command keeps the call's argument in data0 and the method name as its tag; apply
     * repeats the call on a given view, which is how a late-attaching view receives it.
     */
    public class SetSearchFieldTextCommand extends ViewCommand<UnsplashView> {
        public final String data0;

        public SetSearchFieldTextCommand(String str) {
            super("setSearchFieldText", AddToEndStrategy.class);
            this.data0 = str;
        }

        @Override
        public void apply(UnsplashView view) {
            view.setSearchFieldText(this.data0);
        }
    }

    /**
     * Replayed after the setImages that came before it, so appended pages follow the grid that was
     * set.
     */
    public class AddImagesCommand extends ViewCommand<UnsplashView> {
        public final List<UnsplashPhoto> data0;

        public AddImagesCommand(List<UnsplashPhoto> list) {
            super("addImages", AddToEndStrategy.class);
            this.data0 = list;
        }

        @Override
        public void apply(UnsplashView view) {
            view.addImages(this.data0);
        }
    }

    public class SetImagesCommand extends ViewCommand<UnsplashView> {
        public final List<UnsplashPhoto> data0;

        public SetImagesCommand(List<UnsplashPhoto> list) {
            super("setImages", AddToEndStrategy.class);
            this.data0 = list;
        }

        @Override
        public void apply(UnsplashView view) {
            view.setImages(this.data0);
        }
    }

    public class SetNoConnectionMsgVisibleCommand extends ViewCommand<UnsplashView> {
        public final boolean data0;

        public SetNoConnectionMsgVisibleCommand(boolean z) {
            super("setNoConnectionMsgVisible", AddToEndStrategy.class);
            this.data0 = z;
        }

        @Override
        public void apply(UnsplashView view) {
            view.setNoConnectionMsgVisible(this.data0);
        }
    }

    public class SetNoResultMsgVisibleCommand extends ViewCommand<UnsplashView> {
        public final boolean data0;

        public SetNoResultMsgVisibleCommand(boolean z) {
            super("setNoResultMsgVisible", AddToEndStrategy.class);
            this.data0 = z;
        }

        @Override
        public void apply(UnsplashView view) {
            view.setNoResultMsgVisible(this.data0);
        }
    }

    /**
     * Every loading-bar toggle is replayed in order, so the view ends in the last state set: for
     * example, true then false leaves the bar hidden.
     */
    public class SetLoadingBarVisibleCommand extends ViewCommand<UnsplashView> {
        public final boolean data0;

        public SetLoadingBarVisibleCommand(boolean z) {
            super("setLoadingBarVisible", AddToEndStrategy.class);
            this.data0 = z;
        }

        @Override
        public void apply(UnsplashView view) {
            view.setLoadingBarVisible(this.data0);
        }
    }
}
