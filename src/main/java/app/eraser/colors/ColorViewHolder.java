/*
 * Holds one color row: caches the swatch ImageView and the bound ColorItem, and reports clicks
 * with that item and its adapter position, which is NO_POSITION (-1) when the holder has none.
 */
package app.eraser.colors;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView swatch;
    public ColorItem item;

    public ColorViewHolder(View itemView) {
        super(itemView);
        swatch = itemView.findViewById(ResourceIds.color);
    }

    public void onColorClicked(ColorSelectionListener listener, View view) {
        int position = getAdapterPosition();
        listener.onColorSelected(this.item, position);
    }
}
