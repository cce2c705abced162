/*
 * Each ImageSelectionView call builds one action object holding its arguments and passes it
 * through commands.a(action).a(commands.a_4, action). Only when a() returns false is the same
 * method called on each element of f, after which the action goes through .b with a_4. Each action
 * class gives its super constructor a tag equal to the view method's name, plus c.c.a.l.d.a.class.
 * Each overrides a(view) to repeat that method, with the stored fields, on the view cast to
 * ImageSelectionView.
 */
package app.imageselection.screen;

import androidx.fragment.app.Fragment;

import app.messages.base.Message;

import com.norvero.core.ui.imageSelectionScreen.ImageSource;

import java.util.List;

/**
 * View state for {@link ImageSelectionView}: every call is recorded as a command
 * and then forwarded to all attached views.
 */
public class ImageSelectionViewDispatcher extends c.c.a.l.a<ImageSelectionView> implements ImageSelectionView {
    /**
     * position is captured as an int in OpenPageAction and forwarded unchanged, with no bounds
     * check.
     */
    @Override
    public void openPage(int position) {
        // This step runs before a() is checked, so the action passes through commands.a even when
        // no view in f is called.
        c.c.a.l.c_2<ImageSelectionView> commands = e;
        OpenPageAction openPageAction = new OpenPageAction(position);
        commands.a(openPageAction).a(commands.a_4, openPageAction);
        if (!a()) {
            for (ImageSelectionView imageSelectionView : f) {
                imageSelectionView.openPage(position);
            }
            // e is read again here. The .b step receives the same openPageAction object as the
            // earlier step.
            c.c.a.l.c_2<ImageSelectionView> commands2 = e;
            commands2.a(openPageAction).b(commands2.a_4, openPageAction);
        }
    }

    /**
     * Back button visibility. The presenter sends its backBtnVisible field, false unless changed,
     * on first attach.
     */
    @Override
    public void setBackBtnVisible(boolean visible) {
        c.c.a.l.c_2<ImageSelectionView> commands = e;
        SetBackBtnVisibleAction setBackBtnVisibleAction = new SetBackBtnVisibleAction(visible);
        commands.a(setBackBtnVisibleAction).a(commands.a_4, setBackBtnVisibleAction);
        if (!a()) {
            for (ImageSelectionView imageSelectionView : f) {
                imageSelectionView.setBackBtnVisible(visible);
            }
            c.c.a.l.c_2<ImageSelectionView> commands2 = e;
            commands2.a(setBackBtnVisibleAction).b(commands2.a_4, setBackBtnVisibleAction);
        }
    }

    /**
     * Each Message is wrapped in its own HandleMsgAction, which holds the reference, so a later
     * a(view) delivers the very same object.
     */
    @Override
    public void handleMsg(Message message) {
        c.c.a.l.c_2<ImageSelectionView> commands = e;
        HandleMsgAction handleMsgAction = new HandleMsgAction(message);
        commands.a(handleMsgAction).a(commands.a_4, handleMsgAction);
        if (!a()) {
            for (ImageSelectionView imageSelectionView : f) {
                imageSelectionView.handleMsg(message);
            }
            c.c.a.l.c_2<ImageSelectionView> commands2 = e;
            commands2.a(handleMsgAction).b(commands2.a_4, handleMsgAction);
        }
    }

    /**
     * updateSaveState always passes the opposite of the value it gives setSettingsBtnVisible, so
     * that path never shows both buttons.
     */
    @Override
    public void setStoreBtnVisible(boolean visible) {
        c.c.a.l.c_2<ImageSelectionView> commands = e;
        SetStoreBtnVisibleAction setStoreBtnVisibleAction = new SetStoreBtnVisibleAction(visible);
        commands.a(setStoreBtnVisibleAction).a(commands.a_4, setStoreBtnVisibleAction);
        if (!a()) {
            for (ImageSelectionView imageSelectionView : f) {
                imageSelectionView.setStoreBtnVisible(visible);
            }
            c.c.a.l.c_2<ImageSelectionView> commands2 = e;
            commands2.a(setStoreBtnVisibleAction).b(commands2.a_4, setStoreBtnVisibleAction);
        }
    }

