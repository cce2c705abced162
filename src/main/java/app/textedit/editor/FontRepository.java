/*
 * Builds the text editor's font list at construction: each file under assets/fonts is loaded as a
 * Typeface, followed by each loadable file already copied to filesDir/fonts. findByUri imports a
 * font by copying the picked content into filesDir/fonts under a free name, loading it and
 * appending it to the same list. Imported fonts therefore come back the next time the repository
 * is built. getItems returns that live list, not a copy.
 */
package app.textedit.editor;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.resources2.ItemRepository;
import app.text.Token;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The text editor's fonts: the ones shipped in assets/fonts, then the ones the user added from the
 * device, which are kept as copies in filesDir/fonts.
 */
public class FontRepository implements ItemRepository {

    public final Context context;
    public final List<Token> fonts = new ArrayList<>();

    public FontRepository(Context context) {
        this.context = context;
        try {
            for (String file : context.getAssets().list("fonts")) {
                fonts.add(new Token(baseName(file), Typeface.createFromAsset(context.getAssets(), "fonts/" + file)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // listFiles returns null when the folder does not exist, as before the first import, hence
        // the check.
        File[] added = new File(context.getFilesDir(), "fonts").listFiles();
        if (added != null) {
            for (File file : added) {
                Token token = load(file);
                // Files that fail to load are skipped but left on disk.
                if (token != null) fonts.add(token);
            }
        }
    }

    @Override
    public List<Token> getItems() {
        return fonts;
    }

    /**
     * Copies the picked font file into filesDir/fonts and loads it. Returns null when the file
     * cannot be read or is not a font.
     */
    @Override
    public Token findByUri(Uri uri) {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Prefers the provider's display name over the last path segment; when the query fails
            // or gives no name, the segment stays.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        File dir = new File(context.getFilesDir(), "fonts");
        dir.mkdirs();
        // Keeps only the last path component, so a display name containing slashes still names a
        // file directly inside dir.
        String fileName = new File(name).getName();
        File file = new File(dir, fileName);
        // Takes the first free name, always counting from the original base, so suffixes never
        // stack. For "Roboto.ttf", with "Roboto.ttf" and "Roboto (1).ttf" present, the copy
        // becomes "Roboto (2).ttf".
        for (int i = 1; file.exists(); i++) {
            String base = baseName(fileName);
            file = new File(dir, base + " (" + i + ")" + fileName.substring(base.length()));
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            // Removes a partial copy so the next construction does not meet a broken file.
            file.delete();
            return null;
        }
        Token token = load(file);
        if (token == null) {
            // A complete copy that Typeface cannot load is also deleted, and the list stays
            // unchanged.
            file.delete();
            return null;
        }
        fonts.add(token);
        return token;
    }

    public static Token load(File file) {
        try {
            return new Token(baseName(file.getName()), Typeface.createFromFile(file));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String baseName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // dot > 0 leaves a name that starts with a dot whole, so ".hidden" stays ".hidden", while
        // "a.b.ttf" becomes "a.b".
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
