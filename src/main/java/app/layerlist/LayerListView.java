/*
 * Commands the layer list screen accepts; because it extends MessageListener, implementers also
 * take Message objects through onMessage. LayerListDispatcher implements it to record each call
 * and forward it to the attached views.
 */
package app.layerlist;

import com.app.core.layers.LayerBase;
import app.messages.base.MessageListener;

import java.util.List;

import moxy.MvpView;

public interface LayerListView extends MvpView, MessageListener {

    void refreshLayerItem(int position);

    void removeLayerItem(int position);

    void showLayerItemContextMenu(int position);

    void hideLayerList();

    void insertLayerItem(LayerBase item, int position);

    void scrollToPosition(int position);

    void setAddBtnContextMenuVisible(boolean isVisible);

    void showLayerList(List<LayerBase> layerList);

    void updateLayerItem(int position);

    void hideLayerItemContextMenu();

    void startDrag(int position);

}
