package app.eraser.panel;

import app.messages.base.Message;

import com.norvero.core.effects.eraserEffect.EraserParams;

/**
 * View state for {@link EraserPanelView}: every call is recorded as a command
 * and then forwarded to all attached views.
 */
public class EraserPanelDispatcher extends c.c.a.l.a<EraserPanelView> implements EraserPanelView {
    /**
     * Every method in this class follows one order: build an action, pass it to e before a() is
     * checked, then, only when a() is false, call each view in f with the same argument and pass
     * the same action to e again through b. The first step runs even when no view is reached.
     */
    @Override
    public void setTopPanelVisible(boolean visible) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        TopPanelVisibleAction topPanelVisibleAction = new TopPanelVisibleAction(visible);
        commands.a(topPanelVisibleAction).a(commands.a_4, topPanelVisibleAction);
        // A view that throws ends the loop early, and the b call below is then skipped for this
        // action.
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setTopPanelVisible(visible);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(topPanelVisibleAction).b(commands2.a_4, topPanelVisibleAction);
        }
    }

    /**
     * The action holds the Message reference itself, not a copy, so any later change to that
     * message is what a view sees when the action is applied.
     */
    @Override
    public void handleMsg(Message message) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        HandleMsgAction handleMsgAction = new HandleMsgAction(message);
        commands.a(handleMsgAction).a(commands.a_4, handleMsgAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.handleMsg(message);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(handleMsgAction).b(commands2.a_4, handleMsgAction);
        }
    }

    /**
     * Same order as setTopPanelVisible; the boolean is fixed in the action at call time.
     */
    @Override
    public void setAllBtnsActive(boolean active) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        AllBtnsActiveAction allBtnsActiveAction = new AllBtnsActiveAction(active);
        commands.a(allBtnsActiveAction).a(commands.a_4, allBtnsActiveAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setAllBtnsActive(active);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(allBtnsActiveAction).b(commands2.a_4, allBtnsActiveAction);
        }
    }

    /**
     * Same order as above; redo and undo go through separate methods and separate action types.
     */
    @Override
    public void setRedoBtnActive(boolean active) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        RedoBtnActiveAction redoBtnActiveAction = new RedoBtnActiveAction(active);
        commands.a(redoBtnActiveAction).a(commands.a_4, redoBtnActiveAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setRedoBtnActive(active);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(redoBtnActiveAction).b(commands2.a_4, redoBtnActiveAction);
        }
    }

    /**
     * The int goes through unchanged; nothing here checks it.
     */
    @Override
    public void setInversiaIcon(int icon) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        InversiaIconAction inversiaIconAction = new InversiaIconAction(icon);
        commands.a(inversiaIconAction).a(commands.a_4, inversiaIconAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setInversiaIcon(icon);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(inversiaIconAction).b(commands2.a_4, inversiaIconAction);
        }
    }

    /**
     * Mirror of setRedoBtnActive with its own action type.
     */
    @Override
    public void setUndoBtnActive(boolean active) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        UndoBtnActiveAction undoBtnActiveAction = new UndoBtnActiveAction(active);
        commands.a(undoBtnActiveAction).a(commands.a_4, undoBtnActiveAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setUndoBtnActive(active);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(undoBtnActiveAction).b(commands2.a_4, undoBtnActiveAction);
        }
    }

    /**
     * Same order as setTopPanelVisible, with a separate action type for the middle panel.
     */
    @Override
    public void setMiddlePanelVisible(boolean visible) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        MiddlePanelVisibleAction middlePanelVisibleAction = new MiddlePanelVisibleAction(visible);
        commands.a(middlePanelVisibleAction).a(commands.a_4, middlePanelVisibleAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setMiddlePanelVisible(visible);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(middlePanelVisibleAction).b(commands2.a_4, middlePanelVisibleAction);
        }
    }

    /**
     * The float is stored and forwarded exactly as given; no range check happens here or in the
     * action.
     */
    @Override
    public void setHardnessSliderValue(float value) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        HardnessSliderAction hardnessSliderAction = new HardnessSliderAction(value);
        commands.a(hardnessSliderAction).a(commands.a_4, hardnessSliderAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setHardnessSliderValue(value);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(hardnessSliderAction).b(commands2.a_4, hardnessSliderAction);
        }
    }

    /**
     * The enum reference is stored as given, null included, and forwarded unchanged.
     */
    @Override
    public void setBrushMode(EraserParams.BrushMode brushMode) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        BrushModeAction brushModeAction = new BrushModeAction(brushMode);
        commands.a(brushModeAction).a(commands.a_4, brushModeAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setBrushMode(brushMode);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(brushModeAction).b(commands2.a_4, brushModeAction);
        }
    }

    /**
     * Like setHardnessSliderValue, the value passes through unchecked.
     */
    @Override
    public void setOffsetSliderValue(float value) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        OffsetSliderAction offsetSliderAction = new OffsetSliderAction(value);
        commands.a(offsetSliderAction).a(commands.a_4, offsetSliderAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setOffsetSliderValue(value);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(offsetSliderAction).b(commands2.a_4, offsetSliderAction);
        }
    }

    /**
     * Like the other slider setters, the value passes through unchecked.
     */
    @Override
    public void setBrushOpacitySliderValue(float value) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        BrushOpacityAction brushOpacityAction = new BrushOpacityAction(value);
        commands.a(brushOpacityAction).a(commands.a_4, brushOpacityAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setBrushOpacitySliderValue(value);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(brushOpacityAction).b(commands2.a_4, brushOpacityAction);
        }
    }

    /**
     * The method name and the action string both read setAllLayersVisibleModeActive, unlike the
     * shorter class name.
     */
    @Override
    public void setAllLayersVisibleModeActive(boolean active) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        AllLayersVisibleAction allLayersVisibleAction = new AllLayersVisibleAction(active);
        commands.a(allLayersVisibleAction).a(commands.a_4, allLayersVisibleAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setAllLayersVisibleModeActive(active);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(allLayersVisibleAction).b(commands2.a_4, allLayersVisibleAction);
        }
    }

    /**
     * Like setBrushMode, the enum reference passes through unchanged, null included.
     */
    @Override
    public void setBrushType(EraserParams.BrushType brushType) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        BrushTypeAction brushTypeAction = new BrushTypeAction(brushType);
        commands.a(brushTypeAction).a(commands.a_4, brushTypeAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setBrushType(brushType);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(brushTypeAction).b(commands2.a_4, brushTypeAction);
        }
    }

    /**
     * The slider value passes through unchanged, as in the other slider setters.
     */
    @Override
    public void setBrushSizeSliderValue(float value) {
        c.c.a.l.c_2<EraserPanelView> commands = e;
        BrushSizeAction brushSizeAction = new BrushSizeAction(value);
        commands.a(brushSizeAction).a(commands.a_4, brushSizeAction);
        if (!a()) {
            for (EraserPanelView eraserPanelView : f) {
                eraserPanelView.setBrushSizeSliderValue(value);
            }
            c.c.a.l.c_2<EraserPanelView> commands2 = e;
            commands2.a(brushSizeAction).b(commands2.a_4, brushSizeAction);
        }
    }

    /**
     * Non-static inner class, so every action holds a reference to the dispatcher that built it.
     * The first super argument spells the view method that a(view) calls; the two must stay in
     * step.
     */
    public class AllBtnsActiveAction extends c.c.a.l.b {
        public final boolean value;

        public AllBtnsActiveAction(boolean value) {
            super("setAllBtnsActive", c.c.a.l.d.a.class);
            this.value = value;
        }

        /**
         * The cast throws ClassCastException if the view is not an EraserPanelView.
         */
        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setAllBtnsActive(this.value);
        }
    }

    /**
     * Keeps the Message by reference; see handleMsg above.
     */
    public class HandleMsgAction extends c.c.a.l.b {
        public final Message message;

        public HandleMsgAction(Message message) {
            super("handleMsg", c.c.a.l.d.a.class);
            this.message = message;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).handleMsg(this.message);
        }
    }

    public class TopPanelVisibleAction extends c.c.a.l.b {
        public final boolean value;

        public TopPanelVisibleAction(boolean value) {
            super("setTopPanelVisible", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setTopPanelVisible(this.value);
        }
    }

    public class RedoBtnActiveAction extends c.c.a.l.b {
        public final boolean value;

        public RedoBtnActiveAction(boolean value) {
            super("setRedoBtnActive", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setRedoBtnActive(this.value);
        }
    }

    /**
     * Its name string is the full view method name, setAllLayersVisibleModeActive, not the class
     * name.
     */
    public class AllLayersVisibleAction extends c.c.a.l.b {
        public final boolean value;

        public AllLayersVisibleAction(boolean value) {
            super("setAllLayersVisibleModeActive", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setAllLayersVisibleModeActive(this.value);
        }
    }

    public class UndoBtnActiveAction extends c.c.a.l.b {
        public final boolean value;

        public UndoBtnActiveAction(boolean value) {
            super("setUndoBtnActive", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setUndoBtnActive(this.value);
        }
    }

    public class BrushModeAction extends c.c.a.l.b {
        public final EraserParams.BrushMode mode;

        public BrushModeAction(EraserParams.BrushMode brushMode) {
            super("setBrushMode", c.c.a.l.d.a.class);
            this.mode = brushMode;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setBrushMode(this.mode);
        }
    }

    /**
     * The int is kept as passed; the action does not interpret it.
     */
    public class InversiaIconAction extends c.c.a.l.b {
        public final int value;

        public InversiaIconAction(int value) {
            super("setInversiaIcon", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setInversiaIcon(this.value);
        }
    }

    public class MiddlePanelVisibleAction extends c.c.a.l.b {
        public final boolean value;

        public MiddlePanelVisibleAction(boolean value) {
            super("setMiddlePanelVisible", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setMiddlePanelVisible(this.value);
        }
    }

    /**
     * Slider actions keep the raw float, so the view receives exactly what the caller passed.
     */
    public class BrushOpacityAction extends c.c.a.l.b {
        public final float value;

        public BrushOpacityAction(float value) {
            super("setBrushOpacitySliderValue", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setBrushOpacitySliderValue(this.value);
        }
    }

    public class BrushTypeAction extends c.c.a.l.b {
        public final EraserParams.BrushType type;

        public BrushTypeAction(EraserParams.BrushType brushType) {
            super("setBrushType", c.c.a.l.d.a.class);
            this.type = brushType;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setBrushType(this.type);
        }
    }

    public class HardnessSliderAction extends c.c.a.l.b {
        public final float value;

        public HardnessSliderAction(float value) {
            super("setHardnessSliderValue", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setHardnessSliderValue(this.value);
        }
    }

    public class OffsetSliderAction extends c.c.a.l.b {
        public final float value;

        public OffsetSliderAction(float value) {
            super("setOffsetSliderValue", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setOffsetSliderValue(this.value);
        }
    }

    public class BrushSizeAction extends c.c.a.l.b {
        public final float value;

        public BrushSizeAction(float value) {
            super("setBrushSizeSliderValue", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(c.c.a.f view) {
            ((EraserPanelView) view).setBrushSizeSliderValue(this.value);
        }
    }
}
