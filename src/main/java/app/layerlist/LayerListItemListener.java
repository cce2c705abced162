/*
 * Callbacks from the layer list: rows raise selectItem and startDrag, and the drag helper raises
 * moveItem and finishDrag.
 */
package app.layerlist;

public interface LayerListItemListener {
    void moveItem(int from, int to);
    void finishDrag();
    void selectItem(int position);
    void startDrag(int position);
}
