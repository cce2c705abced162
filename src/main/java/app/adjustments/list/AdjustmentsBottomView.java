package app.adjustments.list;

import c.c.a.f;

import java.util.List;

/**
 * AdjustmentsBottomViewState implements this, so a new method here must be added there too.
 */
public interface AdjustmentsBottomView extends f

{

    public abstract void setAdjustmentItems(List<AdjustmentItem> adjustmentItems);

    public abstract void refresh();
}
