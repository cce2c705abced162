/*
 * Row actions that layer list rows report by position, implemented by LayerListPresenter.
 */
package app.masks.layers;

public interface LayerItemCallbacks {

    void showItemMenu(int index);

    void moveItem(int source, int target);

    void selectItem(int index);

    void onAddClick();
}
