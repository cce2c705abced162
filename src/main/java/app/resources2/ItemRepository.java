/*
 * Contract for listing Token items and finding one by Uri.
 */
package app.resources2;

import android.net.Uri;

import app.text.Token;

import java.util.List;

public interface ItemRepository {
    List<Token> getItems();

    Token findByUri(Uri uri);
}
