/*
 * Declares the 24 calls that TextEditorPresenter records and forwards. They cover the font and
 * color lists, text and cursor, spacing and alignment, and visibility of editor controls. The
 * interface also extends MessageListener, which makes onMessage part of the same recorded and
 * replayed contract.
 */
package app.textedit.editor;

import android.graphics.Typeface;
import android.text.Layout;

import app.messages.base.MessageListener;
import app.eraser.colors.ColorItem;

import moxy.MvpView;

import java.util.List;

public interface TextEditorView extends MvpView, MessageListener {

    void setActiveFontItem(int position);
    void setFont(Typeface font);
    void setOpenBtnText(int id);
    /**
     * multiplier is whatever float the caller passes; nothing on the path through
     * TextEditorPresenter checks its range.
     */
    void setLineSpacing(float multiplier);
    void setAlignment(Layout.Alignment alignment);
    void hideKeyboard();
    void setCursorPositionToEnd();
    void setLetterSpacingBtnActive(boolean active);
    void setText(String text);
    void setColor(int color);
    void updateColorItem(int position);
    void updateFontItem(int position);
    void setFontItems(List<FontItem> list);
    void setSpacingSliderValue(float value);
    void setActiveColorItem(int position);
    void setLineSpacingBtnActive(boolean active);
    void addFontItem(FontItem item);
    void hideFonts();
    void setColorItems(List<ColorItem> list);
    void setAddFontBannerVisible(boolean visible);
    void showMessage(int messageId);
    void showSpacingSlider();
    void setHSLSlidersVisible(boolean visible);
    void setLetterSpacing(float value);

}
