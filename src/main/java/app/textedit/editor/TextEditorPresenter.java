/*
 * Records and forwards every TextEditorView call as a Moxy view state. Each method builds a
 * ViewCommand holding its arguments and passes it to viewCommands.beforeApply. If at least one
 * view is attached, it then invokes the same method on every view in views and finishes with
 * afterApply. All command classes use AddToEndStrategy, so commands are appended in call order and
 * replayed through apply to views that attach later. Each interface method has one matching inner
 * command class whose apply repeats the call with the stored arguments, values or references
 * exactly as passed.
 */
package app.textedit.editor;

import android.graphics.Typeface;
import android.text.Layout;

import app.messages.base.Message;
import app.eraser.colors.ColorItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * The commands are inner, non-static classes, so each command object also keeps a reference to
 * this view state for as long as it stays queued.
 */
public class TextEditorPresenter extends MvpViewState<TextEditorView> implements TextEditorView {

    /**
     * Every method below follows this order. beforeApply comes before the hasNotView check, so a
     * call made with no view attached is still queued, returns early and skips afterApply.
     * Example: setActiveFontItem(2) with no view queues index 2, and the next attached view
     * receives setActiveFontItem(2) through the command's apply.
     */
    @Override
    public void setActiveFontItem(int position) {
        SetActiveFontItemCommand command = new SetActiveFontItemCommand(position);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setActiveFontItem(position);
        }
        viewCommands.afterApply(command);
    }

    /**
     * index holds the position exactly as given; nothing here or on replay checks it against the
     * size of any font list.
     */
    public class SetActiveFontItemCommand extends ViewCommand<TextEditorView> {
        public final int index;

        public SetActiveFontItemCommand(int index) {
            super("setActiveFontItem", AddToEndStrategy.class);
            this.index = index;
        }

        /**
         * apply is what replay calls, and it uses only the stored index, not any state read at
         * replay time.
         */
        @Override
        public void apply(TextEditorView view) {
            view.setActiveFontItem(index);
        }
    }

    /**
     * The Typeface instance is kept by reference in the command, so every replay hands views the
     * same object the caller passed.
     */
    @Override
    public void setFont(Typeface typeface) {
        SetFontCommand command = new SetFontCommand(typeface);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setFont(typeface);
        }
        viewCommands.afterApply(command);
    }

    public class SetFontCommand extends ViewCommand<TextEditorView> {
        public final Typeface typeface;

        public SetFontCommand(Typeface typeface) {
            super("setFont", AddToEndStrategy.class);
            this.typeface = typeface;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setFont(typeface);
        }
    }

    /**
     * value passes through untouched; TextEditorView names the same parameter id.
     */
    @Override
    public void setOpenBtnText(int value) {
        SetOpenButtonTextCommand command = new SetOpenButtonTextCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setOpenBtnText(value);
        }
        viewCommands.afterApply(command);
    }

    public class SetOpenButtonTextCommand extends ViewCommand<TextEditorView> {
        public final int value;

        public SetOpenButtonTextCommand(int value) {
            super("setOpenBtnText", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setOpenBtnText(value);
        }
    }

    /**
     * Each call appends its own command. Calls with 1.0, 1.2 and 1.5 therefore replay in that
     * order, and the last replayed call is setLineSpacing(1.5).
     */
    @Override
    public void setLineSpacing(float value) {
        SetLineSpacingCommand command = new SetLineSpacingCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setLineSpacing(value);
        }
        viewCommands.afterApply(command);
    }

    public class SetLineSpacingCommand extends ViewCommand<TextEditorView> {
        public final float value;

        public SetLineSpacingCommand(float value) {
            super("setLineSpacing", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setLineSpacing(value);
        }
    }

    /**
     * alignment may be any Layout.Alignment constant or null; it reaches views and replay
     * unchanged.
     */
    @Override
    public void setAlignment(Layout.Alignment alignment) {
        SetAlignmentCommand command = new SetAlignmentCommand(alignment);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setAlignment(alignment);
        }
        viewCommands.afterApply(command);
    }

    public class SetAlignmentCommand extends ViewCommand<TextEditorView> {
        public final Layout.Alignment alignment;

        public SetAlignmentCommand(Layout.Alignment alignment) {
            super("setAlignment", AddToEndStrategy.class);
            this.alignment = alignment;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setAlignment(alignment);
        }
    }

    /**
     * This forwards MessageListener.onMessage rather than a TextEditorView method. The command
     * holds the same Message reference, not a copy.
     */
    @Override
    public void onMessage(Message message) {
        // The message goes through the same queue as the view methods, so on replay it keeps its
        // place in call order relative to them.
        ColorPickerMessage command = new ColorPickerMessage(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.onMessage(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The tag given to ViewCommand is "handleMsg" rather than the method name, while apply still
     * calls onMessage. The field named color holds the whole Message.
     */
    public class ColorPickerMessage extends ViewCommand<TextEditorView> {
        public final Message color;

        public ColorPickerMessage(Message color) {
            super("handleMsg", AddToEndStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(TextEditorView view) {
            view.onMessage(color);
        }
    }

    /**
     * Even without arguments, each call creates a new command, so two calls made while no view is
     * attached replay hideKeyboard twice.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }

    /**
     * A command with no fields still needs its own class so that apply knows which view method to
     * call on replay.
     */
    public class HideKeyboardCommand extends ViewCommand<TextEditorView> {
        public HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(TextEditorView view) {
            view.hideKeyboard();
        }
    }

    /**
     * If setText was called before this, replay keeps that order: the text call first, the cursor
     * call second.
     */
    @Override
    public void setCursorPositionToEnd() {
        SetCursorPositionToEndCommand command = new SetCursorPositionToEndCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setCursorPositionToEnd();
        }
        viewCommands.afterApply(command);
    }

    public class SetCursorPositionToEndCommand extends ViewCommand<TextEditorView> {
        public SetCursorPositionToEndCommand() {
            super("setCursorPositionToEnd", AddToEndStrategy.class);
        }

        @Override
        public void apply(TextEditorView view) {
            view.setCursorPositionToEnd();
        }
    }

    /**
     * The boolean is copied into a final field, so later calls cannot alter a value already
     * queued; replay sends each queued value in turn.
     */
    @Override
    public void setLetterSpacingBtnActive(boolean active) {
        SetLetterSpacingButtonActiveCommand command = new SetLetterSpacingButtonActiveCommand(active);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setLetterSpacingBtnActive(active);
        }
        viewCommands.afterApply(command);
    }

    public class SetLetterSpacingButtonActiveCommand extends ViewCommand<TextEditorView> {
        public final boolean active;

        public SetLetterSpacingButtonActiveCommand(boolean active) {
            super("setLetterSpacingBtnActive", AddToEndStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setLetterSpacingBtnActive(active);
        }
    }

    /**
     * A null text is accepted here and delivered to views and on replay unchanged.
     */
    @Override
    public void setText(String text) {
        SetTextCommand command = new SetTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setText(text);
        }
        viewCommands.afterApply(command);
    }

    public class SetTextCommand extends ViewCommand<TextEditorView> {
        public final String text;

        public SetTextCommand(String text) {
            super("setText", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setText(text);
        }
    }

    /**
     * color is an int taken as is; no conversion happens between the caller and the views.
     */
    @Override
    public void setColor(int color) {
        SetColorCommand command = new SetColorCommand(color);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setColor(color);
        }
        viewCommands.afterApply(command);
    }

    public class SetColorCommand extends ViewCommand<TextEditorView> {
        public final int color;

        public SetColorCommand(int color) {
            super("setColor", AddToEndStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setColor(color);
        }
    }

    /**
     * Queue order sets the rule for indexes. An updateColorItem queued after setColorItems is
     * replayed after it, so on replay the view has already received that list when the index
     * arrives.
     */
    @Override
    public void updateColorItem(int index) {
        UpdateColorItemCommand command = new UpdateColorItemCommand(index);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.updateColorItem(index);
        }
        viewCommands.afterApply(command);
    }

    public class UpdateColorItemCommand extends ViewCommand<TextEditorView> {
        public final int index;

        public UpdateColorItemCommand(int index) {
            super("updateColorItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(TextEditorView view) {
            view.updateColorItem(index);
        }
    }

    /**
     * This works like updateColorItem, but for font rows. For example, setFontItems(list) followed
     * by updateFontItem(0) replays as those two calls in that order.
     */
    @Override
    public void updateFontItem(int index) {
        UpdateFontItemCommand command = new UpdateFontItemCommand(index);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.updateFontItem(index);
        }
        viewCommands.afterApply(command);
    }

    public class UpdateFontItemCommand extends ViewCommand<TextEditorView> {
        public final int index;

        public UpdateFontItemCommand(int index) {
            super("updateFontItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(TextEditorView view) {
            view.updateFontItem(index);
        }
    }

    /**
     * The list is stored by reference, not copied, so items added to or removed from it after this
     * call are what a later replay delivers.
     */
    @Override
    public void setFontItems(List<FontItem> list) {
        SetFontItemsCommand command = new SetFontItemsCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setFontItems(list);
        }
        viewCommands.afterApply(command);
    }

    public class SetFontItemsCommand extends ViewCommand<TextEditorView> {
        public final List<FontItem> items;

        public SetFontItemsCommand(List<FontItem> items) {
            super("setFontItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setFontItems(items);
        }
    }

    /**
     * Only the value is stored; showing the slider is a separate command from showSpacingSlider,
     * queued in its own call order.
     */
    @Override
    public void setSpacingSliderValue(float value) {
        SetSpacingSliderValueCommand command = new SetSpacingSliderValueCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setSpacingSliderValue(value);
        }
        viewCommands.afterApply(command);
    }

    public class SetSpacingSliderValueCommand extends ViewCommand<TextEditorView> {
        public final float value;

        public SetSpacingSliderValueCommand(float value) {
            super("setSpacingSliderValue", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setSpacingSliderValue(value);
        }
    }

    /**
     * position goes into the command's index field and comes back out unchanged in apply.
     */
    @Override
    public void setActiveColorItem(int position) {
        SetActiveColorItemCommand command = new SetActiveColorItemCommand(position);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setActiveColorItem(position);
        }
        viewCommands.afterApply(command);
    }

    public class SetActiveColorItemCommand extends ViewCommand<TextEditorView> {
        public final int index;

        public SetActiveColorItemCommand(int index) {
            super("setActiveColorItem", AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setActiveColorItem(index);
        }
    }

    /**
     * This matches setLetterSpacingBtnActive for the line spacing control, with its own command
     * class and tag.
     */
    @Override
    public void setLineSpacingBtnActive(boolean active) {
        SetLineSpacingButtonActiveCommand command = new SetLineSpacingButtonActiveCommand(active);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setLineSpacingBtnActive(active);
        }
        viewCommands.afterApply(command);
    }

    public class SetLineSpacingButtonActiveCommand extends ViewCommand<TextEditorView> {
        public final boolean active;

        public SetLineSpacingButtonActiveCommand(boolean active) {
            super("setLineSpacingBtnActive", AddToEndStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setLineSpacingBtnActive(active);
        }
    }

    /**
     * The FontItem reference is shared with the caller, so a change to its selected flag after
     * this call is what a later replay passes on.
     */
    @Override
    public void addFontItem(FontItem item) {
        AddFontItemCommand command = new AddFontItemCommand(item);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.addFontItem(item);
        }
        viewCommands.afterApply(command);
    }

    public class AddFontItemCommand extends ViewCommand<TextEditorView> {
        public final FontItem item;

        public AddFontItemCommand(FontItem item) {
            super("addFontItem", AddToEndStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(TextEditorView view) {
            view.addFontItem(item);
        }
    }

    /**
     * This is queued even when no view is attached, so a view attaching afterwards still receives
     * hideFonts after any earlier setFontItems or addFontItem calls.
     */
    @Override
    public void hideFonts() {
        HideFontsCommand command = new HideFontsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.hideFonts();
        }
        viewCommands.afterApply(command);
    }

    public class HideFontsCommand extends ViewCommand<TextEditorView> {
        public HideFontsCommand() {
            super("hideFonts", AddToEndStrategy.class);
        }

        @Override
        public void apply(TextEditorView view) {
            view.hideFonts();
        }
    }

    /**
     * Like setFontItems, the ColorItem list is held by reference in SetColorItemsCommand.colors
     * rather than copied.
     */
    @Override
    public void setColorItems(List<ColorItem> list) {
        SetColorItemsCommand command = new SetColorItemsCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setColorItems(list);
        }
        viewCommands.afterApply(command);
    }

    public class SetColorItemsCommand extends ViewCommand<TextEditorView> {
        public final List<ColorItem> colors;

        public SetColorItemsCommand(List<ColorItem> colors) {
            super("setColorItems", AddToEndStrategy.class);
            this.colors = colors;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setColorItems(colors);
        }
    }

    /**
     * Calls with true and with false both append a command, so replay delivers every value in
     * order and ends with the most recent one.
     */
    @Override
    public void setAddFontBannerVisible(boolean visible) {
        SetAddFontBannerVisibleCommand command = new SetAddFontBannerVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setAddFontBannerVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    public class SetAddFontBannerVisibleCommand extends ViewCommand<TextEditorView> {
        public final boolean visible;

        public SetAddFontBannerVisibleCommand(boolean visible) {
            super("setAddFontBannerVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setAddFontBannerVisible(visible);
        }
    }

    /**
     * value is an int passed to showMessage untouched. The command stays queued like the others,
     * so a view attaching later receives this call as well.
     */
    @Override
    public void showMessage(int value) {
        ShowMessageCommand command = new ShowMessageCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.showMessage(value);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<TextEditorView> {
        public final int value;

        public ShowMessageCommand(int value) {
            super("showMessage", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TextEditorView view) {
            view.showMessage(value);
        }
    }

    /**
     * No state is carried. The slider value comes from setSpacingSliderValue, which is queued
     * separately, so the two reach a view in the order they were called.
     */
    @Override
    public void showSpacingSlider() {
        ShowSpacingSliderCommand command = new ShowSpacingSliderCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.showSpacingSlider();
        }
        viewCommands.afterApply(command);
    }

    public class ShowSpacingSliderCommand extends ViewCommand<TextEditorView> {
        public ShowSpacingSliderCommand() {
            super("showSpacingSlider", AddToEndStrategy.class);
        }

        @Override
        public void apply(TextEditorView view) {
            view.showSpacingSlider();
        }
    }

    /**
     * visible is held in a final field, so each queued call keeps its own value even after later
     * calls.
     */
    @Override
    public void setHSLSlidersVisible(boolean visible) {
        SetHslSlidersVisibleCommand command = new SetHslSlidersVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setHSLSlidersVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    public class SetHslSlidersVisibleCommand extends ViewCommand<TextEditorView> {
        public final boolean visible;

        public SetHslSlidersVisibleCommand(boolean visible) {
            super("setHSLSlidersVisible", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setHSLSlidersVisible(visible);
        }
    }

    /**
     * Like setLineSpacing, this float meets no range check or conversion; it is stored and
     * forwarded exactly as passed.
     */
    @Override
    public void setLetterSpacing(float value) {
        SetLetterSpacingCommand command = new SetLetterSpacingCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TextEditorView view : views) {
            view.setLetterSpacing(value);
        }
        viewCommands.afterApply(command);
    }

    public class SetLetterSpacingCommand extends ViewCommand<TextEditorView> {
        public final float value;

        public SetLetterSpacingCommand(float value) {
            super("setLetterSpacing", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(TextEditorView view) {
            view.setLetterSpacing(value);
        }
    }

}
