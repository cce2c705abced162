package app.textedit.editor;

import android.graphics.Typeface;
import android.text.Layout;

import app.messages.base.Message;
import app.eraser.colors.ColorItem;

import c.c.a.f;
import c.c.a.l.b;

import java.util.List;

/**
 * Every TextEditorView call is wrapped in a command object that records the method name and its
 * arguments. Each method hands the command to e.a(command).a first and stops if a() is true.
 * Otherwise it forwards the call to each view in f, and only then hands the same command to
 * e.a(command).b.
 */
public class TextEditorPresenter extends c.c.a.l.a<TextEditorView> implements TextEditorView {

    /**
     * All methods below follow this pattern. Swapping the steps would let the second handoff see
     * the command before the views in f have received the call.
     */
    @Override
    public void setActiveFontItem(int position) {
        SetActiveFontItemCommand command = new SetActiveFontItemCommand(position);
        // This runs before the early return, so the command is handed over even when no view gets
        // the call.
        e.a(command).a(e.a, command);
        // When a() is true, no view here is called and the second handoff is skipped.
        if (a()) return;
        // With no views in f this loop does nothing, yet both handoffs still run.
        for (TextEditorView view : f) {
            view.setActiveFontItem(position);
        }
        // This is reached only after every view in f has received the call.
        e.a(command).b(e.a, command);
    }

    /**
     * This is an inner class, so each command keeps a reference to this presenter. The tag string
     * equals the interface method name, and a(view) repeats the call on one view with the captured
     * argument.
     */
    public class SetActiveFontItemCommand extends b {
        public final int index;

        public SetActiveFontItemCommand(int index) {
            super("setActiveFontItem", c.c.a.l.d.a.class);
            this.index = index;
        }

        /**
         * The cast throws ClassCastException for a view that is not a TextEditorView.
         */
        @Override
        public void a(f view) {
            ((TextEditorView) view).setActiveFontItem(index);
        }
    }

