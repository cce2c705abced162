/*
 * A text label with a selected flag; TextItemAdapter picks row colors from that flag.
 */
package app.discover2;

public class AppItem {
    public boolean selected = false;
    public String label;

    public AppItem(String label) {
        this.label = label;
    }
}
