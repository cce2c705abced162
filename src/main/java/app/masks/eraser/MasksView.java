/*
 * Commands the eraser presenter sends to the masks panel: the list contents, partial replacements,
 * a full refresh, undo/redo and add/delete button states, and the layer-visibility mode. Messages
 * also arrive through MessageListener.
 */
package app.masks.eraser;

import app.masks.panel.model.ListItem;
import app.messages.base.MessageListener;

import moxy.MvpView;

import java.util.List;

public interface MasksView extends MvpView, MessageListener {
    void setItems(List<ListItem> items);

    /**
     * Replaces length rows, starting at position, with one item; replaceItemWithItems does the
     * reverse.
     */
    void replaceItemsWithItem(int position, int length, ListItem item);

    void replaceItemWithItems(int position, List<ListItem> items);

    void refresh();

    void setUndoButtonActive(boolean active);

    void setRedoButtonActive(boolean active);

    void setAddDeleteButtonsVisible(boolean visible);

    void setAllLayersVisibleMode(boolean state);

    void setUndoRedoVisible(boolean visible);
}