    /**
     * The Typeface is held by reference and passed on unchanged, including null.
     */
    @Override
    public void setFont(Typeface typeface) {
        SetFontCommand command = new SetFontCommand(typeface);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setFont(typeface);
        }
        e.a(command).b(e.a, command);
    }

    /**
     * This replays setFont with the same Typeface object that was captured.
     */
    public class SetFontCommand extends b {
        public final Typeface typeface;

        public SetFontCommand(Typeface typeface) {
            super("setFont", c.c.a.l.d.a.class);
            this.typeface = typeface;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setFont(typeface);
        }
    }

    /**
     * The int is forwarded as given; no resource lookup happens here.
     */
    @Override
    public void setOpenBtnText(int value) {
        SetOpenButtonTextCommand command = new SetOpenButtonTextCommand(value);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setOpenBtnText(value);
        }
        e.a(command).b(e.a, command);
    }

    public class SetOpenButtonTextCommand extends b {
        public final int value;

        public SetOpenButtonTextCommand(int value) {
            super("setOpenBtnText", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setOpenBtnText(value);
        }
    }

    /**
     * The multiplier is forwarded without a range check, so a replay gets exactly the value given.
     */
    @Override
    public void setLineSpacing(float value) {
        SetLineSpacingCommand command = new SetLineSpacingCommand(value);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setLineSpacing(value);
        }
        e.a(command).b(e.a, command);
    }

    public class SetLineSpacingCommand extends b {
        public final float value;

        public SetLineSpacingCommand(float value) {
            super("setLineSpacing", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setLineSpacing(value);
        }
    }

    /**
     * The alignment is forwarded unchanged; null is neither rejected nor replaced.
     */
    @Override
    public void setAlignment(Layout.Alignment alignment) {
        SetAlignmentCommand command = new SetAlignmentCommand(alignment);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setAlignment(alignment);
        }
        e.a(command).b(e.a, command);
    }

    public class SetAlignmentCommand extends b {
        public final Layout.Alignment alignment;

        public SetAlignmentCommand(Layout.Alignment alignment) {
            super("setAlignment", c.c.a.l.d.a.class);
            this.alignment = alignment;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setAlignment(alignment);
        }
    }

    /**
     * This forwards MessageListener.handleMsg rather than a TextEditorView method. The command
     * holds the same Message reference, not a copy.
     */
    @Override
    public void handleMsg(Message message) {
        ColorPickerMessage command = new ColorPickerMessage(message);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.handleMsg(message);
        }
        e.a(command).b(e.a, command);
    }

    /**
     * It is tagged "handleMsg" and replays the call with the stored Message.
     */
    public class ColorPickerMessage extends b {
        public final Message color;

        public ColorPickerMessage(Message color) {
            super("handleMsg", c.c.a.l.d.a.class);
            this.color = color;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).handleMsg(color);
        }
    }

    /**
     * There are no arguments, so every HideKeyboardCommand replays identically.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.hideKeyboard();
        }
        e.a(command).b(e.a, command);
    }

    public class HideKeyboardCommand extends b {
        public HideKeyboardCommand() {
            super("hideKeyboard", c.c.a.l.d.a.class);
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).hideKeyboard();
        }
    }

    /**
     * This is argument-free like hideKeyboard, so replays are identical.
     */
    @Override
    public void setCursorPositionToEnd() {
        SetCursorPositionToEndCommand command = new SetCursorPositionToEndCommand();
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setCursorPositionToEnd();
        }
        e.a(command).b(e.a, command);
    }

    public class SetCursorPositionToEndCommand extends b {
        public SetCursorPositionToEndCommand() {
            super("setCursorPositionToEnd", c.c.a.l.d.a.class);
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setCursorPositionToEnd();
        }
    }

    /**
     * The flag is captured as a primitive, so later calls cannot change a queued command.
     */
    @Override
    public void setLetterSpacingBtnActive(boolean active) {
        SetLetterSpacingButtonActiveCommand command = new SetLetterSpacingButtonActiveCommand(active);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setLetterSpacingBtnActive(active);
        }
        e.a(command).b(e.a, command);
    }

    public class SetLetterSpacingButtonActiveCommand extends b {
        public final boolean active;

        public SetLetterSpacingButtonActiveCommand(boolean active) {
            super("setLetterSpacingBtnActive", c.c.a.l.d.a.class);
            this.active = active;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setLetterSpacingBtnActive(active);
        }
    }

    /**
     * The String is stored as given; null reaches setText on each view unchanged.
     */
    @Override
    public void setText(String text) {
        SetTextCommand command = new SetTextCommand(text);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setText(text);
        }
        e.a(command).b(e.a, command);
    }

    public class SetTextCommand extends b {
        public final String text;

        public SetTextCommand(String text) {
            super("setText", c.c.a.l.d.a.class);
            this.text = text;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setText(text);
        }
    }

    /**
     * The color int is passed through untouched.
     */
    @Override
    public void setColor(int color) {
        SetColorCommand command = new SetColorCommand(color);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setColor(color);
        }
        e.a(command).b(e.a, command);
    }

    public class SetColorCommand extends b {
        public final int color;

        public SetColorCommand(int color) {
            super("setColor", c.c.a.l.d.a.class);
            this.color = color;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setColor(color);
        }
    }

    /**
     * The index is not bounds-checked here, so its valid range depends on each view's own list.
     */
    @Override
    public void updateColorItem(int index) {
        UpdateColorItemCommand command = new UpdateColorItemCommand(index);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.updateColorItem(index);
        }
        e.a(command).b(e.a, command);
    }

    public class UpdateColorItemCommand extends b {
        public final int index;

        public UpdateColorItemCommand(int index) {
            super("updateColorItem", c.c.a.l.d.a.class);
            this.index = index;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).updateColorItem(index);
        }
    }

    /**
     * The index is not bounds-checked here, as with updateColorItem.
     */
    @Override
    public void updateFontItem(int index) {
        UpdateFontItemCommand command = new UpdateFontItemCommand(index);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.updateFontItem(index);
        }
        e.a(command).b(e.a, command);
    }

    public class UpdateFontItemCommand extends b {
        public final int index;

        public UpdateFontItemCommand(int index) {
            super("updateFontItem", c.c.a.l.d.a.class);
            this.index = index;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).updateFontItem(index);
        }
    }

    /**
     * The command keeps the caller's List reference rather than a copy. Changes made to that list
     * afterwards also reach views that get the command replayed.
     */
    @Override
    public void setFontItems(List<FontItem> list) {
        SetFontItemsCommand command = new SetFontItemsCommand(list);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setFontItems(list);
        }
        e.a(command).b(e.a, command);
    }

    /**
     * The same list object is given to every view this command is replayed on.
     */
    public class SetFontItemsCommand extends b {
        public final List<FontItem> items;

        public SetFontItemsCommand(List<FontItem> items) {
            super("setFontItems", c.c.a.l.d.a.class);
            this.items = items;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setFontItems(items);
        }
    }

    /**
     * The slider value is forwarded without clamping.
     */
    @Override
    public void setSpacingSliderValue(float value) {
        SetSpacingSliderValueCommand command = new SetSpacingSliderValueCommand(value);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setSpacingSliderValue(value);
        }
        e.a(command).b(e.a, command);
    }

    public class SetSpacingSliderValueCommand extends b {
        public final float value;

        public SetSpacingSliderValueCommand(float value) {
            super("setSpacingSliderValue", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setSpacingSliderValue(value);
        }
    }

    /**
     * The position is forwarded without a bounds check.
     */
    @Override
    public void setActiveColorItem(int position) {
        SetActiveColorItemCommand command = new SetActiveColorItemCommand(position);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setActiveColorItem(position);
        }
        e.a(command).b(e.a, command);
    }

    public class SetActiveColorItemCommand extends b {
        public final int index;

        public SetActiveColorItemCommand(int index) {
            super("setActiveColorItem", c.c.a.l.d.a.class);
            this.index = index;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setActiveColorItem(index);
        }
    }

    /**
     * The flag is captured as a primitive, like setLetterSpacingBtnActive.
     */
    @Override
    public void setLineSpacingBtnActive(boolean active) {
        SetLineSpacingButtonActiveCommand command = new SetLineSpacingButtonActiveCommand(active);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setLineSpacingBtnActive(active);
        }
        e.a(command).b(e.a, command);
    }

    public class SetLineSpacingButtonActiveCommand extends b {
        public final boolean active;

        public SetLineSpacingButtonActiveCommand(boolean active) {
            super("setLineSpacingBtnActive", c.c.a.l.d.a.class);
            this.active = active;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setLineSpacingBtnActive(active);
        }
    }

    /**
     * The same FontItem object goes to every view, so its selected flag and font are shared among
     * them.
     */
    @Override
    public void addFontItem(FontItem item) {
        AddFontItemCommand command = new AddFontItemCommand(item);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.addFontItem(item);
        }
        e.a(command).b(e.a, command);
    }

    public class AddFontItemCommand extends b {
        public final FontItem item;

        public AddFontItemCommand(FontItem item) {
            super("addFontItem", c.c.a.l.d.a.class);
            this.item = item;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).addFontItem(item);
        }
    }

    /**
     * This is argument-free, so every HideFontsCommand replays identically.
     */
    @Override
    public void hideFonts() {
        HideFontsCommand command = new HideFontsCommand();
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.hideFonts();
        }
        e.a(command).b(e.a, command);
    }

    public class HideFontsCommand extends b {
        public HideFontsCommand() {
            super("hideFonts", c.c.a.l.d.a.class);
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).hideFonts();
        }
    }

    /**
     * The List reference is kept, not copied, as in setFontItems.
     */
    @Override
    public void setColorItems(List<ColorItem> list) {
        SetColorItemsCommand command = new SetColorItemsCommand(list);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setColorItems(list);
        }
        e.a(command).b(e.a, command);
    }

    public class SetColorItemsCommand extends b {
        public final List<ColorItem> colors;

        public SetColorItemsCommand(List<ColorItem> colors) {
            super("setColorItems", c.c.a.l.d.a.class);
            this.colors = colors;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setColorItems(colors);
        }
    }

    /**
     * The visibility flag is captured as a primitive.
     */
    @Override
    public void setAddFontBannerVisible(boolean visible) {
        SetAddFontBannerVisibleCommand command = new SetAddFontBannerVisibleCommand(visible);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setAddFontBannerVisible(visible);
        }
        e.a(command).b(e.a, command);
    }

    public class SetAddFontBannerVisibleCommand extends b {
        public final boolean visible;

        public SetAddFontBannerVisibleCommand(boolean visible) {
            super("setAddFontBannerVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setAddFontBannerVisible(visible);
        }
    }

    /**
     * The message id is forwarded unchanged.
     */
    @Override
    public void showMessage(int value) {
        ShowMessageCommand command = new ShowMessageCommand(value);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.showMessage(value);
        }
        e.a(command).b(e.a, command);
    }

    public class ShowMessageCommand extends b {
        public final int value;

        public ShowMessageCommand(int value) {
            super("showMessage", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).showMessage(value);
        }
    }

    /**
     * This is argument-free, so every replay is identical.
     */
    @Override
    public void showSpacingSlider() {
        ShowSpacingSliderCommand command = new ShowSpacingSliderCommand();
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.showSpacingSlider();
        }
        e.a(command).b(e.a, command);
    }

    public class ShowSpacingSliderCommand extends b {
        public ShowSpacingSliderCommand() {
            super("showSpacingSlider", c.c.a.l.d.a.class);
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).showSpacingSlider();
        }
    }

    /**
     * The visibility flag is captured as a primitive.
     */
    @Override
    public void setHSLSlidersVisible(boolean visible) {
        SetHslSlidersVisibleCommand command = new SetHslSlidersVisibleCommand(visible);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setHSLSlidersVisible(visible);
        }
        e.a(command).b(e.a, command);
    }

    public class SetHslSlidersVisibleCommand extends b {
        public final boolean visible;

        public SetHslSlidersVisibleCommand(boolean visible) {
            super("setHSLSlidersVisible", c.c.a.l.d.a.class);
            this.visible = visible;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setHSLSlidersVisible(visible);
        }
    }

    /**
     * The letter spacing value is forwarded without clamping.
     */
    @Override
    public void setLetterSpacing(float value) {
        SetLetterSpacingCommand command = new SetLetterSpacingCommand(value);
        e.a(command).a(e.a, command);
        if (a()) return;
        for (TextEditorView view : f) {
            view.setLetterSpacing(value);
        }
        e.a(command).b(e.a, command);
    }

    public class SetLetterSpacingCommand extends b {
        public final float value;

        public SetLetterSpacingCommand(float value) {
            super("setLetterSpacing", c.c.a.l.d.a.class);
            this.value = value;
        }

        @Override
        public void a(f view) {
            ((TextEditorView) view).setLetterSpacing(value);
        }
    }

}
