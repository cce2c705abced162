/*
 * Commands the presenter sends to the glitch panel through its view state; the view also receives
 * app messages.
 */
package app.glitch.panel;

import app.glitch.panel.items.model.PanelItem;
import app.messages.base.MessageListener;

import moxy.MvpView;

import java.util.List;

public interface GlitchBottomView extends MvpView, MessageListener {
    void refresh();

    /**
     * Index of the row to redraw.
     */
    void refreshItem(int i);

    void replaceItemWithItems(int i, List<PanelItem> list);

    /**
     * Replaces i2 rows starting at i with one item.
     */
    void replaceItemsWithItem(int i, int i2, PanelItem panelItem);

    void setItems(List<PanelItem> list);

    void setTimeSliderValue(float f);

    void setTimeSliderVisible(boolean z);
}
