/*
 * Receives clicks on font rows, along with the clicked item and its position.
 */
package app.textedit.editor;

public interface FontItemListener {

    void onFontClick(FontItem fontItem, int position);

}