    /**
     * Bottom area visibility. The presenter sends its bottomVisible flag, true by default, on
     * first attach.
     */
    @Override
    public void setBottomVisible(boolean visible) {
        c.c.a.l.c_2<ImageSelectionView> commands = e;
        SetBottomVisibleAction setBottomVisibleAction = new SetBottomVisibleAction(visible);
        commands.a(setBottomVisibleAction).a(commands.a_4, setBottomVisibleAction);
        if (!a()) {
            for (ImageSelectionView imageSelectionView : f) {
                imageSelectionView.setBottomVisible(visible);
            }
            c.c.a.l.c_2<ImageSelectionView> commands2 = e;
            commands2.a(setBottomVisibleAction).b(commands2.a_4, setBottomVisibleAction);
        }
    }

    /**
     * ImageSelectionPresenter passes false here on each onFirstViewAttach.
     */
    @Override
    public void setControlsPanelVisible(boolean visible) {
        c.c.a.l.c_2<ImageSelectionView> commands = e;
        // visible is copied into the action's final field before any view sees it.
        SetControlsPanelVisibleAction setControlsPanelVisibleAction = new SetControlsPanelVisibleAction(visible);
        commands.a(setControlsPanelVisibleAction).a(commands.a_4, setControlsPanelVisibleAction);
        if (!a()) {
            for (ImageSelectionView imageSelectionView : f) {
                imageSelectionView.setControlsPanelVisible(visible);
            }
            c.c.a.l.c_2<ImageSelectionView> commands2 = e;
            commands2.a(setControlsPanelVisibleAction).b(commands2.a_4, setControlsPanelVisibleAction);
        }
    }

    /**
     * Reached both from onFirstViewAttach and from updateSaveState in the presenter.
     */
    @Override
    public void setSettingsBtnVisible(boolean visible) {
        c.c.a.l.c_2<ImageSelectionView> commands = e;
        // A save result produces two separate actions, this one and then the store button's, in
        // that order.
        SetSettingsBtnVisibleAction setSettingsBtnVisibleAction = new SetSettingsBtnVisibleAction(visible);
        commands.a(setSettingsBtnVisibleAction).a(commands.a_4, setSettingsBtnVisibleAction);
        if (!a()) {
            for (ImageSelectionView imageSelectionView : f) {
                imageSelectionView.setSettingsBtnVisible(visible);
            }
            c.c.a.l.c_2<ImageSelectionView> commands2 = e;
            commands2.a(setSettingsBtnVisibleAction).b(commands2.a_4, setSettingsBtnVisibleAction);
        }
    }

    /**
     * Both arguments are kept in the action. On first attach the presenter calls this once per
     * ImageSource with false and once more with true, so N sources build N+1 actions.
     */
    @Override
    public void setSourceBtnActive(ImageSource imageSource, boolean active) {
        c.c.a.l.c_2<ImageSelectionView> commands = e;
        SetSourceBtnActiveAction setSourceBtnActiveAction = new SetSourceBtnActiveAction(imageSource, active);
        commands.a(setSourceBtnActiveAction).a(commands.a_4, setSourceBtnActiveAction);
        if (!a()) {
            for (ImageSelectionView imageSelectionView : f) {
                imageSelectionView.setSourceBtnActive(imageSource, active);
            }
            c.c.a.l.c_2<ImageSelectionView> commands2 = e;
            commands2.a(setSourceBtnActiveAction).b(commands2.a_4, setSourceBtnActiveAction);
        }
    }

    /**
     * list is stored by reference in SetPagesAction.pages, so a later a(view) passes the same List
     * the presenter built. selectedIndex is the ordinal of the current source.
     */
    @Override
    public void setPages(List<Class<? extends Fragment>> list, int selectedIndex) {
        c.c.a.l.c_2<ImageSelectionView> commands = e;
        SetPagesAction setPagesAction = new SetPagesAction(list, selectedIndex);
        commands.a(setPagesAction).a(commands.a_4, setPagesAction);
        if (!a()) {
            for (ImageSelectionView imageSelectionView : f) {
                imageSelectionView.setPages(list, selectedIndex);
            }
            c.c.a.l.c_2<ImageSelectionView> commands2 = e;
            commands2.a(setPagesAction).b(commands2.a_4, setPagesAction);
        }
    }

