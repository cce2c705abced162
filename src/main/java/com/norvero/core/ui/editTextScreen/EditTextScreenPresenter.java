package com.norvero.core.ui.editTextScreen;

import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import androidx.lifecycle.LiveData;

import app.binding.EditorPresenter;
import app.binding.FragmentNavigator;
import app.editor.core.events.OpenFontEvent;
import app.eraser.colors.ColorItem;
import app.eraser.colors.ColorSelectionListener;
import app.messages.base.Message;
import app.navigation.FragmentRoute;
import app.navigation.ScreenBase;
import app.resources.App2;
import app.resources.Resource;
import app.resources2.EditorHost;
import app.resources2.ItemRepository;
import app.resources2.TipPreferences;
import app.social.core.di.AppComponent;
import app.text.TextStyle;
import app.text.Token;
import app.textedit.editor.FontItem;
import app.textedit.editor.TextEditorView;

import com.app.core.events.BackPressedEvent;
import com.app.core.events.ui.CallbackEvent;
import com.norvero.abstracta.App;
import com.norvero.abstracta.R;
import com.norvero.abstracta.enums.FragmentContainerName;
import com.norvero.core.ui.tipFragment.TipFragment;
import com.norvero.sixhandssocialnetwork.enums.Status;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

/**
 * The text editor: builds a TextStyle from the typed text, the chosen font, colour, alignment and
 * spacing, and on "next" hands it to the editor, which adds a text layer (or replaces the edited
 * one, or, in mask mode, makes it the layer's mask).
 */
public class EditTextScreenPresenter extends MvpPresenter<TextEditorView> implements ColorSelectionListener {

    /** What the spacing slider edits; the fragment reads the ordinal (0 letter, 1 line). */
    public enum SpacingMode { LETTER, LINE }

    public EditorPresenter host = App.appRoot.editorPresenter();
    public Preferences preferences = new Preferences(host.getPreferences());
    public TextEditorView viewState = getViewState();
    public ItemRepository fontRepository = host.getSettings();
    public LiveData<Resource<Boolean>> paidStatus = ((AppComponent) App2.getAppComponent()).appData().paidStatus;

    /** Set by the fragment in onCreate: a copy of the edited layer's style, or a new one. */
    public TextStyle textStyle;
    public boolean editingLayer = false;
    public SpacingMode spacingMode = SpacingMode.LETTER;

    public List<FontItem> fontItems = new ArrayList<>();
    public List<ColorItem> colorItems = new ArrayList<>();
    public int fontIndex = -1;
    public int colorIndex = -1;

