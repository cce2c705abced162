/*
 * Pairs a font Token with a selected flag that starts out false.
 */
package app.textedit.editor;

import app.text.Token;

public class FontItem {

    public Token font;
    public boolean selected = false;

    public FontItem(Token font) {
        this.font = font;
    }

}