    /**
     * The Message is held in a final field for later a(view) calls.
     */
    public class HandleMsgAction extends c.c.a.l.b {
        public final Message message;

        public HandleMsgAction(Message message) {
            super("handleMsg", c.c.a.l.d.a.class);
            this.message = message;
        }

        /**
         * The cast assumes an ImageSelectionView; any other type throws ClassCastException.
         */
        @Override
        public void a(c.c.a.f view) {
            ((ImageSelectionView) view).handleMsg(this.message);
        }
    }

    /**
     * Holds the source and its flag. a(view) passes them back in the order setSourceBtnActive
     * expects.
     */
    public class SetSourceBtnActiveAction extends c.c.a.l.b {
        public final boolean active;
        public final ImageSource source;

        public SetSourceBtnActiveAction(ImageSource imageSource, boolean active) {
            super("setSourceBtnActive", c.c.a.l.d.a.class);
            this.source = imageSource;
            this.active = active;
        }

        @Override
        public void a(c.c.a.f view) {
            ((ImageSelectionView) view).setSourceBtnActive(this.source, this.active);
        }
    }

    /**
     * Holds the page position for openPage.
     */
    public class OpenPageAction extends c.c.a.l.b {
        public final int position;

        public OpenPageAction(int position) {
            super("openPage", c.c.a.l.d.a.class);
            this.position = position;
        }

        @Override
        public void a(c.c.a.f view) {
            ((ImageSelectionView) view).openPage(this.position);
        }
    }

    /**
     * Keeps the page list and selected index together, so a(view) restores both in one setPages
     * call.
     */
    public class SetPagesAction extends c.c.a.l.b {
        public final List<Class<? extends Fragment>> pages;
        public final int selectedIndex;

        public SetPagesAction(List<Class<? extends Fragment>> list, int selectedIndex) {
            super("setPages", c.c.a.l.d.a.class);
            this.pages = list;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void a(c.c.a.f view) {
            ((ImageSelectionView) view).setPages(this.pages, this.selectedIndex);
        }
    }

    /**
     * Controls panel flag for setControlsPanelVisible.
     */
    public class SetControlsPanelVisibleAction extends c.c.a.l.b {
        public final boolean visible;

        public SetControlsPanelVisibleAction(boolean visible) {
            super("setControlsPanelVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(c.c.a.f view) {
            ((ImageSelectionView) view).setControlsPanelVisible(this.visible);
        }
    }

    /**
     * Bottom area flag for setBottomVisible.
     */
    public class SetBottomVisibleAction extends c.c.a.l.b {
        public final boolean visible;

        public SetBottomVisibleAction(boolean visible) {
            super("setBottomVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(c.c.a.f view) {
            ((ImageSelectionView) view).setBottomVisible(this.visible);
        }
    }

    /**
     * Settings button flag, built both on first attach and on each save result.
     */
    public class SetSettingsBtnVisibleAction extends c.c.a.l.b {
        public final boolean visible;

        public SetSettingsBtnVisibleAction(boolean visible) {
            super("setSettingsBtnVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(c.c.a.f view) {
            ((ImageSelectionView) view).setSettingsBtnVisible(this.visible);
        }
    }

    /**
     * Store button flag, set by updateSaveState as the inverse of the settings flag.
     */
    public class SetStoreBtnVisibleAction extends c.c.a.l.b {
        public final boolean visible;

        public SetStoreBtnVisibleAction(boolean visible) {
            super("setStoreBtnVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(c.c.a.f view) {
            ((ImageSelectionView) view).setStoreBtnVisible(this.visible);
        }
    }

    /**
     * Back button flag. a(view) reads the value captured when setBackBtnVisible ran.
     */
    public class SetBackBtnVisibleAction extends c.c.a.l.b {
        public final boolean visible;

        public SetBackBtnVisibleAction(boolean visible) {
            super("setBackBtnVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(c.c.a.f view) {
            ((ImageSelectionView) view).setBackBtnVisible(this.visible);
        }
    }
}