    @Override
    public void onFirstViewAttach() {
        TextEditorView view = getViewState();
        for (Token font : fontRepository.getItems()) fontItems.add(new FontItem(font));
        for (int color : readColors()) colorItems.add(new ColorItem(color));
        view.setFontItems(fontItems);
        view.setColorItems(colorItems);
        view.setText(textStyle.text);
        view.setCursorPositionToEnd();
        view.setAlignment(textStyle.alignment);
        view.setLetterSpacing(textStyle.letterSpacing);
        view.setLineSpacing(textStyle.lineSpacing);
        view.setLetterSpacingBtnActive(false);
        view.setLineSpacingBtnActive(false);

        // The edited style keeps its font; a new one starts with the first font.
        int font = 0;
        for (int i = 0; i < fontItems.size(); i++) {
            if (fontItems.get(i).font.name.equals(textStyle.fontFamily)) font = i;
        }
        selectFont(font);
        view.setActiveFontItem(font);

        view.setColor(textStyle.color);
        for (int i = 0; i < colorItems.size(); i++) {
            if (colorItems.get(i).color == textStyle.color) {
                selectColor(i);
                view.setActiveColorItem(i);
                break;
            }
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /** The device's back leaves the screen as its back arrow does. */
    @Subscribe
    public void onBackPressedEvent(BackPressedEvent event) {
        EventBus.getDefault().post(new ScreenBase());
    }

    /** The palette: one #RRGGBB per line of res/raw/colors. */
    public List<Integer> readColors() {
        List<Integer> colors = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                host.getContext().getResources().openRawResource(R.raw.colors)))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) colors.add(android.graphics.Color.parseColor(line.trim()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return colors;
    }

    /**
     * Maps a slider position in [-1, 1] to a value: -1 gives min, 0 gives mid and 1 gives max.
     */
    public float fromSliderValue(float min, float mid, float max, float value) {
        return value < 0 ? mid + (mid - min) * value : mid + (max - mid) * value;
    }

    /** The inverse of fromSliderValue. */
    public float toSliderValue(float min, float mid, float max, float value) {
        return value < mid ? (value - mid) / (mid - min) : (value - mid) / (max - mid);
    }

    public void showTip(int tipLayout, int nextTipLayout) {
        Bundle args = new Bundle();
        args.putInt("tipLayout", tipLayout);
        args.putInt("nextTipLayout", nextTipLayout);
        EventBus.getDefault().post(new FragmentRoute(TipFragment.class, args, FragmentContainerName.CONTAINER2));
    }

    /**
     * The banner's button: with the purchase it opens the device's font picker, without it the
     * shop.
     */
    public void onOpenButtonClick() {
        getViewState().setAddFontBannerVisible(false);
        Resource<Boolean> status = paidStatus.getValue();
        if (status != null && status.status == Status.SUCCESS && Boolean.TRUE.equals(status.data)) {
            EventBus.getDefault().post(new OpenFontEvent(this::onFontPicked));
        } else {
            ((FragmentNavigator) host.getTools()).openShop();
        }
    }

    public void onFontPicked(Uri uri) {
        Token font = fontRepository.findByUri(uri);
        if (font == null) {
            getViewState().showMessage(R.string.unsupportedFontError);
            return;
        }
        fontItems.add(new FontItem(font));
        int position = fontItems.size() - 1;
        getViewState().setFontItems(fontItems);
        selectFont(position);
        getViewState().setActiveFontItem(position);
    }

    public void onCloseAddFontBanner() {
        getViewState().setAddFontBannerVisible(false);
    }

    public void onAddFontButtonClick() {
        getViewState().setAddFontBannerVisible(true);
    }

    /**
     * Applies the text. Empty text adds nothing and just closes the screen. In mask mode the
     * editor closes the screen itself once the mask is made.
     */
    public void onNextButtonClick() {
        getViewState().hideKeyboard();
        if (textStyle.text == null || textStyle.text.trim().isEmpty()) {
            close();
            return;
        }
        TextStyle style = new TextStyle(textStyle);
        boolean maskMode = host.maskMode;
        if (editingLayer) {
            ((EditorHost) host).updateLayer(style);
        } else {
            host.addLayer(style);
        }
        if (!maskMode) close();
    }

    public void close() {
        ((FragmentNavigator) host.getTools()).onBackToPreviousFragmentEvent(null);
    }

    public void onColorButtonClick() {
        getViewState().hideKeyboard();
        getViewState().hideFonts();
        getViewState().setHSLSlidersVisible(true);
    }

    public void onHSLBackBtnClick() {
        getViewState().setHSLSlidersVisible(false);
    }

    /** Shows the editor's dropper; the colour it picks becomes the text colour. */
    public void onDropperButtonClick() {
        getViewState().hideKeyboard();
        EventBus.getDefault().post(new CallbackEvent(this::onColorPicked));
    }

    public void onColorPicked(int color) {
        textStyle.color = color;
        getViewState().setColor(color);
    }

    public void onAlignButtonClick() {
        switch (textStyle.alignment) {
            case ALIGN_NORMAL:
                textStyle.alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case ALIGN_CENTER:
                textStyle.alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                textStyle.alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
        }
        getViewState().setAlignment(textStyle.alignment);
    }

    public void onLetterSpacingButtonClick() {
        setSpacingMode(SpacingMode.LETTER);
    }

    public void onLineSpacingButtonClick() {
        setSpacingMode(SpacingMode.LINE);
    }

    public void setSpacingMode(SpacingMode mode) {
        spacingMode = mode;
        TextEditorView view = getViewState();
        view.hideKeyboard();
        view.setLetterSpacingBtnActive(mode == SpacingMode.LETTER);
        view.setLineSpacingBtnActive(mode == SpacingMode.LINE);
        view.setSpacingSliderValue(mode == SpacingMode.LETTER
                ? toSliderValue(-0.15f, 0.0f, 0.5f, textStyle.letterSpacing)
                : toSliderValue(0.25f, 1.0f, 2.0f, textStyle.lineSpacing));
        view.showSpacingSlider();
    }

    /** The font list stopped with this item at its centre. */
    public void onFontItemScrollEnd(FontItem item, int position) {
        selectFont(position);
    }

    public void onFontItemClick(FontItem item, int position) {
        selectFont(position);
        getViewState().setActiveFontItem(position);
    }

    public void selectFont(int position) {
        if (position < 0 || position >= fontItems.size() || position == fontIndex) return;
        if (fontIndex >= 0 && fontIndex < fontItems.size()) {
            fontItems.get(fontIndex).selected = false;
            getViewState().updateFontItem(fontIndex);
        }
        fontIndex = position;
        FontItem item = fontItems.get(position);
        item.selected = true;
        getViewState().updateFontItem(position);
        textStyle.setToken(item.font);
        getViewState().setFont(item.font.typeface);
    }

    /** The colour list stopped with this item at its centre. */
    public void onColorItemScrollEnd(int position) {
        selectColor(position);
    }

    @Override
    public void onColorSelected(ColorItem color, int position) {
        selectColor(position);
        getViewState().setActiveColorItem(position);
    }

    public void selectColor(int position) {
        if (position < 0 || position >= colorItems.size()) return;
        if (colorIndex >= 0 && colorIndex < colorItems.size()) {
            colorItems.get(colorIndex).selected = false;
            getViewState().updateColorItem(colorIndex);
        }
        colorIndex = position;
        ColorItem item = colorItems.get(position);
        item.selected = true;
        getViewState().updateColorItem(position);
        textStyle.color = item.color;
        getViewState().setColor(item.color);
    }

    /** The one-time tip flags, read and written by the fragment. */
    public static class Preferences {
        public final TipPreferences flags;

        public Preferences(TipPreferences flags) {
            this.flags = flags;
        }

        public boolean getBoolean(String name) {
            return flags.getFlag(name);
        }

        public void putBoolean(String name, boolean value) {
            flags.setFlag(name, value);
        }
    }

    /** The text screen acts on no editor message. */
    public void onMessage(Message message) {
    }
}
