/*
 * Callback for a tap on an adjustment row, given the item and its adapter position.
 */
package app.adjustments.list;

public interface AdjustmentClickListener {
    void onItemClick(AdjustmentItem item, int position);
}
