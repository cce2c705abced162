/*
 * Screen operations the presenter drives on the layer list, addressed by row index, plus message
 * handling inherited from MessageListener.
 */
package app.masks.layers;

import com.app.core.layers.LayerBase;
import app.messages.base.MessageListener;
import c.c.a.f;

import java.util.List;

public interface LayerListView extends f, MessageListener {

    void showLayerList(List<LayerBase> items);

    void hideLayerItemContextMenu();

    void startDrag(int index);

    void refresh();

    void refreshLayerItem(int index);

    /**
     * The presenter passes the layer's own selectedIndex as index.
     */
    void insertLayerItem(LayerBase item, int index);

    void hideLayerList();

    void showLayerItemContextMenu(int position);

    void updateLayerItem(int index);

    void setAddBtnContextMenuVisible(boolean visible);

    void removeLayerItem(int index);
}
