/*
 * Label text plus a selection flag that TextItemAdapter turns into colors and background.
 */
package app.discover.text;

public class TextItem {

    public String name;
    public boolean selected = false;

    public TextItem(String name) {
        this.name = name;
    }
}
