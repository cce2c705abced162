/*
 * Sits between the eraser panel's presenter and its views. Each EraserPanelView call becomes one
 * ViewCommand subclass holding the arguments, which is handed to viewCommands.beforeApply. Only if
 * a view is attached is the call then made directly on every view in views, followed by afterApply
 * with that same command object. The inner command classes keep the values so their apply can
 * repeat the call later on any EraserPanelView. Every command here uses AddToEndStrategy, so
 * repeated calls to one setter are all kept and replayed in call order, not collapsed to the
 * latest value.
 */
package app.eraser.panel;


import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import app.messages.base.Message;

import com.norvero.core.effects.eraserEffect.EraserParams;

/**
 * View state for {@link EraserPanelView}: every call is recorded as a command
 * and then forwarded to all attached views.
 */
public class EraserPanelDispatcher extends MvpViewState<EraserPanelView> implements EraserPanelView {
    /**
     * Top panel visibility. Both true and false become commands, so a view attached after
     * setTopPanelVisible(false) and then setTopPanelVisible(true) replays both and ends on true.
     */
    @Override
    public void setTopPanelVisible(boolean visible) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        TopPanelVisibleAction topPanelVisibleAction = new TopPanelVisibleAction(visible);
        // Recorded before any view check, so the command reaches the queue even when nothing is
        // attached.
        commands.beforeApply(topPanelVisibleAction);
        // hasNotView reports that no view is attached. In that case the views are left alone and
        // afterApply is skipped, so the command waits in the queue until a view attaches and it is
        // replayed.
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setTopPanelVisible(visible);
            }
            // afterApply receives the very object given to beforeApply, which lets the strategy
            // match it to the stored command.
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(topPanelVisibleAction);
        }
    }

    /**
     * Forwards a Message. HandleMsgAction keeps a reference to the same object, so a later replay
     * hands views that instance, in whatever state it has by then.
     */
    @Override
    public void onMessage(Message message) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        HandleMsgAction handleMsgAction = new HandleMsgAction(message);
        commands.beforeApply(handleMsgAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.onMessage(message);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(handleMsgAction);
        }
    }

    /**
     * Sets all buttons at once. Earlier setUndoBtnActive and setRedoBtnActive commands stay in the
     * queue, so a replay runs every one of them in the order they were called.
     */
    @Override
    public void setAllBtnsActive(boolean active) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        AllBtnsActiveAction allBtnsActiveAction = new AllBtnsActiveAction(active);
        commands.beforeApply(allBtnsActiveAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setAllBtnsActive(active);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(allBtnsActiveAction);
        }
    }

    /**
     * Redo button state. Each call adds one command, so toggling it ten times stores ten commands
     * for replay.
     */
    @Override
    public void setRedoBtnActive(boolean active) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        RedoBtnActiveAction redoBtnActiveAction = new RedoBtnActiveAction(active);
        commands.beforeApply(redoBtnActiveAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setRedoBtnActive(active);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(redoBtnActiveAction);
        }
    }

    /**
     * icon is a plain int passed through untouched. Nothing checks it, so 0 or a negative value is
     * queued and forwarded like any other.
     */
    @Override
    public void setInversiaIcon(int icon) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        InversiaIconAction inversiaIconAction = new InversiaIconAction(icon);
        commands.beforeApply(inversiaIconAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setInversiaIcon(icon);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(inversiaIconAction);
        }
    }

    /**
     * Undo button state, handled like setRedoBtnActive but with its own command type and tag.
     */
    @Override
    public void setUndoBtnActive(boolean active) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        UndoBtnActiveAction undoBtnActiveAction = new UndoBtnActiveAction(active);
        commands.beforeApply(undoBtnActiveAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setUndoBtnActive(active);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(undoBtnActiveAction);
        }
    }

    /**
     * Middle panel visibility. It is independent of setTopPanelVisible, so both panels can be
     * shown or hidden together.
     */
    @Override
    public void setMiddlePanelVisible(boolean visible) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        MiddlePanelVisibleAction middlePanelVisibleAction = new MiddlePanelVisibleAction(visible);
        commands.beforeApply(middlePanelVisibleAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setMiddlePanelVisible(visible);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(middlePanelVisibleAction);
        }
    }

    /**
     * Hardness slider value, not clamped here. For example, 1.5f is stored and reaches views as
     * 1.5f.
     */
    @Override
    public void setHardnessSliderValue(float value) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        HardnessSliderAction hardnessSliderAction = new HardnessSliderAction(value);
        commands.beforeApply(hardnessSliderAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setHardnessSliderValue(value);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(hardnessSliderAction);
        }
    }

    /**
     * brushMode is kept by reference in BrushModeAction. A null argument is neither rejected nor
     * replaced, so it is queued and passed to each view as null.
     */
    @Override
    public void setBrushMode(EraserParams.BrushMode brushMode) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        BrushModeAction brushModeAction = new BrushModeAction(brushMode);
        commands.beforeApply(brushModeAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setBrushMode(brushMode);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(brushModeAction);
        }
    }

    /**
     * Offset slider value, passed through unchanged like the other slider setters.
     */
    @Override
    public void setOffsetSliderValue(float value) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        OffsetSliderAction offsetSliderAction = new OffsetSliderAction(value);
        commands.beforeApply(offsetSliderAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setOffsetSliderValue(value);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(offsetSliderAction);
        }
    }

    /**
     * Opacity slider value. Any float, NaN included, is queued and forwarded as is.
     */
    @Override
    public void setBrushOpacitySliderValue(float value) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        BrushOpacityAction brushOpacityAction = new BrushOpacityAction(value);
        commands.beforeApply(brushOpacityAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setBrushOpacitySliderValue(value);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(brushOpacityAction);
        }
    }

    /**
     * Turns the all-layers visible mode on or off. Its command tag is the full method name, not
     * the shorter class name.
     */
    @Override
    public void setAllLayersVisibleModeActive(boolean active) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        AllLayersVisibleAction allLayersVisibleAction = new AllLayersVisibleAction(active);
        commands.beforeApply(allLayersVisibleAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setAllLayersVisibleModeActive(active);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(allLayersVisibleAction);
        }
    }

    /**
     * brushType takes the same path as brushMode: it is stored in BrushTypeAction.type and then
     * forwarded unchanged.
     */
    @Override
    public void setBrushType(EraserParams.BrushType brushType) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        BrushTypeAction brushTypeAction = new BrushTypeAction(brushType);
        commands.beforeApply(brushTypeAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setBrushType(brushType);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(brushTypeAction);
        }
    }

    /**
     * Brush size slider value, handled exactly like the other slider setters.
     */
    @Override
    public void setBrushSizeSliderValue(float value) {
        ViewCommands<EraserPanelView> commands = this.viewCommands;
        BrushSizeAction brushSizeAction = new BrushSizeAction(value);
        commands.beforeApply(brushSizeAction);
        if (!hasNotView()) {
            for (EraserPanelView eraserPanelView : views) {
                eraserPanelView.setBrushSizeSliderValue(value);
            }
            ViewCommands<EraserPanelView> commands2 = this.viewCommands;
            commands2.afterApply(brushSizeAction);
        }
    }

    /**
     * Holds the flag for setAllBtnsActive. The super call supplies the tag and AddToEndStrategy,
     * and apply repeats the call with the stored value.
     */
    public class AllBtnsActiveAction extends ViewCommand {
        public final boolean value;

        public AllBtnsActiveAction(boolean value) {
            super("setAllBtnsActive", AddToEndStrategy.class);
            this.value = value;
        }

        /**
         * Only replays use apply; the live path above calls the view method directly. The cast
         * assumes an EraserPanelView, and any other MvpView raises ClassCastException.
         */
        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setAllBtnsActive(this.value);
        }
    }

    /**
     * Stores the Message for onMessage replays. The field is final, so the reference cannot change
     * after construction, though the Message itself still can.
     */
    public class HandleMsgAction extends ViewCommand {
        public final Message message;

        public HandleMsgAction(Message message) {
            super("handleMsg", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).onMessage(this.message);
        }
    }

    /**
     * Replays setTopPanelVisible with the captured flag. value is public and final, so it can be
     * read but not reassigned.
     */
    public class TopPanelVisibleAction extends ViewCommand {
        public final boolean value;

        public TopPanelVisibleAction(boolean value) {
            super("setTopPanelVisible", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setTopPanelVisible(this.value);
        }
    }

    /**
     * apply uses the flag captured when setRedoBtnActive ran, not any newer one.
     */
    public class RedoBtnActiveAction extends ViewCommand {
        public final boolean value;

        public RedoBtnActiveAction(boolean value) {
            super("setRedoBtnActive", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setRedoBtnActive(this.value);
        }
    }

    /**
     * Carries the all-layers mode flag for replay through setAllLayersVisibleModeActive.
     */
    public class AllLayersVisibleAction extends ViewCommand {
        public final boolean value;

        public AllLayersVisibleAction(boolean value) {
            super("setAllLayersVisibleModeActive", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setAllLayersVisibleModeActive(this.value);
        }
    }

    /**
     * Undo command, the counterpart of RedoBtnActiveAction, with its own tag.
     */
    public class UndoBtnActiveAction extends ViewCommand {
        public final boolean value;

        public UndoBtnActiveAction(boolean value) {
            super("setUndoBtnActive", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setUndoBtnActive(this.value);
        }
    }

    /**
     * Keeps the brush mode in the field mode. apply passes it back to setBrushMode as is, null
     * included.
     */
    public class BrushModeAction extends ViewCommand {
        public final EraserParams.BrushMode mode;

        public BrushModeAction(EraserParams.BrushMode brushMode) {
            super("setBrushMode", AddToEndStrategy.class);
            this.mode = brushMode;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setBrushMode(this.mode);
        }
    }

    /**
     * Stores the int icon for setInversiaIcon replays.
     */
    public class InversiaIconAction extends ViewCommand {
        public final int value;

        public InversiaIconAction(int value) {
            super("setInversiaIcon", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setInversiaIcon(this.value);
        }
    }

    /**
     * Middle panel flag, replayed through setMiddlePanelVisible.
     */
    public class MiddlePanelVisibleAction extends ViewCommand {
        public final boolean value;

        public MiddlePanelVisibleAction(boolean value) {
            super("setMiddlePanelVisible", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setMiddlePanelVisible(this.value);
        }
    }

    /**
     * The opacity is captured as a float primitive, so a replay delivers exactly the number given;
     * 0.25f stays 0.25f.
     */
    public class BrushOpacityAction extends ViewCommand {
        public final float value;

        public BrushOpacityAction(float value) {
            super("setBrushOpacitySliderValue", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setBrushOpacitySliderValue(this.value);
        }
    }

    /**
     * Holds the brush type in the field type for setBrushType replays.
     */
    public class BrushTypeAction extends ViewCommand {
        public final EraserParams.BrushType type;

        public BrushTypeAction(EraserParams.BrushType brushType) {
            super("setBrushType", AddToEndStrategy.class);
            this.type = brushType;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setBrushType(this.type);
        }
    }

    /**
     * Hardness value for setHardnessSliderValue replays.
     */
    public class HardnessSliderAction extends ViewCommand {
        public final float value;

        public HardnessSliderAction(float value) {
            super("setHardnessSliderValue", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setHardnessSliderValue(this.value);
        }
    }

    /**
     * Offset value for setOffsetSliderValue replays.
     */
    public class OffsetSliderAction extends ViewCommand {
        public final float value;

        public OffsetSliderAction(float value) {
            super("setOffsetSliderValue", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setOffsetSliderValue(this.value);
        }
    }

    /**
     * Brush size value for replays. Like every command here, it is built once per call and shared
     * by beforeApply and afterApply, while the direct view calls use the method argument.
     */
    public class BrushSizeAction extends ViewCommand {
        public final float value;

        public BrushSizeAction(float value) {
            super("setBrushSizeSliderValue", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(MvpView view) {
            ((EraserPanelView) view).setBrushSizeSliderValue(this.value);
        }
    }
}
