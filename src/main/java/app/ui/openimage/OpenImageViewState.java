/*
 * Moxy view state for OpenImageView. Each view method wraps its arguments in a command and passes
 * the command to the queue through beforeApply. It then calls the same method on each attached
 * view and calls afterApply. With no view attached the command is still queued, and only the
 * forwarding and afterApply are skipped. Every command uses AddToEndStrategy, so commands join the
 * queue in call order instead of replacing earlier ones.
 */
package app.ui.openimage;

import androidx.fragment.app.Fragment;

import com.norvero.abstracta.ui.fragments.openImage.ImageSource;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import moxy.viewstate.strategy.AddToEndStrategy;

// Records each view call as a command and replays it on the attached views.
public class OpenImageViewState extends MvpViewState<OpenImageView> implements OpenImageView {

    /**
     * Stores the page index so the openPage call can be replayed later.
     */
    public class OpenPageCommand extends ViewCommand<OpenImageView> {
        public final int page;

        public OpenPageCommand(int page) {
            // The first argument is the command tag and the second is the strategy that decides
            // where the command goes in the queue.
            super("openPage", AddToEndStrategy.class);
            this.page = page;
        }

        @Override
        public void apply(OpenImageView view) {
            view.openPage(this.page);
        }
    }

    public class SetPagesCommand extends ViewCommand<OpenImageView> {
        /**
         * Kept by reference, so a replay passes the list as it is at that time.
         */
        public final List<Class<? extends Fragment>> pages;
        public final int selectedPosition;

        public SetPagesCommand(List<Class<? extends Fragment>> list, int selectedPosition) {
            super("setPages", AddToEndStrategy.class);
            this.pages = list;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(OpenImageView view) {
            view.setPages(this.pages, this.selectedPosition);
        }
    }

    /**
     * Records one button's source with its on or off state. Each button gets its own queued
     * command.
     */
    public class SetSourceButtonActiveCommand extends ViewCommand<OpenImageView> {
        public final boolean active;
        public final ImageSource source;

        public SetSourceButtonActiveCommand(ImageSource imageSource, boolean active) {
            super("setSourceBtnActive", AddToEndStrategy.class);
            this.source = imageSource;
            this.active = active;
        }

        @Override
        public void apply(OpenImageView view) {
            view.setSourceButtonActive(this.source, this.active);
        }
    }

    public class SetTitleCommand extends ViewCommand<OpenImageView> {
        public final int title;

        public SetTitleCommand(int title) {
            super("setTitle", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OpenImageView view) {
            view.setTitle(this.title);
        }
    }

    @Override
    public void openPage(int i) {
        OpenPageCommand openPageCommand = new OpenPageCommand(i);
        ViewCommands<OpenImageView> commands = this.viewCommands;
        // Queued before delivery, so a view that attaches later still receives the page change.
        commands.beforeApply(openPageCommand);
        // hasNotView is true while the attached view set is empty.
        if (!hasNotView()) {
            for (OpenImageView view : this.views) {
                view.openPage(i);
            }
            ViewCommands<OpenImageView> commandsAfter = this.viewCommands;
            // Runs only after the views got the call, so the strategy can settle the command's
            // place in the queue.
            commandsAfter.afterApply(openPageCommand);
        }
    }

    @Override
    public void setSourceButtonActive(ImageSource imageSource, boolean active) {
        SetSourceButtonActiveCommand setSourceButtonActiveCommand = new SetSourceButtonActiveCommand(imageSource, active);
        ViewCommands<OpenImageView> commands = this.viewCommands;
        // Same order as openPage: queue the command, deliver it to attached views, then call
        // afterApply.
        commands.beforeApply(setSourceButtonActiveCommand);
        if (!hasNotView()) {
            for (OpenImageView view : this.views) {
                view.setSourceButtonActive(imageSource, active);
            }
            ViewCommands<OpenImageView> commandsAfter = this.viewCommands;
            commandsAfter.afterApply(setSourceButtonActiveCommand);
        }
    }

    @Override
    public void setTitle(int i) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(i);
        ViewCommands<OpenImageView> commands = this.viewCommands;
        // Same order as openPage; repeated titles queue as separate commands.
        commands.beforeApply(setTitleCommand);
        if (!hasNotView()) {
            for (OpenImageView view : this.views) {
                view.setTitle(i);
            }
            ViewCommands<OpenImageView> commandsAfter = this.viewCommands;
            commandsAfter.afterApply(setTitleCommand);
        }
    }

    @Override
    public void setPages(List<Class<? extends Fragment>> list, int i) {
        SetPagesCommand setPagesCommand = new SetPagesCommand(list, i);
        ViewCommands<OpenImageView> commands = this.viewCommands;
        // Same order as openPage. A later openPage command queues after this one and replays after
        // it.
        commands.beforeApply(setPagesCommand);
        if (!hasNotView()) {
            for (OpenImageView view : this.views) {
                view.setPages(list, i);
            }
            ViewCommands<OpenImageView> commandsAfter = this.viewCommands;
            commandsAfter.afterApply(setPagesCommand);
        }
    }
}
