package app.imageselection.screen;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import androidx.fragment.app.Fragment;

import app.messages.base.Message;

import com.norvero.core.ui.imageSelectionScreen.ImageSource;

import java.util.List;

/**
 * View state for {@link ImageSelectionView}: every call is recorded as a command
 * and then forwarded to all attached views.
 */
public class ImageSelectionViewDispatcher extends MvpViewState<ImageSelectionView> implements ImageSelectionView {
    /**
     * Same order as every method here: the action goes to e before hasNotView() is checked; only when hasNotView()
     * is false does each view in f get the call, followed by a second pass of the same action to e
     * through b. A throwing view skips that second pass.
     */
    @Override
    public void openPage(int position) {
        ViewCommands<ImageSelectionView> commands = viewCommands;
        OpenPageAction openPageAction = new OpenPageAction(position);
        commands.beforeApply(openPageAction);
        if (!hasNotView()) {
            for (ImageSelectionView imageSelectionView : views) {
                imageSelectionView.openPage(position);
            }
            ViewCommands<ImageSelectionView> commands2 = viewCommands;
            commands2.afterApply(openPageAction);
        }
    }

    /**
     * The flag is fixed in the action at call time.
     */
    @Override
    public void setBackBtnVisible(boolean visible) {
        ViewCommands<ImageSelectionView> commands = viewCommands;
        SetBackBtnVisibleAction setBackBtnVisibleAction = new SetBackBtnVisibleAction(visible);
        commands.beforeApply(setBackBtnVisibleAction);
        if (!hasNotView()) {
            for (ImageSelectionView imageSelectionView : views) {
                imageSelectionView.setBackBtnVisible(visible);
            }
            ViewCommands<ImageSelectionView> commands2 = viewCommands;
            commands2.afterApply(setBackBtnVisibleAction);
        }
    }

    /**
     * The Message is held by reference in the action, not copied.
     */
    @Override
    public void handleMsg(Message message) {
        ViewCommands<ImageSelectionView> commands = viewCommands;
        HandleMsgAction handleMsgAction = new HandleMsgAction(message);
        commands.beforeApply(handleMsgAction);
        if (!hasNotView()) {
            for (ImageSelectionView imageSelectionView : views) {
                imageSelectionView.handleMsg(message);
            }
            ViewCommands<ImageSelectionView> commands2 = viewCommands;
            commands2.afterApply(handleMsgAction);
        }
    }

    /**
     * Store and settings buttons are toggled by separate calls; updateSaveState in the presenter
     * always sends them as a pair with opposite values.
     */
    @Override
    public void setStoreBtnVisible(boolean visible) {
        ViewCommands<ImageSelectionView> commands = viewCommands;
        SetStoreBtnVisibleAction setStoreBtnVisibleAction = new SetStoreBtnVisibleAction(visible);
        commands.beforeApply(setStoreBtnVisibleAction);
        if (!hasNotView()) {
            for (ImageSelectionView imageSelectionView : views) {
                imageSelectionView.setStoreBtnVisible(visible);
            }
            ViewCommands<ImageSelectionView> commands2 = viewCommands;
            commands2.afterApply(setStoreBtnVisibleAction);
        }
    }

    @Override
    public void setBottomVisible(boolean visible) {
        ViewCommands<ImageSelectionView> commands = viewCommands;
        SetBottomVisibleAction setBottomVisibleAction = new SetBottomVisibleAction(visible);
        commands.beforeApply(setBottomVisibleAction);
        if (!hasNotView()) {
            for (ImageSelectionView imageSelectionView : views) {
                imageSelectionView.setBottomVisible(visible);
            }
            ViewCommands<ImageSelectionView> commands2 = viewCommands;
            commands2.afterApply(setBottomVisibleAction);
        }
    }

    /**
     * ImageSelectionPresenter passes false here on each n0.
     */
    @Override
    public void setControlsPanelVisible(boolean visible) {
        ViewCommands<ImageSelectionView> commands = viewCommands;
        SetControlsPanelVisibleAction setControlsPanelVisibleAction = new SetControlsPanelVisibleAction(visible);
        commands.beforeApply(setControlsPanelVisibleAction);
        if (!hasNotView()) {
            for (ImageSelectionView imageSelectionView : views) {
                imageSelectionView.setControlsPanelVisible(visible);
            }
            ViewCommands<ImageSelectionView> commands2 = viewCommands;
            commands2.afterApply(setControlsPanelVisibleAction);
        }
    }

    /**
     * Reached both from n0 and from updateSaveState in the presenter.
     */
    @Override
    public void setSettingsBtnVisible(boolean visible) {
        ViewCommands<ImageSelectionView> commands = viewCommands;
        SetSettingsBtnVisibleAction setSettingsBtnVisibleAction = new SetSettingsBtnVisibleAction(visible);
        commands.beforeApply(setSettingsBtnVisibleAction);
        if (!hasNotView()) {
            for (ImageSelectionView imageSelectionView : views) {
                imageSelectionView.setSettingsBtnVisible(visible);
            }
            ViewCommands<ImageSelectionView> commands2 = viewCommands;
            commands2.afterApply(setSettingsBtnVisibleAction);
        }
    }

