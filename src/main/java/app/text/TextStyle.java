/*
 * Holds the styling of one text item (font family, letter and line spacing, line limit, colour,
 * alignment) together with its text and chosen font token. equals compares the float fields within
 * a 0.001 tolerance and ignores the token. The copy constructor copies all nine fields, including
 * the token reference.
 */
package app.text;

import android.text.Layout;

public class TextStyle {

    public String fontFamily = "";
    public float letterSpacing = 0.0f;
    public float lineSpacing = 1.0f;
    public float lineMultiplier = 1.0f;
    public String text = "";
    public int maxLines = -1;
    /** ARGB text colour; -1 is opaque white. */
    public int color = -1;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public Token token;

    /**
     * The token is stored before the null check. A null argument therefore leaves token null and
     * throws a NullPointerException through throw null, while fontFamily keeps its previous value.
     */
    public void setToken(final Token token) {
        this.token = token;
        if (token == null) {
            throw null;
        }
        fontFamily = token.name;
    }

    @Override
    public boolean equals(final Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof TextStyle)) {
            return false;
        }

        final TextStyle other = (TextStyle) obj;
        // The floats count as equal within 0.001, so a lineSpacing of 1.0 matches 1.0005. The
        // token itself is never compared, only the fontFamily copied from it.
        return other.fontFamily.equals(fontFamily) &&
                Math.abs(other.lineSpacing - lineSpacing) < 0.001f &&
                Math.abs(other.lineMultiplier - lineMultiplier) < 0.001f &&
                other.text.equals(text) &&
                other.maxLines == maxLines &&
                Math.abs(other.letterSpacing - letterSpacing) < 0.001f &&
                other.color == color &&
                other.alignment == alignment;
    }

    public TextStyle() {

    }

    public TextStyle(final TextStyle other) {
        fontFamily = other.fontFamily;
        lineSpacing = other.lineSpacing;
        lineMultiplier = other.lineMultiplier;
        text = other.text;
        maxLines = other.maxLines;
        letterSpacing = other.letterSpacing;
        color = other.color;
        token = other.token;
        alignment = other.alignment;
    }
}
