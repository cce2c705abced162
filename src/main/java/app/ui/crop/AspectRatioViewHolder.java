/*
 * Row holder for one aspect ratio. It finds the label view and, on a click, hands its current item
 * to the listener the adapter set.
 */
package app.ui.crop;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.core.R;

public class AspectRatioViewHolder extends RecyclerView.ViewHolder {
    public ItemClickListener listener;
    public AspectRatioItem item;
    public AppCompatTextView label;

    public AspectRatioViewHolder(final View itemView) {
        super(itemView);
        label =itemView.findViewById(R.id.name);
        itemView.setOnClickListener(v -> {
            // Clicks that happen before the adapter sets a listener are dropped.
            if(listener != null) {
                listener.onItemClick(item);
            }
        });
    }
}
