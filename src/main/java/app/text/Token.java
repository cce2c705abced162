package app.text;

import android.graphics.Typeface;

/**
 * A font the text editor offers: its display name and the loaded typeface.
 */
public class Token {

    public final String name;
    public final Typeface typeface;

    public Token(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }
}
