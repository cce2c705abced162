/*
 * Turns AdjustmentItem objects into list rows. createHolder inflates the row layout, bindHolder
 * hands the holder the click listener, and bindItem fills in the icon, title and opacity.
 */
package app.adjustments.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ListAdapter;
import com.norvero.abstracta.R;

public class AdjustmentsAdapter extends ListAdapter {
    public AdjustmentsAdapter(AdjustmentClickListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.adjustment_item, parent, false);
        return new AdjustmentViewHolder(view);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, Object listener) {
        AdjustmentViewHolder viewHolder = (AdjustmentViewHolder) holder;
        viewHolder.listener = (AdjustmentClickListener) listener;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        AdjustmentViewHolder viewHolder = (AdjustmentViewHolder) holder;
        AdjustmentItem adjustmentItem = (AdjustmentItem) item;
        viewHolder.item = adjustmentItem;
        viewHolder.iconView.setImageResource(adjustmentItem.iconRes);
        // With exactly one adjustment, the title is that adjustment's labelRes. With none, or with
        // two or more (for example a group of three), the item's own label is shown.
        viewHolder.titleView.setText(adjustmentItem.adjustments.size() == 1 ?
                adjustmentItem.adjustments.get(0).labelRes : adjustmentItem.label);
        // A disabled item is drawn at half opacity, but a tap on it still reaches the listener.
        float alpha = adjustmentItem.enabled ? 1f : 0.5f;
        viewHolder.iconView.setAlpha(alpha);
        viewHolder.titleView.setAlpha(alpha);
    }
}
