/*
 * The calls the bottom adjustments panel accepts: show a list of items, and refresh.
 */
package app.adjustments.list;

import moxy.MvpView;

import java.util.List;

public interface AdjustmentsBottomView extends MvpView

{

    public abstract void setAdjustmentItems(List<AdjustmentItem> adjustmentItems);

    public abstract void refresh();
}