    /**
     * Both arguments go into one action, so they are applied together when it runs against a view.
     */
    @Override
    public void setSourceBtnActive(ImageSource imageSource, boolean active) {
        ViewCommands<ImageSelectionView> commands = viewCommands;
        SetSourceBtnActiveAction setSourceBtnActiveAction = new SetSourceBtnActiveAction(imageSource, active);
        commands.beforeApply(setSourceBtnActiveAction);
        if (!hasNotView()) {
            for (ImageSelectionView imageSelectionView : views) {
                imageSelectionView.setSourceBtnActive(imageSource, active);
            }
            ViewCommands<ImageSelectionView> commands2 = viewCommands;
            commands2.afterApply(setSourceBtnActiveAction);
        }
    }

    /**
     * The list reference and index are stored as given; the list is not copied, so later edits to
     * it are seen when the action is applied. selectedIndex is not checked against the list size.
     */
    @Override
    public void setPages(List<Class<? extends Fragment>> list, int selectedIndex) {
        ViewCommands<ImageSelectionView> commands = viewCommands;
        SetPagesAction setPagesAction = new SetPagesAction(list, selectedIndex);
        commands.beforeApply(setPagesAction);
        if (!hasNotView()) {
            for (ImageSelectionView imageSelectionView : views) {
                imageSelectionView.setPages(list, selectedIndex);
            }
            ViewCommands<ImageSelectionView> commands2 = viewCommands;
            commands2.afterApply(setPagesAction);
        }
    }

    /**
     * Non-static inner class, so each action holds a reference to this dispatcher. The first super
     * argument names the view method that a(view) calls and must match it.
     */
    public class HandleMsgAction extends ViewCommand {
        public final Message message;

        public HandleMsgAction(Message message) {
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        /**
         * The cast throws ClassCastException for a view that is not an ImageSelectionView.
         */
        @Override
        public void apply(MvpView view) {
            ((ImageSelectionView) view).handleMsg(this.message);
        }
    }

    /**
     * The constructor takes the source first and the flag second, matching setSourceBtnActive.
     */
    public class SetSourceBtnActiveAction extends ViewCommand {
        public final boolean active;
        public final ImageSource source;

        public SetSourceBtnActiveAction(ImageSource imageSource, boolean active) {
            super("setSourceBtnActive", AddToEndStrategy.class);
            this.source = imageSource;
            this.active = active;
        }

        @Override
        public void apply(MvpView view) {
            ((ImageSelectionView) view).setSourceBtnActive(this.source, this.active);
        }
    }

    /**
     * position is forwarded unchecked.
     */
    public class OpenPageAction extends ViewCommand {
        public final int position;

        public OpenPageAction(int position) {
            super("openPage", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MvpView view) {
            ((ImageSelectionView) view).openPage(this.position);
        }
    }

    /**
     * Shares the list instance with the caller; a change to that list after this action is built
     * changes what setPages later receives.
     */
    public class SetPagesAction extends ViewCommand {
        public final List<Class<? extends Fragment>> pages;
        public final int selectedIndex;

        public SetPagesAction(List<Class<? extends Fragment>> list, int selectedIndex) {
            super("setPages", AddToEndStrategy.class);
            this.pages = list;
            this.selectedIndex = selectedIndex;
        }

        /**
         * Both fields go to the view in one call, so pages and selected index stay together.
         */
        @Override
        public void apply(MvpView view) {
            ((ImageSelectionView) view).setPages(this.pages, this.selectedIndex);
        }
    }

    public class SetControlsPanelVisibleAction extends ViewCommand {
        public final boolean visible;

        public SetControlsPanelVisibleAction(boolean visible) {
            super("setControlsPanelVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((ImageSelectionView) view).setControlsPanelVisible(this.visible);
        }
    }

    public class SetBottomVisibleAction extends ViewCommand {
        public final boolean visible;

        public SetBottomVisibleAction(boolean visible) {
            super("setBottomVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((ImageSelectionView) view).setBottomVisible(this.visible);
        }
    }

    public class SetSettingsBtnVisibleAction extends ViewCommand {
        public final boolean visible;

        public SetSettingsBtnVisibleAction(boolean visible) {
            super("setSettingsBtnVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((ImageSelectionView) view).setSettingsBtnVisible(this.visible);
        }
    }

    public class SetStoreBtnVisibleAction extends ViewCommand {
        public final boolean visible;

        public SetStoreBtnVisibleAction(boolean visible) {
            super("setStoreBtnVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((ImageSelectionView) view).setStoreBtnVisible(this.visible);
        }
    }

    public class SetBackBtnVisibleAction extends ViewCommand {
        public final boolean visible;

        public SetBackBtnVisibleAction(boolean visible) {
            super("setBackBtnVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((ImageSelectionView) view).setBackBtnVisible(this.visible);
        }
    }
}
