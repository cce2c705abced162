/*
 * Holds one row's icon and title views, plus the item and listener that the adapter sets on bind.
 */
package app.adjustments.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.abstracta.R;

public class AdjustmentViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;

    public AdjustmentItem item;

    public AdjustmentClickListener listener;

    public AdjustmentViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.icon);
        titleView = itemView.findViewById(R.id.text);
        // Reads item and listener when the row is tapped, so it follows each rebind; the position
        // is NO_POSITION (-1) while the row is not laid out.
        itemView.setOnClickListener(v -> {
            listener.onItemClick(item, getAdapterPosition());
        });
    }
}
